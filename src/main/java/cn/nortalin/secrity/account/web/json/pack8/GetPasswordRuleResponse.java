/*
 * Carries the password rule back as JSON: the minimum and maximum password length and a list of
 * integer complexity codes, all read through the getters.
 */
package cn.nortalin.secrity.account.web.json.pack8;

import java.util.List;

public class GetPasswordRuleResponse {

    private Integer minLength;
    private Integer maxLength;
    /**
     * Boxed like the lengths, so an unset rule is sent as null.
     */
    private List<Integer> complexityRule;

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setComplexityRule(List<Integer> complexityRule) {
        this.complexityRule = complexityRule;
    }

    public List<Integer> getComplexityRule() {
        return complexityRule;
    }
}

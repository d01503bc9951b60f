/*
 * Abstract base for custom login-name rules. It claims the custom rule code, a concrete subclass
 * supplies getAccount, and duplicate checking comes from AccountAbstractRule.
 */
package cn.nortalin.secrity.account.domain.accountgenerator.accountrule;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.accountgenerator.AccountAbstractRule;
import cn.nortalin.secrity.account.domain.accountgenerator.AccountAssignRule;

public abstract class CustomRule extends AccountAbstractRule implements AccountAssignRule {

    @Override
    public boolean supported(Integer accountRules) {
        return AccountProperties.LOGINNAME_AUTOGENERATE_RULE_CUSTOM.equals(accountRules);
    }
}

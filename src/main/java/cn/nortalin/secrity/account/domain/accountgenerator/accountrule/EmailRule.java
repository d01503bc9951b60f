/*
 * Login-name rule that uses the account's email address as the login name and claims the email
 * rule code. The inherited generateAccount then rejects the name if the tenant already has it.
 */
package cn.nortalin.secrity.account.domain.accountgenerator.accountrule;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.accountgenerator.AccountAbstractRule;
import cn.nortalin.secrity.account.domain.accountgenerator.AccountAssignRule;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.exception.BaseAccountException;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class EmailRule extends AccountAbstractRule implements AccountAssignRule {

    @Override
    public boolean supported(Integer accountRules) {
        return AccountProperties.LOGINNAME_AUTOGENERATE_RULE_EMAIL.equals(accountRules);
    }

    @Override
    protected String getAccount(BaseAccount baseAccount) throws BaseAccountException {
        // hasText fails for a null, empty or whitespace-only email; an email that passes is
        // returned untrimmed.
        if(!StringUtils.hasText(baseAccount.getEmail())){
            throw new BaseAccountException("邮箱为空，无法分配账号");
        }
        return baseAccount.getEmail();
    }
}

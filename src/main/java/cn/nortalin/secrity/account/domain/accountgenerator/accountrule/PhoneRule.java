/*
 * Login-name rule that uses the account's mobile number as the login name and claims the mobile
 * rule code. The inherited generateAccount then rejects the number if the tenant already has it.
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
public class PhoneRule extends AccountAbstractRule implements AccountAssignRule {

    @Override
    public String getAccount(BaseAccount baseAccount) throws BaseAccountException {
        // hasText fails for a null, empty or whitespace-only mobile; a number that passes is
        // returned untrimmed.
        if(!StringUtils.hasText(baseAccount.getMobile())){
            throw new BaseAccountException("手机号为空，无法分配账号");
        }
        return baseAccount.getMobile();
    }

    @Override
    public boolean supported(Integer accountRules) {
        return AccountProperties.LOGINNAME_AUTOGENERATE_RULE_MOBILE.equals(accountRules);
    }
}

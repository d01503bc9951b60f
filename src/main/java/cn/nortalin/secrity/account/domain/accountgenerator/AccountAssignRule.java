/*
 * Strategy contract for login names: supported tells whether an implementation handles a rule
 * code, and generateAccount yields the login name.
 */
package cn.nortalin.secrity.account.domain.accountgenerator;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.exception.BaseAccountException;

public interface AccountAssignRule {

    /**
     * Copies the custom rule code from AccountProperties; as an interface field it is implicitly
     * public, static and final.
     */
    public static final Integer CREDENTIALTYPE_CUSTOM = AccountProperties.LOGINNAME_AUTOGENERATE_RULE_CUSTOM;
    /**
     * 方法描述：当前类型是否支持
     * @param accountRules
     * @return
     */
    boolean supported(Integer accountRules);

    /**
     * 方法描述：
     * 获得账号
     * @param baseAccount
     * @return
     */
    String generateAccount(BaseAccount baseAccount) throws BaseAccountException;

}

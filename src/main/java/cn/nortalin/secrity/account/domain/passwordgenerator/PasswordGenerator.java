package cn.nortalin.secrity.account.domain.passwordgenerator;

import cn.nortalin.secrity.account.config.AccountProperties;

/**
 * Contract for initial-password strategies: supported tells whether an implementation handles a
 * mode code, and generate builds the password from the account settings.
 */
public interface PasswordGenerator {


    /**
     * 方法描述：密码生成方法
     * @param accountProperties
     * @return
     */
    String generate(AccountProperties accountProperties);

    boolean supported(Integer generateType);
}

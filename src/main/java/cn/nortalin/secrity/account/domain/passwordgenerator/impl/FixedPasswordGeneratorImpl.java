/*
 * Password generator for the fixed mode: every call returns the configured initial fixed password
 * whatever the account, and supported matches only the fixed mode code.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.impl;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.passwordgenerator.PasswordGenerator;

import org.springframework.stereotype.Service;

@Service
public class FixedPasswordGeneratorImpl implements PasswordGenerator{

    private Integer FIXED = AccountProperties.INIT_PASSWORD_MODE_FIXED;
    @Override
    public String generate(AccountProperties accountProperties) {
        return accountProperties.getPasswordAllocate().getInitFixedPassword();
    }

    @Override
    public boolean supported(Integer configType) {
        return FIXED.equals(configType);
    }
}

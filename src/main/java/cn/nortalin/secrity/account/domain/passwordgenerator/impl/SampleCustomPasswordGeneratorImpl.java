/*
 * Example custom generator that returns the fixed initial password. Because supported is always
 * false, no supported check selects it, but CustomPasswordGeneratorImpl can reach it by bean name.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.impl;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.passwordgenerator.PasswordGenerator;

import org.springframework.stereotype.Service;

@Service
public class SampleCustomPasswordGeneratorImpl implements PasswordGenerator{


    @Override
    public String generate(AccountProperties accountProperties) {
        return accountProperties.getPasswordAllocate().getInitFixedPassword();
    }

    @Override
    public boolean supported(Integer configType) {
        return false;
    }
}

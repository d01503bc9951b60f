/*
 * Password generator for the custom mode. It hands the work to another PasswordGenerator bean
 * whose name is read from the password allocation settings.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.impl;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.passwordgenerator.PasswordGenerator;

import com.goldgov.nortalin.utils.SpringBeanUtils;

import org.springframework.stereotype.Service;

@Service
public class CustomPasswordGeneratorImpl implements PasswordGenerator {

    private Integer CUSTOM = AccountProperties.INIT_PASSWORD_MODE_CUSTOM;
    @Override
    public String generate(AccountProperties accountProperties) {
        Object bean = SpringBeanUtils.getBean(accountProperties.getPasswordAllocate().getCustomBeanName());
        // Excluding this class keeps it from delegating to itself in an endless loop. A bean of
        // any other type is rejected with a RuntimeException that names its class.
        if(bean.getClass() != CustomPasswordGeneratorImpl.class && bean instanceof PasswordGenerator){
            PasswordGenerator generator = (PasswordGenerator) bean;
            return generator.generate(accountProperties);
        }
        throw new RuntimeException("生成策略不是PasswordGenerator的实现类：" + bean.getClass().getName());
    }

    @Override
    public boolean supported(Integer configType) {
        return CUSTOM.equals(configType);
    }
}

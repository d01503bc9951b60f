/*
 * Registers one AccountProperties bean, created with its constructor defaults, for injection
 * elsewhere.
 */
package cn.nortalin.secrity.account.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AccountConfig {
    @Bean
    public AccountProperties accountProperties(){
        return new AccountProperties();
    }
}

package cn.nortalin.secrity;

import cn.nortalin.secrity.baseapp.domain.service.impl.ClientDetailsService;

import javax.sql.DataSource;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.SecurityAutoConfiguration;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Starts the security service: the account and application parts, with the platform's libraries
 * from stubs/. The service has no login layer, so Boot's security auto-configuration stays off.
 */
@SpringBootApplication(scanBasePackages = {"cn.nortalin", "com.goldgov.nortalin"},
        exclude = {SecurityAutoConfiguration.class, UserDetailsServiceAutoConfiguration.class})
public class SecurityApplication {

    public static void main(String[] args) {
        SpringApplication.run(SecurityApplication.class, args);
    }

    /**
     * The cached client details store on the program's DataSource.
     */
    @Bean
    public ClientDetailsService clientDetailsService(DataSource dataSource) {
        return new ClientDetailsService(dataSource);
    }

    /**
     * Encodes app secrets for the client records.
     */
    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }
}

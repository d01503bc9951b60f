/*
 * Produces hashed credentials, either fresh from the configured generator and encoder or from a
 * given password. Both paths end with BCrypt at cost factor 10. BCrypt salts randomly, so the same
 * input gives a different hash on each call.
 */
package cn.nortalin.secrity.account.domain.service.impl;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.passwordgenerator.PasswordEncoder;
import cn.nortalin.secrity.account.domain.passwordgenerator.PasswordGenerator;
import cn.nortalin.secrity.account.domain.service.CredentialStrategyService;

import java.util.List;

import org.mindrot.jbcrypt.BCrypt;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CredentialStrategyServiceImpl implements CredentialStrategyService {
    @Autowired
    private AccountProperties accountProperties;
    @Autowired
    private List<PasswordGenerator> passwordGeneratorList;
    @Autowired
    private List<PasswordEncoder> passwordEncoders;

    @Override
    public String generateCredential() {

        for(PasswordGenerator passwordGenerator : passwordGeneratorList){
            if(passwordGenerator.supported(accountProperties.getPasswordAllocate().getInitMode())){
                String orgPassword = passwordGenerator.generate(accountProperties);
                for(PasswordEncoder passwordEncoder : passwordEncoders){
                    if(passwordEncoder.supported(accountProperties.getPasswordStrength().getEncodeType())){
                        return BCrypt.hashpw(passwordEncoder.encode(orgPassword), BCrypt.gensalt(10));
                    }
                }
            }
        }

        throw new RuntimeException("不支持的密码生成策略："+accountProperties.getPasswordAllocate().getInitMode());
    }

    @Override
    public String generateCredential(String pwd) {
        return BCrypt.hashpw(pwd, BCrypt.gensalt(10));
    }

    @Override
    public boolean validationFormat(String credential) {
        return false;
    }




}

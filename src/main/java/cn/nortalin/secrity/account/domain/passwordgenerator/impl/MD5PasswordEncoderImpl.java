/*
 * Password encoder for the MD5 encode type: it hashes the password's bytes and returns the digest
 * as lowercase hex.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.impl;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.passwordgenerator.PasswordEncoder;

import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

@Component
public class MD5PasswordEncoderImpl implements PasswordEncoder {
    @Override
    public String encode(String orgPassword) {
        // getBytes uses the platform default charset; a null password throws NullPointerException.
        return DigestUtils.md5DigestAsHex(orgPassword.getBytes());
    }

    @Override
    public boolean supported(String encodeType) {
        return AccountProperties.PASSWORD_ENCODE_TYPE_MD5.equals(encodeType);
    }
}

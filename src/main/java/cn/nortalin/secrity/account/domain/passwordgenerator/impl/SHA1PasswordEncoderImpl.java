/*
 * Password encoder for the SHA-1 encode type, returning the Commons Codec SHA-1 digest of the
 * password bytes as 40 lowercase hex characters.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.impl;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.passwordgenerator.PasswordEncoder;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.stereotype.Component;

@Component
public class SHA1PasswordEncoderImpl implements PasswordEncoder {
    @Override
    public String encode(String orgPassword) {
        // getBytes uses the platform default charset; a null password throws NullPointerException.
        return DigestUtils.sha1Hex(orgPassword.getBytes());
    }

    @Override
    public boolean supported(String encodeType) {
        return AccountProperties.PASSWORD_ENCODE_TYPE_SHA1.equals(encodeType);
    }
}

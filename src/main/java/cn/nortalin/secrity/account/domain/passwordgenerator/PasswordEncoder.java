/*
 * Contract for password hashing strategies; each one claims one encode type name through
 * supported.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator;

public interface PasswordEncoder {


    /**
     * 方法描述：密码加密方法
     * @param orgPassword
     * @return
     */
    String encode(String orgPassword);

    boolean supported(String encodeType);
}

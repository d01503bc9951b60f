/*
 * Generates stored credentials, fresh or from a given password, and checks credential format.
 */
package cn.nortalin.secrity.account.domain.service;

public interface CredentialStrategyService {

    public String generateCredential();

    public String generateCredential(String pwd);

    public boolean validationFormat(String credential);


}

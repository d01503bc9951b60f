/*
 * Carries only an app secret back as JSON, paired with RestSecretModel, which carries only the
 * appId.
 */
package cn.nortalin.secrity.baseapp.web.json.pack7;

public class RestSecretResponse {

    private String appSecret;

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppSecret() {
        return appSecret;
    }
}

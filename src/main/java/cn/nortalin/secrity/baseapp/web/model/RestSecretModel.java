/*
 * Binds only the appId that names the application, paired with RestSecretResponse.
 */
package cn.nortalin.secrity.baseapp.web.model;

public class RestSecretModel {

    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}

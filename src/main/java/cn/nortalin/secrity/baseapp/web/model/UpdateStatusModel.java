/*
 * Binds the appId of an application and the Integer status to set on it; UpdateStatusResponse
 * echoes both back.
 */
package cn.nortalin.secrity.baseapp.web.model;

public class UpdateStatusModel {

    private String appId;
    private Integer status;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}

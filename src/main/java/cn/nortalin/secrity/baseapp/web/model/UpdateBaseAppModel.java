/*
 * Has the same fields as AddBaseAppModel plus appId, which selects the application to change.
 * Fields missing from a request bind as null, and an update that goes through
 * BaseAppConverter.toPOIgnoreNull keeps the stored values for them.
 */
package cn.nortalin.secrity.baseapp.web.model;

public class UpdateBaseAppModel {

    /**
     * Must name an existing app, because it is the only field that says which app to change.
     */
    private String appId;
    private String appName;
    private String appNameEn;
    private String appDescribe;
    private String appType;
    private String appOS;
    private String appOwner;
    private String ownerContact;
    /**
     * Status can also be changed alone through UpdateStatusModel.
     */
    private Integer status;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppNameEn(String appNameEn) {
        this.appNameEn = appNameEn;
    }

    public String getAppNameEn() {
        return appNameEn;
    }

    public void setAppDescribe(String appDescribe) {
        this.appDescribe = appDescribe;
    }

    public String getAppDescribe() {
        return appDescribe;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppOS(String appOS) {
        this.appOS = appOS;
    }

    public String getAppOS() {
        return appOS;
    }

    public void setAppOwner(String appOwner) {
        this.appOwner = appOwner;
    }

    public String getAppOwner() {
        return appOwner;
    }

    public void setOwnerContact(String ownerContact) {
        this.ownerContact = ownerContact;
    }

    public String getOwnerContact() {
        return ownerContact;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}

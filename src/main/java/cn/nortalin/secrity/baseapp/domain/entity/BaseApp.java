/*
 * Holds one registered application's identity, key and secret, descriptive fields and status as
 * plain properties. BaseAppConverter copies it to and from the stored bean through
 * BeanConvertUtils.copy, which matches properties by name and type, so a renamed or retyped
 * property is silently skipped rather than copied. The web models and responses reuse these
 * property names for the same reason.
 */
package cn.nortalin.secrity.baseapp.domain.entity;

import java.util.Date;

/**
 * Application as the application layer sees it; its key is the client id of its OAuth client record.
 */
public class BaseApp {

    private String appId;
    /**
     * RandomValueUtils.randomAlphanumeric produces letter-and-digit values for keys and secrets
     * like this one.
     */
    private String appKey;
    private String appName;
    private String appIcon;
    private String appSecret;
    private String appDescribe;
    private String appType;
    private Date createTime;
    /**
     * Spelled modifyTime here but modityTime in BaseAccount, so code shared between the two cannot
     * assume one property name.
     */
    private Date modifyTime;
    /**
     * Changed on its own through UpdateStatusModel, which carries only appId and status.
     */
    private Integer status;
    /**
     * Boxed like status, so a null value is dropped by toPOIgnoreNull and the stored value stays.
     */
    private Integer isProtected;
    private String appOwner;
    private String ownerContact;
    private String appNameEn;
    private String appOS;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppSecret() {
        return appSecret;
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

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setIsProtected(Integer isProtected) {
        this.isProtected = isProtected;
    }

    public Integer getIsProtected() {
        return isProtected;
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

    public void setAppNameEn(String appNameEn) {
        this.appNameEn = appNameEn;
    }

    public String getAppNameEn() {
        return appNameEn;
    }

    public void setAppOS(String appOS) {
        this.appOS = appOS;
    }

    public String getAppOS() {
        return appOS;
    }
}

/*
 * Holds one application's registration record as entries in a map inherited from ValueMap, not as
 * Java fields. Each setter writes its value under a fixed string key and the matching getter reads
 * it back through the ValueMap conversion helper for that type (string, date or int). Code that
 * builds the bean from a map must use the same key names to be seen by the getters. It also
 * publishes two token lifetime constants in seconds.
 */
package cn.nortalin.secrity.baseapp.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class BaseAppBean extends ValueMap {

    /**
     * 7200 seconds is 2 hours (7200 / 3600).
     */
    public static final int ACCESS_TOKEN_VALIDITY_SECONDS = 7200;
    /**
     * 604800 seconds is 7 days (7 * 24 * 3600).
     */
    public static final int REFRESH_TOKEN_VALIDITY_SECONDS = 604800;

    /**
     * Each key below names where one property lives in the map; changing a key's text changes what
     * map-based input must use and what existing entries the getters can find.
     */
    private static final String APP_ID = "appId";

    private static final String APP_KEY = "appKey";

    private static final String APP_NAME = "appName";

    private static final String APP_ICON = "appIcon";

    private static final String APP_SECRET = "appSecret";

    private static final String APP_DESCRIBE = "appDescribe";

    private static final String APP_TYPE = "appType";

    private static final String CREATE_TIME = "createTime";

    private static final String MODIFY_TIME = "modifyTime";

    private static final String STATUS = "status";

    private static final String IS_PROTECTED = "isProtected";

    private static final String APP_OWNER = "appOwner";

    private static final String OWNER_CONTACT = "ownerContact";

    private static final String APP_NAME_EN = "appNameEn";

    private static final String APP_OS = "appOS";


    public BaseAppBean(){}

    /**
     * Entries from the given map are readable through the getters when their keys match the
     * constants above; for example, an entry "appName" -> "Portal" makes getAppName return
     * "Portal".
     */
    public BaseAppBean(Map<String,Object> map){
        super(map);
    }

    public void setAppId(String appID) {
        put(APP_ID, appID);
    }

    public String getAppId() {
        return getValueAsString(APP_ID);
    }

    public void setAppKey(String appKey) {
        put(APP_KEY, appKey);
    }

    public String getAppKey() {
        return getValueAsString(APP_KEY);
    }

    public void setAppName(String appName) {
        put(APP_NAME, appName);
    }

    public String getAppName() {
        return getValueAsString(APP_NAME);
    }

    public void setAppIcon(String appIcon) {
        put(APP_ICON, appIcon);
    }

    public String getAppIcon() {
        return getValueAsString(APP_ICON);
    }

    public void setAppSecret(String appSecret) {
        put(APP_SECRET, appSecret);
    }

    public String getAppSecret() {
        return getValueAsString(APP_SECRET);
    }

    public void setAppDescribe(String appDescribe) {
        put(APP_DESCRIBE, appDescribe);
    }

    public String getAppDescribe() {
        return getValueAsString(APP_DESCRIBE);
    }

    public void setAppType(String appType) {
        put(APP_TYPE, appType);
    }

    public String getAppType() {
        return getValueAsString(APP_TYPE);
    }

    /**
     * Stored as a Date and read back through getValueAsDate.
     */
    public void setCreateTime(Date createTime) {
        put(CREATE_TIME, createTime);
    }

    public Date getCreateTime() {
        return getValueAsDate(CREATE_TIME);
    }

    public void setModifyTime(Date modifyTime) {
        put(MODIFY_TIME, modifyTime);
    }

    public Date getModifyTime() {
        return getValueAsDate(MODIFY_TIME);
    }

    /**
     * Stored as an Integer; getStatus reads it through getValueAsInt.
     */
    public void setStatus(Integer status) {
        put(STATUS, status);
    }

    public Integer getStatus() {
        return getValueAsInt(STATUS);
    }

    public void setAppOwner(String appOwner) {
        put(APP_OWNER, appOwner);
    }

    public String getAppOwner() {
        return getValueAsString(APP_OWNER);
    }

    public void setOwnerContact(String ownerContact) {
        put(OWNER_CONTACT, ownerContact);
    }

    public String getOwnerContact() {
        return getValueAsString(OWNER_CONTACT);
    }

    public void setAppNameEn(String appNameEn) {
        put(APP_NAME_EN, appNameEn);
    }

    public String getAppNameEn() {
        return getValueAsString(APP_NAME_EN);
    }

    public void setAppOS(String appOS) {
        put(APP_OS, appOS);
    }

    public String getAppOS() {
        return getValueAsString(APP_OS);
    }

    /**
     * This is the only setter here that writes through setValue instead of put; the getter reads
     * through getValueAsInt.
     */
    public void setIsProtected(Integer isProtected) {
        super.setValue(IS_PROTECTED,isProtected);
    }

    public Integer getIsProtected() {
        return super.getValueAsInt(IS_PROTECTED);
    }
}

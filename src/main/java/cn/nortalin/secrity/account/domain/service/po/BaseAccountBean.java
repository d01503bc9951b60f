/*
 * A map-backed account record in which each accessor pair writes or reads one named entry of the
 * inherited ValueMap. The same data can therefore be reached by key or through typed getters.
 * Values are kept as whatever object the setter received, and each getter reads them back through
 * the ValueMap conversion that matches its return type: getValueAsString, getValueAsInteger or
 * getValueAsDate. The public constants list every key the accessors use.
 */
package cn.nortalin.secrity.account.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class BaseAccountBean extends ValueMap {

    /**
     * These constants are the map keys behind the accessors, but the accessors repeat the same
     * text as literals instead of referring to the constants. Changing a key therefore means
     * editing both the constant and the matching literal.
     */
    public static final String ACCOUNT_ID="accountId";
    public static final String ACCOUNT_NAME="accountName";
    public static final String LOGIN_NAME="loginName";
    public static final String PASSWORD="password";
    public static final String EMAIL="email";
    public static final String MOBILE="mobile";
    public static final String CODE_NUM="codeNum";
    public static final String WEIXIN_ID="weixinId";
    public static final String DING_TALK_ID="dingTalkId";
    public static final String ENABLED="enabled";
    public static final String LOCKED="locked";
    public static final String CREATE_TIME="createTime";
    public static final String MODITY_TIME="modityTime";
    public static final String LAST_LOGIN_TIME="lastLoginTime";
    public static final String PASSWORD_CHANG_TIME="passwordChangTime";
    public static final String TYPE="type";
    public static final String TENANT_ID="tenantId";
    public static final String USER_ID="userId";
    public static final String WORKER_NUM="workerNum";
    public static final String IS_PROTECTED="isProtected";

    /**
     * Creates an empty bean whose entries are filled in through the setters.
     */
    public BaseAccountBean() {
    }

    /**
     * Hands the given map to the ValueMap constructor, so entries stored under the key names above
     * become readable through the typed getters.
     */
    public BaseAccountBean(Map<String, Object> params) {
        super(params);
    }

    /**
     * Method names spell "ID" in capitals while the stored key is "accountId", matching
     * ACCOUNT_ID. The same holds for the weixinId, dingTalkId, tenantId and userId accessors.
     */
    public void setAccountID(String accountID) {
        super.setValue("accountId",accountID);
    }

    public String getAccountID() {
        return super.getValueAsString("accountId");
    }
    public void setAccountName(String accountName) {
        super.setValue("accountName",accountName);
    }

    public String getAccountName() {
        return super.getValueAsString("accountName");
    }
    public void setLoginName(String loginName) {
        super.setValue("loginName",loginName);
    }

    public String getLoginName() {
        return super.getValueAsString("loginName");
    }
    public void setPassword(String password) {
        super.setValue("password",password);
    }

    public String getPassword() {
        return super.getValueAsString("password");
    }
    public void setEmail(String email) {
        super.setValue("email",email);
    }

    public String getEmail() {
        return super.getValueAsString("email");
    }
    public void setMobile(String mobile) {
        super.setValue("mobile",mobile);
    }

    public String getMobile() {
        return super.getValueAsString("mobile");
    }
    public void setCodeNum(String codeNum) {
        super.setValue("codeNum",codeNum);
    }

    public String getCodeNum() {
        return super.getValueAsString("codeNum");
    }
    public void setWeixinID(String weixinID) {
        super.setValue("weixinId",weixinID);
    }

    public String getWeixinID() {
        return super.getValueAsString("weixinId");
    }
    public void setDingTalkID(String dingTalkID) {
        super.setValue("dingTalkId",dingTalkID);
    }

    public String getDingTalkID() {
        return super.getValueAsString("dingTalkId");
    }
    /**
     * The enabled, locked, type and isProtected flags are stored as Integer rather than boolean
     * and read back through getValueAsInteger.
     */
    public void setEnabled(Integer enabled) {
        super.setValue("enabled",enabled);
    }

    public Integer getEnabled() {
        return super.getValueAsInteger("enabled");
    }
    public void setLocked(Integer locked) {
        super.setValue("locked",locked);
    }

    public Integer getLocked() {
        return super.getValueAsInteger("locked");
    }
    /**
     * The four timestamps are stored as Date objects and read back through getValueAsDate.
     */
    public void setCreateTime(Date createTime) {
        super.setValue("createTime",createTime);
    }

    public Date getCreateTime() {
        return super.getValueAsDate("createTime");
    }
    /**
     * The key is spelled "modityTime", matching MODITY_TIME. A map passed to the constructor must
     * use that exact spelling for this getter to find the value.
     */
    public void setModityTime(Date modityTime) {
        super.setValue("modityTime",modityTime);
    }

    public Date getModityTime() {
        return super.getValueAsDate("modityTime");
    }
    public void setLastLoginTime(Date lastLoginTime) {
        super.setValue("lastLoginTime",lastLoginTime);
    }

    public Date getLastLoginTime() {
        return super.getValueAsDate("lastLoginTime");
    }
    /**
     * The key is spelled "passwordChangTime", matching PASSWORD_CHANG_TIME, and a supplied map
     * must use that spelling too.
     */
    public void setPasswordChangTime(Date passwordChangTime) {
        super.setValue("passwordChangTime",passwordChangTime);
    }

    public Date getPasswordChangTime() {
        return super.getValueAsDate("passwordChangTime");
    }
    public void setType(Integer type) {
        super.setValue("type",type);
    }

    public Integer getType() {
        return super.getValueAsInteger("type");
    }
    public void setTenantID(String tenantID) {
        super.setValue("tenantId",tenantID);
    }

    public String getTenantID() {
        return super.getValueAsString("tenantId");
    }
    public void setUserID(String userID) {
        super.setValue("userId",userID);
    }

    public String getUserID() {
        return super.getValueAsString("userId");
    }
    public void setWorkerNum(String workerNum) {
        super.setValue("workerNum",workerNum);
    }

    public String getWorkerNum() {
        return super.getValueAsString("workerNum");
    }
    public void setIsProtected(Integer isProtected) {
        super.setValue("isProtected",isProtected);
    }

    public Integer getIsProtected() {
        return super.getValueAsInteger("isProtected");
    }
}

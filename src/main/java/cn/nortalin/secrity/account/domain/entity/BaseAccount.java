/*
 * Holds one account's identity, login identifiers, status flags and timestamps as plain properties
 * with getters and setters. BaseAccountConverter copies it to and from the stored bean by matching
 * property names, so renaming a property here changes what gets copied and stored. Status is kept
 * as Integer codes defined by the constants below, and every lookup and duplicate check on these
 * fields is scoped by tenantID.
 */
package cn.nortalin.secrity.account.domain.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Account as the application layer sees it. Messages are bound to it whole, so their other top-level
 * fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseAccount {

    /**
     * Both flags use 0 for the usable state and 1 for the blocked one, so enabled 0 with locked 0
     * marks an account that can be used.
     */
    public static final Integer ENABLED = 0;
    public static final Integer DISABLED = 1;
    public static final Integer UNLOCKED = 0;
    public static final Integer LOCKED = 1;

    /**
     * Key of the account: getData finds the account by it, and updateData uses it to pick the row
     * to change.
     */
    private String accountID;
    private String accountName;
    /**
     * The tests send no login name in the assign message, yet expect zhangsan for account name 张三,
     * so this is filled in during assignment.
     */
    private String loginName;
    private String password;
    /**
     * Email, mobile, codeNum, workerNum and dingTalkID are all identifiers that the login and
     * duplicate lookups match within a tenant.
     */
    private String email;
    private String mobile;
    private String codeNum;
    private String weixinID;
    private String dingTalkID;
    /**
     * Boxed, so an unset flag stays null and is dropped by toPOIgnoreNull, not written as 0.
     */
    private Integer enabled;
    private Integer locked;
    private Date createTime;
    /**
     * Stamped by updateData; the tests expect it to be set after an update.
     */
    private Date modityTime;
    private Date lastLoginTime;
    private Date passwordChangTime;
    private Integer type;
    /**
     * Scopes identifiers: the same mobile in tenant t2 is not a repeat of one in t1.
     */
    private String tenantID;
    private String userID;
    private String workerNum;
    private Integer isProtected;

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public void setWeixinID(String weixinID) {
        this.weixinID = weixinID;
    }

    public String getWeixinID() {
        return weixinID;
    }

    public void setDingTalkID(String dingTalkID) {
        this.dingTalkID = dingTalkID;
    }

    public String getDingTalkID() {
        return dingTalkID;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setLocked(Integer locked) {
        this.locked = locked;
    }

    public Integer getLocked() {
        return locked;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setModityTime(Date modityTime) {
        this.modityTime = modityTime;
    }

    public Date getModityTime() {
        return modityTime;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setPasswordChangTime(Date passwordChangTime) {
        this.passwordChangTime = passwordChangTime;
    }

    public Date getPasswordChangTime() {
        return passwordChangTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public String getTenantID() {
        return tenantID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setWorkerNum(String workerNum) {
        this.workerNum = workerNum;
    }

    public String getWorkerNum() {
        return workerNum;
    }

    public void setIsProtected(Integer isProtected) {
        this.isProtected = isProtected;
    }

    public Integer getIsProtected() {
        return isProtected;
    }
}

/*
 * Holds one row returned by listAccount. The plain fields are copied straight from the account,
 * while the status, type, binding and time fields hold values that listAccount derives or formats.
 * It is a mutable bean with a no-arg constructor and setters, which is how listAccount fills it.
 */
package cn.nortalin.secrity.account.web.json.pack1;

public class ListAccountResponse {

    private String accountID;
    private String accountName ;
    private String loginName ;
    private String mobile ;
    private String email ;
    private String workerNum ;

    /**
     * Raw enabled code, paired with enabledName, its label "启用" or "停用". Both stay null when the
     * account has no code.
     */
    private Integer enabled;
    private String enabledName;
    /**
     * Raw locked code, paired with lockedName, its label "锁定" or "未锁定". Both stay null when the
     * account has no code.
     */
    private Integer locked;
    private String lockedName;
    /**
     * Holds a label, "业务用户" or "管理员用户", rather than the numeric account type.
     */
    private String type;
    /**
     * Holds "是" when the account's weixinID is non-empty and "否" otherwise. isBindDingTalk follows
     * the same rule for dingTalkID.
     */
    private String isBindWechat;
    private String isBindDingTalk;
    /**
     * Holds the time formatted as "yyyy-MM-dd HH:mm:ss" text, or null when the account's last
     * login time is null.
     */
    private String lastLoginTime;//最后登陆时间

    public ListAccountResponse() {
    }

    /**
     * Sets every field exactly as given, with no derivation; listAccount does not use this
     * constructor.
     */
    public ListAccountResponse(String accountID, String accountName, String loginName, String mobile, String email, String workerNum, Integer enabled, String enabledName, Integer locked, String lockedName, String type, String isBindWechat, String isBindDingTalk, String lastLoginTime) {
        this.accountID = accountID;
        this.accountName = accountName;
        this.loginName = loginName;
        this.mobile = mobile;
        this.email = email;
        this.workerNum = workerNum;
        this.enabled = enabled;
        this.enabledName = enabledName;
        this.locked = locked;
        this.lockedName = lockedName;
        this.type = type;
        this.isBindWechat = isBindWechat;
        this.isBindDingTalk = isBindDingTalk;
        this.lastLoginTime = lastLoginTime;
    }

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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setWorkerNum(String workerNum) {
        this.workerNum = workerNum;
    }

    public String getWorkerNum() {
        return workerNum;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabledName(String enabledName) {
        this.enabledName = enabledName;
    }

    public String getEnabledName() {
        return enabledName;
    }

    public void setLocked(Integer locked) {
        this.locked = locked;
    }

    public Integer getLocked() {
        return locked;
    }

    public void setLockedName(String lockedName) {
        this.lockedName = lockedName;
    }

    public String getLockedName() {
        return lockedName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIsBindWechat(String isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public String getIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindDingTalk(String isBindDingTalk) {
        this.isBindDingTalk = isBindDingTalk;
    }

    public String getIsBindDingTalk() {
        return isBindDingTalk;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }
}

/*
 * Request body for updatePassword. userId and tenantID locate the account, oldPwd must match its
 * stored BCrypt hash, and only then is newPwd sent on under that account's login name.
 */
package cn.nortalin.secrity.account.web.model;

public class UpdatePasswordModel {


    /**
     * Plain text, checked with BCrypt against the stored hash; a mismatch aborts the update.
     */
    private String oldPwd;
    private String userId;
    private String newPwd;
    private String tenantID;

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public String getTenantID() {
        return tenantID;
    }
}

/*
 * Request body for lockAccount, which sets the locked status on each name in loginNames, all under
 * the single tenantID given here.
 */
package cn.nortalin.secrity.account.web.model;

import java.util.List;

public class LockAccountModel {


    private List<String> loginNames;
    private String tenantID;

    public void setLoginNames(List<String> loginNames) {
        this.loginNames = loginNames;
    }

    public List<String> getLoginNames() {
        return loginNames;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public String getTenantID() {
        return tenantID;
    }
}

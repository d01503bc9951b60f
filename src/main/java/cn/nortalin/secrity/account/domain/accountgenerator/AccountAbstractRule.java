/*
 * Base for login-name rules. generateAccount gets a candidate from the subclass's getAccount and
 * passes it to checkAndHandleAccount, which returns it only when the tenant has no such account
 * yet. Subclasses may override checkAndHandleAccount to resolve a clash instead of failing.
 */
package cn.nortalin.secrity.account.domain.accountgenerator;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.exception.BaseAccountException;
import cn.nortalin.secrity.account.domain.service.BaseAccountService;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AccountAbstractRule implements AccountAssignRule{

    @Autowired
    protected BaseAccountService baseAccountService;
    @Autowired
    protected AccountProperties accountProperties;
    protected abstract String getAccount(BaseAccount baseAccount) throws BaseAccountException;

    /**
     * Returns loginName unchanged when checkAccountIsRepet finds no clash in tenantID. Otherwise
     * it throws the duplicate message key with the name as argument.
     */
    protected String checkAndHandleAccount(String loginName,String tenantID) throws BaseAccountException {
        if(!baseAccountService.checkAccountIsRepet(loginName,tenantID)){
            return loginName;
        }
        throw new BaseAccountException("baseaccount.exception.dataIsRepet",loginName);
    }

    @Override
    public String generateAccount(BaseAccount baseAccount) throws BaseAccountException {
        String loginName;
        // Any exception from getAccount is rewrapped with its message passed through MessageUtils
        // again, even a BaseAccountException.
        try {
            loginName = getAccount(baseAccount);
        } catch (Exception e) {
            throw new BaseAccountException(e.getMessage());
        }
        return checkAndHandleAccount(loginName,baseAccount.getTenantID());
    }
}

/*
 * Implements the account service by delegating storage and queries to BaseAccountService. It adds
 * its own behaviour only when an account is created or when its password or flags change. Creation
 * fills in a generated credential and a login name produced by the first AccountAssignRule that
 * supports the configured generation code. Password reset, password change, lock and status
 * updates each resolve the account by the multi-field lookup, change one aspect of it, and write
 * the whole object back.
 */
package cn.nortalin.secrity.account.application.impl;

import cn.nortalin.secrity.account.application.AccountApplicationService;
import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.accountgenerator.AccountAssignRule;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.exception.BaseAccountException;
import cn.nortalin.secrity.account.domain.service.BaseAccountService;
import cn.nortalin.secrity.account.domain.service.CredentialStrategyService;

import com.goldgov.nortalin.service.Page;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccountApplicationServiceImpl implements AccountApplicationService {

    @Autowired
    private BaseAccountService baseAccountService;
    @Autowired
    private CredentialStrategyService credentialStrategyService;
    /**
     * Holds every AccountAssignRule bean in the context, in Spring's injection order. That order
     * decides which rule is used when several rules support the same code.
     */
    @Autowired
    private List<AccountAssignRule> accountAssignRules;
    @Autowired
    private AccountProperties accountProperties;

    @Override
    public Boolean checkAccountIsRepet(String userName,String tenantID) {
        return baseAccountService.checkAccountIsRepet(userName,tenantID);
    }

    //## 自动分配账号
    private String generatorLoginName(BaseAccount baseAccount){
        //设置账号名
        for (AccountAssignRule accountAssignRule : this.accountAssignRules) {
            // Reads the rule code from AccountProperties on every call. With the default code 1
            // (pinyin), the first rule whose supported(1) returns true produces the name, and
            // later rules are never consulted.
            if(accountAssignRule.supported(accountProperties.getLoginNameAllocate().getLoginNameAutoGenerateRule())) {
                return accountAssignRule.generateAccount(baseAccount);
            }
        }
        // Reached when the rule list is empty or no rule accepts the code, for example code 20
        // with no rule supporting it. The account is then not saved.
        throw new BaseAccountException("未找到相应的分配规则/未根据规则分配到账户名");
    }

    /**
     * 新增账号
     * 根据密码配置策略配置密码：
     * 根据账户分配配置分配用户名：
     */
    @Override
    public BaseAccount addData(BaseAccount baseAccount) throws Exception {
        // Any password or login name on the incoming object is overwritten. The credential is set
        // first, so the account passed to the naming rule already carries it.
        baseAccount.setPassword(credentialStrategyService.generateCredential());
        baseAccount.setLoginName(generatorLoginName(baseAccount));
        return baseAccountService.addData(baseAccount);
    }

    @Override
    public void deleteData(String[] accountIds) {
        baseAccountService.deleteData(accountIds);
    }

    @Override
    public BaseAccount updateData(BaseAccount baseAccount) {
        return baseAccountService.updateData(baseAccount);
    }

    @Override
    public BaseAccount getData(String accountID) {
        return baseAccountService.getData(accountID);
    }

    @Override
    public List<BaseAccount> listData(Page page, Map paramMap) {
        return baseAccountService.listData(page, paramMap);
    }

    @Override
    public BaseAccount restPassword(String userName, String tenantID) {
        // The account must exist. The lookup result is used without a null check, so an unknown
        // name fails here before anything is changed.
        BaseAccount baseAccount = getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(userName,tenantID);
        baseAccount.setPassword(credentialStrategyService.generateCredential());
        // Records the moment of the reset as the new password change time.
        baseAccount.setPasswordChangTime(new Date());
        // Goes through this class's updateData, which delegates to the same domain update that the
        // lock and status methods call directly.
        return updateData(baseAccount);
    }

    @Override
    public BaseAccount updatePassword(String userName, String pwd, String tenantID) {
        BaseAccount baseAccount = getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(userName,tenantID);
        // The raw pwd is handed to the credential strategy, and its return value is what gets
        // stored.
        baseAccount.setPassword(credentialStrategyService.generateCredential(pwd));
        baseAccount.setPasswordChangTime(new Date());
        return updateData(baseAccount);
    }

    @Override
    public BaseAccount updateAccountLockStatus(Integer lockStatus, String userName, String tenantID) {
        BaseAccount baseAccount = getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(userName,tenantID);
        // Stores lockStatus unchecked and saves the whole account, so any other fields already on
        // the fetched object are written back unchanged.
        baseAccount.setLocked(lockStatus);
        return baseAccountService.updateData(baseAccount);
    }

    @Override
    public BaseAccount updateAccountStatus(Integer status, String userName, String tenantID) {
        BaseAccount baseAccount = getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(userName,tenantID);
        baseAccount.setEnabled(status);
        return baseAccountService.updateData(baseAccount);
    }

    @Override
    public BaseAccount getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(String userName, String tenantID) {
        return baseAccountService.getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(userName, tenantID);
    }

    @Override
    public BaseAccount getDateForLoginMode(Map<String, Object> paramMap) {
        return baseAccountService.getDateForLoginMode(paramMap);
    }

    @Override
    public BaseAccount getAccountByUserId(String userCode,String tenantID) {
        return baseAccountService.getAccountByUserId(userCode,tenantID);
    }
}

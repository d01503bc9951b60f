/*
 * Connects the account web layer to AccountApplicationService. Each method unpacks a request model
 * and calls the service. listAccount and getPasswordRule also map the result into a response
 * object. listAccount turns its filter arguments into a parameter map, fetches the accounts for
 * the page, and copies each one into a ListAccountResponse with readable Chinese labels for
 * status, type and binding. The enable, disable, lock, unlock and reset methods loop over login
 * names in one tenant and make one service call per name. updatePassword checks the old password
 * against the stored BCrypt hash before changing anything, and getPasswordRule reads only
 * configuration.
 */
package cn.nortalin.secrity.account.web.impl;

import cn.nortalin.secrity.account.application.AccountApplicationService;
import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.service.AccountQueryConstant;
import cn.nortalin.secrity.account.web.AccountControllerProxy;
import cn.nortalin.secrity.account.web.json.pack1.ListAccountResponse;
import cn.nortalin.secrity.account.web.json.pack2.EnableAccountResponse;
import cn.nortalin.secrity.account.web.json.pack3.DisableAccountResponse;
import cn.nortalin.secrity.account.web.json.pack4.LockAccountResponse;
import cn.nortalin.secrity.account.web.json.pack5.UnlockAccountResponse;
import cn.nortalin.secrity.account.web.json.pack6.ResetPwdAccountResponse;
import cn.nortalin.secrity.account.web.json.pack7.UpdatePasswordResponse;
import cn.nortalin.secrity.account.web.json.pack8.GetPasswordRuleResponse;
import cn.nortalin.secrity.account.web.model.DisableAccountModel;
import cn.nortalin.secrity.account.web.model.EnableAccountModel;
import cn.nortalin.secrity.account.web.model.LockAccountModel;
import cn.nortalin.secrity.account.web.model.ResetPwdAccountModel;
import cn.nortalin.secrity.account.web.model.UnlockAccountModel;
import cn.nortalin.secrity.account.web.model.UpdatePasswordModel;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.utils.MessageUtils;
import com.goldgov.nortalin.web.exception.JsonException;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.mindrot.jbcrypt.BCrypt;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AccountControllerProxyImpl implements AccountControllerProxy {

    /**
     * Used by every operation except getPasswordRule.
     */
    @Autowired
    private AccountApplicationService accountApplicationService;
    /**
     * Holds the password strength settings read by getPasswordRule.
     */
    @Autowired
    private AccountProperties accountProperties;

    @Override
    public List<ListAccountResponse> listAccount(String loginName, String mobile, String email, String workerNum, Integer enabled, Integer locked, Integer type, String tenantID, Page page) throws JsonException {

        // The keys are the AccountQueryConstant names, so the query side must look filters up by
        // those same names. set is called for all eight filters whether or not the argument is
        // null.
        Map<String,Object> paramMap = ParamMap.create(AccountQueryConstant.loginName.name(),loginName)
                .set(AccountQueryConstant.mobile.name(),mobile).set(AccountQueryConstant.email.name(),email)
                .set(AccountQueryConstant.workerNum.name(),workerNum).set(AccountQueryConstant.enabled.name(),enabled)
                .set(AccountQueryConstant.locked.name(),locked).set(AccountQueryConstant.type.name(),type)
                .set(AccountQueryConstant.tenantID.name(),tenantID).toMap();

        // The page object goes to the service along with the filter map, and the matching accounts
        // come back as one list.
        List<BaseAccount> baseAccounts = accountApplicationService.listData(page,paramMap);

        return baseAccounts.stream().map(account -> {
            ListAccountResponse listResponse = new ListAccountResponse();
            // Spring copies only same-named properties with compatible types. type is an Integer
            // on the account but a String label here, so it and the other label fields are set by
            // hand below.
            BeanUtils.copyProperties(account, listResponse);

            if(account.getEnabled() != null){
                listResponse.setEnabled(account.getEnabled());
                // Only a code equal to BaseAccount.ENABLED reads "启用" (enabled). Any other
                // non-null code reads "停用" (disabled), and a null code leaves the label unset.
                listResponse.setEnabledName(account.getEnabled().intValue() == BaseAccount.ENABLED ? "启用":"停用");
            }

            if(account.getLocked() != null){
                listResponse.setLocked(account.getLocked());
                // Only a code equal to BaseAccount.LOCKED reads "锁定" (locked). Any other non-null
                // code reads "未锁定" (not locked), and a null code leaves the label unset.
                listResponse.setLockedName(account.getLocked().intValue() == BaseAccount.LOCKED ? "锁定":"未锁定");
            }

            if(account.getType() != null){
                // Any type other than the business constant is labelled "管理员用户" (admin user). A
                // null type leaves the field null.
                listResponse.setType(account.getType().intValue() == AccountProperties.AUTO_ALLOCATE_USERTYPE_BUSINESS ? "业务用户":"管理员用户");
            }

            // A null or empty ID both count as not bound and give "否". Any non-empty ID gives "是".
            listResponse.setIsBindWechat(StringUtils.isNotEmpty(account.getWeixinID()) ? "是" : "否");
            listResponse.setIsBindDingTalk(StringUtils.isNotEmpty(account.getDingTalkID()) ? "是" : "否");

            if(account.getLastLoginTime() != null){
                // A new formatter is made for each account, so no SimpleDateFormat instance, which
                // holds mutable state, is shared between calls. A null login time leaves the field
                // null.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                listResponse.setLastLoginTime(sdf.format(account.getLastLoginTime()));
            }

            return listResponse;
        }).collect(Collectors.toList());
    }

    @Override
    public EnableAccountResponse enableAccount(EnableAccountModel enableModel) throws JsonException {
        String tenantID = enableModel.getTenantID();
        // Every name is updated under the same tenant with one service call each. An empty list
        // changes nothing, and a null list throws NullPointerException here.
        enableModel.getLoginNames().forEach(loginName->{
            accountApplicationService.updateAccountStatus(BaseAccount.ENABLED,loginName,tenantID);
        });
        // Callers get null rather than an EnableAccountResponse.
        return null;
    }


    @Override
    public DisableAccountResponse disableAccount(DisableAccountModel disableModel) throws JsonException {
        String tenantID = disableModel.getTenantID();
        // Same loop as enableAccount, but it sets BaseAccount.DISABLED for each name.
        disableModel.getLoginNames().forEach(loginName->{
            accountApplicationService.updateAccountStatus(BaseAccount.DISABLED,loginName,tenantID);
        });
        return null;
    }

    @Override
    public LockAccountResponse lockAccount(LockAccountModel lockModel) throws JsonException {
        String tenantID = lockModel.getTenantID();
        // Lock state is a separate service call from enabled status, so locking does not touch the
        // enabled flag.
        lockModel.getLoginNames().forEach(loginName->{
            accountApplicationService.updateAccountLockStatus(BaseAccount.LOCKED,loginName,tenantID);
        });
        return null;
    }

    @Override
    public UnlockAccountResponse unlockAccount(UnlockAccountModel unlockModel) throws JsonException {
        String tenantID = unlockModel.getTenantID();
        // Sets BaseAccount.UNLOCKED for each name through the same lock-status call that
        // lockAccount uses.
        unlockModel.getLoginNames().forEach(loginName->{
            accountApplicationService.updateAccountLockStatus(BaseAccount.UNLOCKED,loginName,tenantID);
        });
        return null;
    }

    @Override
    public ResetPwdAccountResponse resetPwdAccount(ResetPwdAccountModel resetPwdModel) throws JsonException {
        String tenantID = resetPwdModel.getTenantID();
        // The service is called once per name with no new password supplied, so the reset value
        // comes from the service itself.
        resetPwdModel.getLoginNames().forEach(loginName->{
            accountApplicationService.restPassword(loginName,tenantID);
        });
        return null;
    }

    @Override
    public UpdatePasswordResponse updatePassword(UpdatePasswordModel updatePasswordModel) throws JsonException {

        String userId = updatePasswordModel.getUserId();
        String tenantID = updatePasswordModel.getTenantID();
        // The account is looked up by user ID within the tenant. Its password hash is read next
        // with no null check, so the account must exist.
        BaseAccount baseAccount = accountApplicationService.getAccountByUserId(userId,tenantID);

        // BCrypt.checkpw hashes the supplied old password with the salt embedded in the stored
        // hash and compares the two. On a mismatch it stops here with a localized message, and
        // nothing is written.
        if(!BCrypt.checkpw(updatePasswordModel.getOldPwd(), baseAccount.getPassword())){
            throw new JsonException(MessageUtils.getMessage("security.exception.updatePwd.error"));
        }
        String newPwd = updatePasswordModel.getNewPwd();
        // The new password is passed on as received. It is keyed by the account's login name, not
        // by the user ID used for the lookup.
        accountApplicationService.updatePassword(baseAccount.getLoginName(),newPwd,tenantID);

        return null;
    }

    @Override
    public GetPasswordRuleResponse getPasswordRule() throws JsonException {

        AccountProperties.PasswordStrength passwordStrength = accountProperties.getPasswordStrength();

        GetPasswordRuleResponse response = new GetPasswordRuleResponse();
        response.setMinLength(passwordStrength.getMinLength());
        response.setMaxLength(passwordStrength.getMaxLength());
        // Arrays.asList wraps the configured array in a fixed-size list view backed by that array.
        response.setComplexityRule(Arrays.asList(passwordStrength.getComplexityRule()));

        return response;
    }
}

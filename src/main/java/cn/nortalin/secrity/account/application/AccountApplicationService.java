/*
 * Declares the account-management operations other modules call: creating, deleting, updating,
 * fetching and paging accounts, resetting or changing passwords, changing lock and enabled state,
 * and looking accounts up by login identifiers or user ID. The type-level annotations register the
 * interface under the service name accountApplicationService and give it a module code and name.
 * Each ProxyOperation and ProxyParam pair describes one method and its inputs for the service
 * documentation. Most lookups and updates take a user name plus a tenant identifier that is not
 * marked required.
 */
package cn.nortalin.secrity.account.application;

import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.servicedoc.annotations.ProxyField;
import cn.nortalin.servicedoc.annotations.ProxyOperation;
import cn.nortalin.servicedoc.annotations.ProxyParam;
import cn.nortalin.servicedoc.annotations.ProxyServcieNotes;

import com.goldgov.nortalin.remote.annotation.ProxyService;
import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

@ProxyService(serviceName = "accountApplicationService")
@ProxyServcieNotes(moduleCode = "accountApplicationService",moduleName = "账号管理")
public interface AccountApplicationService {
    /**
     * Reports whether the user name is already taken within the tenant. Unlike the other methods,
     * it carries no ProxyOperation annotation and declares a checked Exception.
     */
    Boolean checkAccountIsRepet(String userName,String tenantID) throws Exception;

    /**
     * Callers need not supply a login name or password. The implementation overwrites both, taking
     * the name from the configured assignment rule and the password from the credential strategy,
     * and then saves the account.
     */
    @ProxyOperation(value = "增加账号信息",since = "1.0.0")
    @ProxyParam(
            @ProxyField(name = "baseAccount", description = "账号对象",type = BaseAccount.class,required = true)
    )
    BaseAccount addData(BaseAccount baseAccount) throws Exception;
    /**
     * Takes an array of account IDs and removes them in one call. The array is handed to the
     * domain service as given, including when it is empty.
     */
    @ProxyOperation(value = "增加账号信息",since = "1.0.0")
    @ProxyParam(
            @ProxyField(name = "baseAccount", description = "账号对象",type = BaseAccount.class,required = true)
    )
    void deleteData(String[] accountIds);
    /**
     * Writes the given account back as a whole and returns the saved result. The password, lock
     * and status operations below also finish with this same update.
     */
    @ProxyOperation(value = "更新账号信息",since = "1.0.0")
    @ProxyParam(
            @ProxyField(name = "baseAccount", description = "账号对象",type = BaseAccount.class,required = true)
    )
    BaseAccount updateData(BaseAccount baseAccount);

    /**
     * Fetches a single account by its primary ID rather than by any login identifier.
     */
    @ProxyOperation(value = "根据账号ID获取账号信息",since = "1.0.0")
    @ProxyParam(
            @ProxyField(name = "accountID", description = "账号ID",type = String.class,required = true)
    )
    BaseAccount getData(String accountID);
    /**
     * Page carries the paging window and paramMap carries the query conditions. Both go to the
     * domain service unchanged, and because the Map is raw, its keys and value types are not
     * checked here.
     */
    @ProxyOperation(value = "查询账号列表",since = "1.0.0")
    @ProxyParam({
            @ProxyField(name = "page", description = "分页对象",type = Page.class),
            @ProxyField(name = "accountQueryMap", description = "账号查询范围",type = Map.class)
    })
    List<BaseAccount> listData(Page page, Map paramMap);
    /**
     * Looks the account up through the multi-field lookup, so an email or mobile number works as
     * well as a login name. It replaces the password with a newly generated credential and records
     * the change time.
     */
    @ProxyOperation(value = "重置用户密码为默认值",since = "1.0.0")
    @ProxyParam({
            @ProxyField(name = "userName", description = "账号名",type = String.class,required = true),
            @ProxyField(name = "tenantID", description = "租户标识",type = String.class),
    })
    BaseAccount restPassword(String userName,String tenantID);
    /**
     * The supplied pwd is not stored as given. It is first passed through the credential strategy,
     * and whatever that returns is saved together with a new change time.
     */
    @ProxyOperation(value = "修改密码",since = "1.0.0")
    @ProxyParam({
            @ProxyField(name = "userName", description = "账号名",type = String.class,required = true),
            @ProxyField(name = "pwd", description = "密码",type = String.class,required = true),
            @ProxyField(name = "tenantID", description = "租户标识",type = String.class),
    })
    BaseAccount updatePassword(String userName,String pwd,String tenantID);

    /**
     * The lock value is stored exactly as received, with no range check in the implementation.
     */
    @ProxyOperation(value = "更新用户锁定状态",since = "1.0.0")
    @ProxyParam({
            @ProxyField(name = "lockStatus", description = "锁定状态；0为未锁定，1为锁定（无法登录）",type = Integer.class,required = true),
            @ProxyField(name = "userName", description = "账号名",type = String.class,required = true),
            @ProxyField(name = "tenantID", description = "租户标识",type = String.class),
    })
    BaseAccount updateAccountLockStatus(Integer lockStatus,String userName,String tenantID);

    /**
     * The status value is stored exactly as received. The account is resolved by the same
     * multi-field lookup as the lock operation.
     */
    @ProxyOperation(value = "更新用户状态",since = "1.0.0")
    @ProxyParam({
            @ProxyField(name = "status", description = "启用状态；0 为启用 1为禁用",type = Integer.class,required = true),
            @ProxyField(name = "userName", description = "账号名",type = String.class,required = true),
            @ProxyField(name = "tenantID", description = "租户标识",type = String.class),
    })
    BaseAccount updateAccountStatus(Integer status,String userName,String tenantID);
    /**
     * Matches the given name against the login name, email, mobile, code number and worker number
     * fields listed in the annotation. The password, lock and status operations rely on this
     * lookup.
     */
    @ProxyOperation(value = "在loginName\\email\\moblie\\codenum\\workernum中查询账号信息",since = "1.0.0")
    @ProxyParam({
            @ProxyField(name = "userName", description = "账号名",type = String.class,required = true),
            @ProxyField(name = "tenantID", description = "租户标识",type = String.class),
    })
    BaseAccount getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(String userName,String tenantID);

    /**
     * Unlike the other login lookups, this one takes its inputs as a map. The documented keys are
     * userName and tenantID.
     */
    @ProxyOperation(value = "用于账号与密码登录时获取账号信息",since = "1.0.0")
    @ProxyParam({
            @ProxyField(name = "userName", description = "账号名",type = String.class,required = true),
            @ProxyField(name = "tenantID", description = "租户标识",type = String.class),
    })
    BaseAccount getDateForLoginMode(Map<String, Object> paramMap);

    /**
     * Finds the account bound to a user identifier within the given tenant.
     */
    @ProxyOperation(value = "根据用户标识获取账号信息",since = "1.0.0")
    @ProxyParam({
            @ProxyField(name = "userId", description = "用户ID",type = String.class,required = true),
            @ProxyField(name = "tenantID", description = "租户标识",type = String.class),
    })
    BaseAccount getAccountByUserId(String userCode,String tenantID);
}

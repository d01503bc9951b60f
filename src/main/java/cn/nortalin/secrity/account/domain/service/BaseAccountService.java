/*
 * Defines account storage operations: create, update and delete by id, lookups by identifier, by
 * login mode or by user, and paged listing.
 */
package cn.nortalin.secrity.account.domain.service;

import cn.nortalin.secrity.account.domain.entity.BaseAccount;

import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

public interface BaseAccountService {
    /**
     * Table code of the account entity. The query beans use it to load the entity definition, and
     * the implementation uses it to insert, update, delete and read rows.
     */
    String TABLE_CODE = "SSO_BASE_ACCOUNT";

    Boolean checkAccountIsRepet(String userName, String tenantID);

    BaseAccount addData(BaseAccount baseAccount);

    void deleteData(String[] ids);

    BaseAccount updateData(BaseAccount baseAccount);

    BaseAccount getData(String id);

    List<String> getLoginNamesByLoginName(String loginName, String tenantID);

    BaseAccount getDateForLoginMode(Map<String, Object> paramMap);

    BaseAccount getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(String userName, String tenantID);

    List<BaseAccount> listData(Page page, Map paramMap);

    BaseAccount getAccountByUserId(String userID, String tenantID);
}

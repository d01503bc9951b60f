/*
 * Checks the account application service against accounts seeded through the message listener
 * before each test: two in tenant t1 and one in t2, with u1 holding every login identifier. The
 * tests cover lookup by each identifier, tenant scoping, refusing an identifier held by another
 * account on lookup and on update, and the text behind message keys.
 */
package cn.nortalin.secrity.account;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.nortalin.secrity.ServiceTestBase;
import cn.nortalin.secrity.account.application.AccountApplicationService;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.exception.BaseAccountException;
import cn.nortalin.secrity.account.domain.exception.BaseAccountNotFoundException;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AccountApplicationServiceTest extends ServiceTestBase {

    @Autowired
    private AccountApplicationService accountApplicationService;

    @BeforeEach
    void accounts() {
        // u1 gets every identifier looked up below; u2 gets only the mobile that the conflict
        // cases reuse.
        assignAccount("t1", "u1", "张三", "13800000001",
                "\"email\":\"zs@example.com\",\"workerNum\":\"w1\",\"codeNum\":\"c1\",\"dingTalkID\":\"d1\"");
        assignAccount("t1", "u2", "李四", "13800000002", null);
        // Same tenant-free shape in t2, so lookups in t1 must not reach it.
        assignAccount("t2", "u3", "王五", "13800000003", null);
    }

    /**
     * Builds the map getDateForLoginMode takes: the tenant plus one identifier key and value;
     * callers may add further keys.
     */
    private static Map<String, Object> login(String tenantID, String key, String value) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantID", tenantID);
        paramMap.put(key, value);
        return paramMap;
    }

    @Test
    void getDateForLoginModeFindsOneAccountByEachIdentifierWithinTheTenant() {
        // The key dingTalkId has a lowercase d, unlike the property dingTalkID, and still finds
        // u1.
        String[][] identifiers = {{"loginName", "zhangsan"}, {"email", "zs@example.com"}, {"mobile", "13800000001"},
                {"workerNum", "w1"}, {"codeNum", "c1"}, {"dingTalkId", "d1"}};
        for (String[] identifier : identifiers) {
            assertThat(accountApplicationService.getDateForLoginMode(login("t1", identifier[0], identifier[1])).getUserID())
                    .as(identifier[0]).isEqualTo("u1");
        }

        // The same login name in another tenant is not found.
        assertThatThrownBy(() -> accountApplicationService.getDateForLoginMode(login("t2", "loginName", "zhangsan")))
                .isInstanceOf(BaseAccountNotFoundException.class).hasMessage("账号不存在");
        // The login name points to u1 and the mobile points to u2, so the lookup fails as a repeat
        // rather than picking one of them.
        Map<String, Object> twoAccounts = login("t1", "loginName", "zhangsan");
        twoAccounts.put("mobile", "13800000002");
        assertThatThrownBy(() -> accountApplicationService.getDateForLoginMode(twoAccounts))
                .isInstanceOf(BaseAccountException.class).hasMessage("账号信息与已有账号重复");
    }

    @Test
    void duplicateCheckAndLookupsMatchAnyIdentifierWithinTheTenant() throws Exception {
        // A match on any identifier field, here the mobile and then codeNum, counts as a repeat,
        // but only within the given tenant.
        assertThat(accountApplicationService.checkAccountIsRepet("13800000001", "t1")).isTrue();
        assertThat(accountApplicationService.checkAccountIsRepet("c1", "t1")).isTrue();
        assertThat(accountApplicationService.checkAccountIsRepet("13800000001", "t2")).isFalse();
        assertThat(accountApplicationService.checkAccountIsRepet("nobody", "t1")).isFalse();

        BaseAccount byEmail = accountApplicationService.getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum("zs@example.com", "t1");
        assertThat(byEmail.getLoginName()).isEqualTo("zhangsan");
        assertThat(accountApplicationService.getData(byEmail.getAccountID()).getUserID()).isEqualTo("u1");
        // wangwu matches no account in t1, so the lookup throws instead of returning null.
        assertThatThrownBy(() -> accountApplicationService.getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum("wangwu", "t1"))
                .isInstanceOf(BaseAccountNotFoundException.class);
    }

    @Test
    void updateDataRefusesAnIdentifierAnotherAccountHoldsAndKeepsTheAccountsOwn() {
        BaseAccount zhangsan = accountApplicationService.getAccountByUserId("u1", "t1");
        // Taking u2's mobile is refused with the repeat message.
        zhangsan.setMobile("13800000002");
        assertThatThrownBy(() -> accountApplicationService.updateData(zhangsan)).hasMessage("账号信息与已有账号重复");

        // A partial entity: the mobile and other fields left null keep their stored values, as the
        // assertion on the mobile shows.
        BaseAccount change = new BaseAccount();
        change.setAccountID(zhangsan.getAccountID());
        change.setTenantID("t1");
        change.setLoginName("zhangsan");
        change.setAccountName("张三丰");
        BaseAccount updated = accountApplicationService.updateData(change);
        assertThat(updated.getAccountName()).isEqualTo("张三丰");
        assertThat(updated.getMobile()).isEqualTo("13800000001");
        // updateData stamps the modification time itself.
        assertThat(updated.getModityTime()).isNotNull();
    }

    @Test
    void accountMessageKeysResolveToText() {
        // Message keys resolve to text, and the extra argument is placed into the message, here
        // the login name.
        assertThat(new BaseAccountException("baseaccount.exception.dataIsRepet", "zhangsan").getMessage()).isEqualTo("账号 zhangsan 重复");
        assertThat(new BaseAccountException("security.exception.updatePwd.error").getMessage()).isEqualTo("原密码错误");
    }
}

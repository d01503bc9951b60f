/*
 * Exercises the account HTTP endpoints through MockMvc against accounts seeded with the inherited
 * ServiceTestBase helpers. Each test starts from three accounts made by accounts(): u1 and u2 in
 * tenant t1 and u3 in tenant t2. Their pinyin login names are what the filters and bulk actions
 * name. Results are checked in the JSON response and, for passwords, by reading the stored hash
 * straight from SSO_BASE_ACCOUNT. Tests that change the shared AccountProperties bean must put it
 * back, which restoreSettings() and the finally block of the password-rule test do, so later tests
 * see the defaults.
 */
package cn.nortalin.secrity.account;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.nortalin.secrity.ServiceTestBase;
import cn.nortalin.secrity.account.config.AccountProperties;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mindrot.jbcrypt.BCrypt;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.ResultActions;

class AccountControllerTest extends ServiceTestBase {

    @Autowired
    private AccountProperties accountProperties;

    @BeforeEach
    void accounts() {
        // The last argument is a JSON fragment of extra message fields. Only u1 has an email and
        // only u2 is type 2, and the filter checks below depend on both facts.
        assignAccount("t1", "u1", "张三", "13800000001", "\"email\":\"zs@example.com\",\"workerNum\":\"w1\",\"type\":1");
        assignAccount("t1", "u2", "李四", "13800000002", "\"workerNum\":\"w2\",\"type\":2");
        assignAccount("t2", "u3", "王五", "13800000003", "\"type\":1");
    }

    /**
     * The properties bean is one instance shared by the whole context. Without this reset, the
     * fixed password set in the reset test would leak into later tests.
     */
    @AfterEach
    void restoreSettings() {
        accountProperties.setPasswordAllocate(new AccountProperties.PasswordAllocate());
    }

    private ResultActions list(String query) throws Exception {
        return mockMvc.perform(get("/account/listAccount?" + query));
    }

    /**
     * Reads the hash from the table rather than through the API, so the checks see exactly what
     * was persisted.
     */
    private String password(String userID) {
        return jdbcTemplate.queryForObject("SELECT password FROM SSO_BASE_ACCOUNT WHERE user_id = ?", String.class, userID);
    }

    @Test
    void listAccountFiltersPagesAndNamesTheCodes() throws Exception {
        // Marks u2 as bound to WeChat and gives it a fixed last-login timestamp, so the derived
        // display fields can be checked below.
        jdbcTemplate.update("UPDATE SSO_BASE_ACCOUNT SET weixin_id = 'wx', last_login_time = TIMESTAMP '2026-01-02 03:04:05' WHERE user_id = 'u2'");

        list("tenantID=t1").andExpect(jsonPath("$.page.totalCount").value(2));
        // Empty filter values count as absent, so all three accounts across both tenants come
        // back.
        list("loginName=&mobile=&email=").andExpect(jsonPath("$.page.totalCount").value(3));
        list("mobile=13800000001").andExpect(jsonPath("$.data[*].loginName").value(containsInAnyOrder("zhangsan")));
        list("email=zs@example.com").andExpect(jsonPath("$.data[*].loginName").value(containsInAnyOrder("zhangsan")));
        list("workerNum=w2").andExpect(jsonPath("$.data[*].loginName").value(containsInAnyOrder("lisi")));
        list("type=1").andExpect(jsonPath("$.data[*].loginName").value(containsInAnyOrder("zhangsan", "wangwu")));
        // The login-name filter is an exact match: a prefix of u1's login name finds nothing.
        list("loginName=zhang").andExpect(jsonPath("$.page.totalCount").value(0));
        // Codes become display labels here. Type 2 gets its type label, enabled and locked get
        // their names, a set weixin_id shows as bound, an empty DingTalk binding shows as not
        // bound, and the timestamp is formatted as yyyy-MM-dd HH:mm:ss.
        list("loginName=lisi&tenantID=t1")
                .andExpect(jsonPath("$.data[0].accountName").value("李四"))
                .andExpect(jsonPath("$.data[0].type").value("管理员用户"))
                .andExpect(jsonPath("$.data[0].enabledName").value("启用"))
                .andExpect(jsonPath("$.data[0].lockedName").value("未锁定"))
                .andExpect(jsonPath("$.data[0].isBindWechat").value("是"))
                .andExpect(jsonPath("$.data[0].isBindDingTalk").value("否"))
                .andExpect(jsonPath("$.data[0].lastLoginTime").value("2026-01-02 03:04:05"));
        // Three matches in pages of two: page 2 holds the single remaining row, while totalCount
        // still counts all three.
        list("currentPage=2&pageSize=2")
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.page.totalCount").value(3))
                .andExpect(jsonPath("$.page.currentPage").value(2));
    }

    @Test
    void enableDisableLockAndUnlockChangeExactlyTheNamedAccounts() throws Exception {
        // The login names go as one comma-separated value, scoped to tenant t1. The filter
        // enabled=1 then returns exactly the two accounts just disabled, so a stored value of 1
        // marks a disabled account.
        mockMvc.perform(put("/account/disableAccount?loginNames=zhangsan,lisi&tenantID=t1")).andExpect(jsonPath("$.code").value(200));
        list("enabled=1").andExpect(jsonPath("$.data[*].loginName").value(containsInAnyOrder("zhangsan", "lisi")))
                .andExpect(jsonPath("$.data[0].enabledName").value("停用"));
        mockMvc.perform(put("/account/enableAccount?loginNames=lisi&tenantID=t1"));
        list("enabled=1").andExpect(jsonPath("$.data[*].loginName").value(containsInAnyOrder("zhangsan")));

        // Here the names go as repeated parameters with no tenant given. Both u2 in t1 and u3 in
        // t2 end up locked.
        mockMvc.perform(put("/account/lockAccount?loginNames=lisi&loginNames=wangwu"));
        list("locked=1").andExpect(jsonPath("$.data[*].loginName").value(containsInAnyOrder("lisi", "wangwu")))
                .andExpect(jsonPath("$.data[0].lockedName").value("锁定"));
        // Unlocking u3 in t2 leaves u2 as the only locked account.
        mockMvc.perform(put("/account/unlockAccount?loginNames=wangwu&tenantID=t2"));
        list("locked=1").andExpect(jsonPath("$.data[*].loginName").value(containsInAnyOrder("lisi")));
    }

    @Test
    void resetPwdAccountGivesTheNamedAccountsANewPassword() throws Exception {
        String untouched = password("u3");
        // Sets the fixed password that a reset assigns; restoreSettings() undoes it.
        accountProperties.getPasswordAllocate().setInitFixedPassword("reset1");

        mockMvc.perform(put("/account/resetPwdAccount?loginNames=zhangsan,lisi&tenantID=t1")).andExpect(jsonPath("$.code").value(200));

        // Each stored value is a BCrypt hash of the MD5 hex digest of the plain password. u3,
        // which is outside the named list and the tenant, keeps its old hash.
        assertThat(BCrypt.checkpw(DigestUtils.md5Hex("reset1"), password("u1"))).isTrue();
        assertThat(BCrypt.checkpw(DigestUtils.md5Hex("reset1"), password("u2"))).isTrue();
        assertThat(password("u3")).isEqualTo(untouched);
    }

    @Test
    void updatePasswordNeedsTheRightOldPassword() throws Exception {
        String oldPwd = DigestUtils.md5Hex("123456");
        String newPwd = DigestUtils.md5Hex("new-secret");

        // Passing the new digest as the old one must fail with code 500 and the wrong-old-password
        // message, and must leave the stored hash unchanged.
        mockMvc.perform(put("/account/updatePassword?userId=u1&tenantID=t1&oldPwd=" + newPwd + "&newPwd=" + newPwd))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("原密码错误"));
        assertThat(BCrypt.checkpw(oldPwd, password("u1"))).isTrue();

        // Passwords travel as MD5 hex digests. With the correct old digest, u1's hash is replaced
        // and u2's hash is untouched.
        mockMvc.perform(put("/account/updatePassword?userId=u1&tenantID=t1&oldPwd=" + oldPwd + "&newPwd=" + newPwd))
                .andExpect(jsonPath("$.code").value(200));
        assertThat(BCrypt.checkpw(newPwd, password("u1"))).isTrue();
        assertThat(BCrypt.checkpw(oldPwd, password("u2"))).isTrue();
    }

    @Test
    void getPasswordRuleAnswersTheConfiguredStrength() throws Exception {
        // Only maxLength and the rule are changed, so the expected minLength of 6 comes from a
        // fresh PasswordStrength.
        accountProperties.getPasswordStrength().setMaxLength(16);
        accountProperties.getPasswordStrength().setComplexityRule(new Integer[]{1, 3});
        try {
            mockMvc.perform(get("/account/getPasswordRule"))
                    .andExpect(jsonPath("$.data.minLength").value(6))
                    .andExpect(jsonPath("$.data.maxLength").value(16))
                    .andExpect(jsonPath("$.data.complexityRule").value(containsInAnyOrder(1, 3)));
        } finally {
            // Restored in finally because restoreSettings() in this class does not reset the
            // strength settings.
            accountProperties.setPasswordStrength(new AccountProperties.PasswordStrength());
        }
    }
}

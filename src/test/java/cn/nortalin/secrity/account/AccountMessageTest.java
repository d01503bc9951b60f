/*
 * Drives account creation and deletion through the account message path and the application
 * service, then reads results back with getAccountByUserId. The tests cover how a login name is
 * allocated: the pinyin of the display name with per-tenant numeric suffixes, or the mobile or
 * email field. They also cover how the initial password is made and encoded, the random
 * generator's length and character-class rules, and deletion by user ID. Several tests change the
 * shared AccountProperties bean, so restoreSettings() replaces all three of its setting groups
 * after each test.
 */
package cn.nortalin.secrity.account;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.nortalin.secrity.ServiceTestBase;
import cn.nortalin.secrity.account.application.AccountApplicationService;
import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.passwordgenerator.impl.RandomPasswordGeneratorImpl;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.mindrot.jbcrypt.BCrypt;
import org.springframework.beans.factory.annotation.Autowired;

class AccountMessageTest extends ServiceTestBase {

    @Autowired
    private AccountApplicationService accountApplicationService;
    @Autowired
    private AccountProperties accountProperties;
    @Autowired
    private RandomPasswordGeneratorImpl randomPasswordGenerator;

    @AfterEach
    void restoreSettings() {
        accountProperties.setLoginNameAllocate(new AccountProperties.LoginNameAllocate());
        accountProperties.setPasswordAllocate(new AccountProperties.PasswordAllocate());
        accountProperties.setPasswordStrength(new AccountProperties.PasswordStrength());
    }

    /**
     * Looks accounts up in tenant t1 only; u6 in t2 is read with an explicit tenant instead.
     */
    private BaseAccount account(String userID) {
        return accountApplicationService.getAccountByUserId(userID, "t1");
    }

    @Test
    void assignAccountCreatesAnEnabledUnlockedAccountFromTheMessageFields() {
        // The message asks for enabled 1 and locked 1, yet the account is created enabled and
        // unlocked, so those incoming flags are not copied. The password is the default initial
        // one, stored as a BCrypt hash of its MD5 hex digest.
        assignAccount("t1", "u1", "张三", "13800000001",
                "\"email\":\"zs@example.com\",\"workerNum\":\"w1\",\"codeNum\":\"c1\",\"type\":1,\"enabled\":1,\"locked\":1,\"data\":null");

        BaseAccount account = account("u1");
        assertThat(account.getLoginName()).isEqualTo("zhangsan");
        assertThat(account.getAccountName()).isEqualTo("张三");
        assertThat(account.getMobile()).isEqualTo("13800000001");
        assertThat(account.getEmail()).isEqualTo("zs@example.com");
        assertThat(account.getWorkerNum()).isEqualTo("w1");
        assertThat(account.getCodeNum()).isEqualTo("c1");
        assertThat(account.getType()).isEqualTo(1);
        assertThat(account.getEnabled()).isEqualTo(BaseAccount.ENABLED);
        assertThat(account.getLocked()).isEqualTo(BaseAccount.UNLOCKED);
        assertThat(BCrypt.checkpw(DigestUtils.md5Hex("123456"), account.getPassword())).isTrue();
    }

    @Test
    void pinyinLoginNamesGetNumberedSuffixesThatSkipTheUnusedOnes() {
        // Five accounts in t1 share one display name, so every one after the first needs a suffix.
        for (int i = 1; i <= 5; i++) {
            assignAccount("t1", "u" + i, "张三", "1380000000" + i, null);
        }
        assignAccount("t2", "u6", "张三", "13800000006", null);

        // The expected suffixes run 1, 2, 3 and then 5, skipping 4.
        assertThat(Stream.of("u1", "u2", "u3", "u4", "u5").map(u -> account(u).getLoginName()).collect(Collectors.toList()))
                .containsExactly("zhangsan", "zhangsan1", "zhangsan2", "zhangsan3", "zhangsan5");
        // Numbering is per tenant, so the first such name in t2 gets no suffix.
        assertThat(accountApplicationService.getAccountByUserId("u6", "t2").getLoginName()).isEqualTo("zhangsan");

        for (int i = 7; i <= 9; i++) {
            assignAccount("t1", "u" + i, "张三(销售)", "1380000000" + i, null);
        }
        // The brackets are kept, the text inside them is converted too, and the number goes after
        // the closing bracket.
        assertThat(Stream.of("u7", "u8", "u9").map(u -> account(u).getLoginName()).collect(Collectors.toList()))
                .containsExactly("zhangsan(xiaoshou)", "zhangsan(xiaoshou)1", "zhangsan(xiaoshou)2");
    }

    @Test
    void mobileAndEmailRulesTakeThatFieldAndRefuseItEmpty() throws Exception {
        // Under the mobile rule, the login name is the mobile number itself.
        accountProperties.getLoginNameAllocate().setLoginNameAutoGenerateRule(AccountProperties.LOGINNAME_AUTOGENERATE_RULE_MOBILE);
        assignAccount("t1", "u1", "张三", "13800000001", null);
        assertThat(account("u1").getLoginName()).isEqualTo("13800000001");
        BaseAccount noMobile = new BaseAccount();
        noMobile.setTenantID("t1");
        noMobile.setAccountName("李四");
        // addData is called directly with no mobile, and allocation fails with the empty-mobile
        // message instead of making a name.
        assertThatThrownBy(() -> accountApplicationService.addData(noMobile)).hasMessage("手机号为空，无法分配账号");

        accountProperties.getLoginNameAllocate().setLoginNameAutoGenerateRule(AccountProperties.LOGINNAME_AUTOGENERATE_RULE_EMAIL);
        assignAccount("t1", "u2", "王五", "13800000002", "\"email\":\"ww@example.com\"");
        assertThat(account("u2").getLoginName()).isEqualTo("ww@example.com");
        // The same object has no email either, so under the email rule it fails with the
        // empty-email message.
        assertThatThrownBy(() -> accountApplicationService.addData(noMobile)).hasMessage("邮箱为空，无法分配账号");
    }

    @Test
    void initModesAndEncodeTypesMakeTheStoredPassword() {
        // In fixed mode with SHA-1 encoding, the stored BCrypt hash is of the SHA-1 hex digest of
        // the fixed password.
        accountProperties.getPasswordAllocate().setInitFixedPassword("fixed1");
        accountProperties.getPasswordStrength().setEncodeType(AccountProperties.PASSWORD_ENCODE_TYPE_SHA1);
        assignAccount("t1", "u1", "张三", "13800000001", null);
        assertThat(BCrypt.checkpw(DigestUtils.sha1Hex("fixed1"), account("u1").getPassword())).isTrue();

        // Custom mode hands generation to the named bean. The check expects that bean to produce
        // the same fixed password here, now encoded with SHA-512.
        accountProperties.getPasswordAllocate().setInitMode(AccountProperties.INIT_PASSWORD_MODE_CUSTOM);
        accountProperties.getPasswordAllocate().setCustomBeanName("sampleCustomPasswordGeneratorImpl");
        accountProperties.getPasswordStrength().setEncodeType(AccountProperties.PASSWORD_ENCODE_TYPE_SHA512);
        assignAccount("t1", "u2", "李四", "13800000002", null);
        assertThat(BCrypt.checkpw(DigestUtils.sha512Hex("fixed1"), account("u2").getPassword())).isTrue();

        // Random mode still stores a BCrypt hash with prefix 2a and cost 10, but the earlier fixed
        // password no longer matches it.
        accountProperties.getPasswordAllocate().setInitMode(AccountProperties.INIT_PASSWORD_MODE_RANDOM);
        assignAccount("t1", "u3", "王五", "13800000003", null);
        assertThat(account("u3").getPassword()).startsWith("$2a$10$");
        assertThat(BCrypt.checkpw(DigestUtils.sha512Hex("fixed1"), account("u3").getPassword())).isFalse();
    }

    @Test
    void randomPasswordsKeepTheConfiguredLengthAndCharacterClasses() {
        AccountProperties.PasswordStrength strength = accountProperties.getPasswordStrength();
        strength.setMinLength(4);
        strength.setMaxLength(7);
        strength.setComplexityRule(new Integer[]{1, 2, 3, 4});
        // Uses fifty draws because one random password could meet the rules by chance. Every draw
        // must be 4 to 7 characters long with a digit, a lower-case letter, an upper-case letter
        // and one other character.
        for (int i = 0; i < 50; i++) {
            String password = randomPasswordGenerator.generate(accountProperties);
            assertThat(password.length()).isBetween(4, 7);
            assertThat(password).containsPattern("[0-9]").containsPattern("[a-z]").containsPattern("[A-Z]").containsPattern("[^0-9a-zA-Z]");
        }
        strength.setComplexityRule(new Integer[]{1});
        // With rule 1 alone, the password is digits only, still 4 to 7 long.
        assertThat(randomPasswordGenerator.generate(accountProperties)).matches("[0-9]{4,7}");

        strength.setMinLength(3);
        strength.setComplexityRule(new Integer[]{1, 2, 3, 4});
        // Four required character classes cannot fit in a minimum length of 3, so the generator
        // refuses with the minimum-length message.
        assertThatThrownBy(() -> randomPasswordGenerator.generate(accountProperties)).hasMessage("密码最小长度不能小于设置的规则数量");
    }

    @Test
    void deleteAccountRemovesTheAccountsOfTheListedUsers() {
        assignAccount("t1", "u1", "张三", "13800000001", null);
        assignAccount("t1", "u2", "李四", "13800000002", null);

        // The data field lists user IDs. The unknown ID does not stop u1 being removed, and u2,
        // which is not listed, stays as it was.
        sendAccountMessage("{\"actionName\":\"deleteAccount\",\"data\":[\"u1\",\"nobody\"]}");

        assertThat(account("u1")).isNull();
        assertThat(account("u2").getLoginName()).isEqualTo("lisi");
    }
}

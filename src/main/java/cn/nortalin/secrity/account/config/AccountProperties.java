/*
 * Holds the account module's configurable settings, bound from properties under the
 * nortalin.security.account prefix. They are grouped into nested objects for login-name
 * allocation, initial passwords, extension rules, password strength, security authentication and
 * abnormal-operation notification. Each group is created eagerly and fills its own constructor
 * defaults, so an unconfigured setting reads as its default; AccountAbnormalNotify, which has no
 * constructor, is the exception. The static constants form the code dictionaries these settings
 * hold. AccountApplicationServiceImpl reads the login-name rule code from here to choose the
 * naming rule.
 */
package cn.nortalin.secrity.account.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.web.context.annotation.RequestScope;

/**
 * Spring Boot binding fills the groups through their setters. Property keys follow the field
 * names, for example nortalin.security.account.login-name-allocate.login-name-auto-generate-rule.
 */
@ConfigurationProperties(prefix = "nortalin.security.account")
@RequestScope
public class AccountProperties {

    /**
     * Initialised at construction, so getLoginNameAllocate returns null only if a setter was given
     * null.
     */
    private LoginNameAllocate loginNameAllocate = new LoginNameAllocate();
    private PasswordAllocate passwordAllocate = new PasswordAllocate();
    private ExtendRule extendRule = new ExtendRule();

    public LoginNameAllocate getLoginNameAllocate(){
        return loginNameAllocate;
    }

    public void setLoginNameAllocate(LoginNameAllocate loginNameAllocate) {
        this.loginNameAllocate = loginNameAllocate;
    }

    public PasswordAllocate getPasswordAllocate() {
        return passwordAllocate;
    }

    public void setPasswordAllocate(PasswordAllocate passwordAllocate) {
        this.passwordAllocate = passwordAllocate;
    }

    public ExtendRule getExtendRule() {
        return extendRule;
    }

    public void setExtendRule(ExtendRule extendRule) {
        this.extendRule = extendRule;
    }

    /**
     * Settings for automatic login-name assignment. The rule code is the value each
     * AccountAssignRule tests in supported, so it is meant to hold one of the
     * LOGINNAME_AUTOGENERATE_RULE_* codes (1, 2, 3 or 20).
     */
    public static class LoginNameAllocate{
        /**
         * @see cn.nortalin.secrity.account.domain.accountgenerator.AccountAssignRule
         */
        private Integer loginNameAutoGenerateRule;
        // 拼音账号防重加缀中不使用的数字，逗号分隔
        private String pinyinNotUseSuffix;

        public LoginNameAllocate() {
            // Defaults to pinyin (1). Changing this default changes which AccountAssignRule the
            // application service picks when nothing is configured.
            this.loginNameAutoGenerateRule = LOGINNAME_AUTOGENERATE_RULE_PINYIN;
            // Kept as one raw comma-separated string. It is not split or validated in this class.
            this.pinyinNotUseSuffix = "4,7";
        }

        public Integer getLoginNameAutoGenerateRule() {
            return loginNameAutoGenerateRule;
        }

        public void setLoginNameAutoGenerateRule(Integer loginNameAutoGenerateRule) {
            this.loginNameAutoGenerateRule = loginNameAutoGenerateRule;
        }

        public String getPinyinNotUseSuffix() {
            return pinyinNotUseSuffix;
        }

        public void setPinyinNotUseSuffix(String pinyinNotUseSuffix) {
            this.pinyinNotUseSuffix = pinyinNotUseSuffix;
        }
    }

    /**
     * Settings for how an initial password is produced. Every field except customBeanName gets a
     * default in the constructor.
     */
    public static class PasswordAllocate{
        // 初始化方式：1-固定 2-随机
        private Integer initMode;
        // 当 initMode = 1 时起作用
        private String initFixedPassword;
        /**
         * Holds a single PASSWORD_COMPLEXTY_* code, whereas PasswordStrength.complexityRule holds
         * an array of codes.
         */
        private Integer initPasswordMatchRule;
        /**
         * Has no default, so it stays null unless it is configured.
         */
        private String customBeanName;

        public PasswordAllocate() {
            // Defaults to fixed mode (1), which makes initFixedPassword the relevant value unless
            // initMode is set to 2 (random) or 20 (custom).
            this.initMode = INIT_PASSWORD_MODE_FIXED;
            this.initFixedPassword = "123456";
            this.initPasswordMatchRule = PASSWORD_COMPLEXTY_NUMBER;
        }

        public Integer getInitMode() {
            return initMode;
        }

        public void setInitMode(Integer initMode) {
            this.initMode = initMode;
        }

        public String getInitFixedPassword() {
            return initFixedPassword;
        }

        public void setInitFixedPassword(String initFixedPassword) {
            this.initFixedPassword = initFixedPassword;
        }

        public Integer getInitPasswordMatchRule() {
            return initPasswordMatchRule;
        }

        public void setInitPasswordMatchRule(Integer initPasswordMatchRule) {
            this.initPasswordMatchRule = initPasswordMatchRule;
        }

        public String getCustomBeanName() {
            return customBeanName;
        }

        public void setCustomBeanName(String customBeanName) {
            this.customBeanName = customBeanName;
        }
    }
    /**
     * These switches use the STATUS_ENABLE_YES and STATUS_ENABLE_NO codes, 1 and 2, rather than
     * booleans or 0 and 1.
     */
    public static class ExtendRule{
        private Integer firstLoginUpdateForce;
        private Integer accountAllocatedNotifyUser;
        private Integer accountAllocatedNotifyUserMode;

        public ExtendRule() {
            this.firstLoginUpdateForce = STATUS_ENABLE_NO;
            accountAllocatedNotifyUser = STATUS_ENABLE_NO;
            // SMS (1) is preset as the notification mode, even though notification itself defaults
            // to off (2). Email would be 2.
            accountAllocatedNotifyUserMode = ALLOCATE_NOTIFY_USER_MODE_SMS;
        }

        public Integer getFirstLoginUpdateForce() {
            return firstLoginUpdateForce;
        }

        public void setFirstLoginUpdateForce(Integer firstLoginUpdateForce) {
            this.firstLoginUpdateForce = firstLoginUpdateForce;
        }

        public Integer getAccountAllocatedNotifyUser() {
            return accountAllocatedNotifyUser;
        }

        public void setAccountAllocatedNotifyUser(Integer accountAllocatedNotifyUser) {
            this.accountAllocatedNotifyUser = accountAllocatedNotifyUser;
        }

        public Integer getAccountAllocatedNotifyUserMode() {
            return accountAllocatedNotifyUserMode;
        }

        public void setAccountAllocatedNotifyUserMode(Integer accountAllocatedNotifyUserMode) {
            this.accountAllocatedNotifyUserMode = accountAllocatedNotifyUserMode;
        }
    }


    //基本字典

    public static final Integer STATUS_ENABLE_YES = 1;
    /**
     * Yes is 1 and no is 2, so a value of 0 matches neither. STATUS_YES and STATUS_NO further down
     * repeat the same two values for the security settings.
     */
    public static final Integer STATUS_ENABLE_NO = 2;

    /**
     * 自动取得的账号类型：业务账号
     */
    public static final Integer AUTO_ALLOCATE_USERTYPE_BUSINESS = 1;

    /**
     * 自动取得的账号类型：管理账号
     */
    public static final Integer AUTO_ALLOCATE_USERTYPE_MANAGE = 2;

    /**
     * 账号自动生成规则：拼音账号
     */
    public static final Integer LOGINNAME_AUTOGENERATE_RULE_PINYIN = 1;

    /**
     * 账号自动生成规则：手机号作为账号
     */
    public static final Integer LOGINNAME_AUTOGENERATE_RULE_MOBILE = 2;

    /**
     * 账号自动生成规则：邮箱作为账号
     */
    public static final Integer LOGINNAME_AUTOGENERATE_RULE_EMAIL = 3;

    /**
     * 账号自动生成规则：自定义
     */
    public static final Integer LOGINNAME_AUTOGENERATE_RULE_CUSTOM = 20;

    /**
     * 密码的初始化方式：固定密码
     */
    public static final Integer INIT_PASSWORD_MODE_FIXED = 1;

    /**
     * 密码的初始化方式：随机密码
     */
    public static final Integer INIT_PASSWORD_MODE_RANDOM = 2;

    /**
     * 密码的初始化方式：自定义
     */
    public static final Integer INIT_PASSWORD_MODE_CUSTOM = 20;

    /**
     * 初始化密码时的复杂度：数字
     */
    public static final Integer PASSWORD_COMPLEXTY_NUMBER = 1;

    /**
     * 初始化密码时的复杂度：小写字母
     */
    public static final Integer PASSWORD_COMPLEXTY_LETTER_LOWERCASE = 2;

    /**
     * 初始化密码时的复杂度：大写字母
     */
    public static final Integer PASSWORD_COMPLEXTY_LETTER_UPPER = 3;

    /**
     * 初始化密码时的复杂度：特殊字符
     */
    public static final Integer PASSWORD_COMPLEXTY_SPECIAL = 4;

    /**
     * 分配账号后通知用户的方式：短信
     */
    public static final Integer ALLOCATE_NOTIFY_USER_MODE_SMS = 1;

    /**
     * 分配账号后通知用户的方式：邮件
     */
    public static final Integer ALLOCATE_NOTIFY_USER_MODE_EMAIL = 2;


    //安全策略字典类
    /**
     * 是否启用：是
     */
    public static final Integer STATUS_YES = 1;

    /**
     * 是否启用：否
     */
    public static final Integer STATUS_NO = 2;

    /**
     * 安全认证场景：密码重置
     */
    public static final Integer AUTHENTICATION_SCENE_RESET_PASSWORD = 1;
    /**
     * 安全认证场景：更换手机
     */
    public static final Integer AUTHENTICATION_SCENE_MODIFY_MOBILE = 2;
    /**
     * 安全认证场景：更换邮箱
     */
    public static final Integer AUTHENTICATION_SCENE_MODIFY_EMAIL = 3;
    /**
     * 安全认证方式：登录密码验证
     */
    public static final Integer AUTHENTICATION_MODE_PASSWORD = 1;
    /**
     * 安全认证方式：短信验证码验证
     */
    public static final Integer AUTHENTICATION_MODE_MOBILE = 2;
    /**
     * 安全认证方式：邮箱验证码验证
     */
    public static final Integer AUTHENTICATION_MODE_EMAIL = 3;
    /**
     * 安全认证方式：自定义
     */
    public static final Integer AUTHENTICATION_MODE_CUSTOM = 20;



    //异常通知字典类
    /**
     * 异常操作通知场景：账户登录失败次数超标
     */
    public static final Integer NOTIFY_SCENE_LOGIN_FAIL = 1;

    /**
     * 异常操作通知场景：账户被锁
     */
    public static final Integer NOTIFY_SCENE_ACCOUNT_LOCK = 2;

    /**
     * 异常操作通知场景：密码重置
     */
    public static final Integer NOTIFY_SCENE_RESET_PASSWORD = 3;

    /**
     * 异常操作通知场景：修改手机
     */
    public static final Integer NOTIFY_SCENE_MODIFY_MOBILE = 4;

    /**
     * 异常操作通知场景：修改邮箱
     */
    public static final Integer NOTIFY_SCENE_MODIFY_EMAIL = 5;

    /**
     * 异常操作通知对象：账户持有者
     */
    public static final Integer NOTIFY_TARGET_ACCOUNT_OWNER = 1;

    /**
     * 异常操作通知对象：自定义
     */
    public static final Integer NOTIFY_TARGET_CUSTOM = 20;

    /**
     * 异常操作通知方式：短信
     */
    public static final Integer NOTIFY_WAY_SMS = 1;
    /**
     * 异常操作通知方式：邮件
     */
    public static final Integer NOTIFY_WAY_EMAIL = 2;
    /**
     * 异常操作通知方式：平台消息通知
     */
    public static final Integer NOTIFY_WAY_MESSAGE = 3;

    /**
     * 密码加密类型：MD5
     */
    public static final String PASSWORD_ENCODE_TYPE_MD5 = "md5";
    /**
     * 密码加密类型：SHA-1
     */
    public static final String PASSWORD_ENCODE_TYPE_SHA1 = "SHA-1";
    /**
     * 密码加密类型：SHA-512
     */
    public static final String PASSWORD_ENCODE_TYPE_SHA512 = "SHA-512";

    /**
     * 密码强度
     */
    private PasswordStrength passwordStrength = new PasswordStrength();
    /**
     * 安全认证规则
     */
    private SecurityRule securityRule = new SecurityRule();
    /**
     * 异常操作通知规则
     */
    private AccountAbnormalNotify accountAbnormalNotify = new AccountAbnormalNotify();

    /**
     * This and the other group getters return the live nested objects. A caller that changes one
     * of their fields changes this instance's settings.
     */
    public PasswordStrength getPasswordStrength() {
        return passwordStrength;
    }

    public void setPasswordStrength(PasswordStrength passwordStrength) {
        this.passwordStrength = passwordStrength;
    }

    public SecurityRule getSecurityRule() {
        return securityRule;
    }

    public void setSecurityRule(SecurityRule securityRule) {
        this.securityRule = securityRule;
    }

    public AccountAbnormalNotify getAccountAbnormalNotify() {
        return accountAbnormalNotify;
    }

    public void setAccountAbnormalNotify(AccountAbnormalNotify accountAbnormalNotify) {
        this.accountAbnormalNotify = accountAbnormalNotify;
    }

    /**
     * Defaults allow 6 to 10 characters, digits only, with md5 as the encode type. minLength and
     * maxLength are stored independently of each other.
     */
    public static class PasswordStrength{
//        包括最小长度和最大长度（默认最小长度为6，最大长度为10）、复杂度及加密方式；
        private Integer minLength;
        private Integer maxLength;
        /**
         * An array of PASSWORD_COMPLEXTY_* codes (1 digits, 2 lowercase, 3 uppercase, 4 special).
         * Several codes can be combined, for example {1, 2} for digits plus lowercase letters.
         */
        private Integer[] complexityRule;
        /**
         * Holds one of the PASSWORD_ENCODE_TYPE_* strings: md5, SHA-1 or SHA-512.
         */
        private String encodeType;

        public PasswordStrength() {
            encodeType = PASSWORD_ENCODE_TYPE_MD5;
            minLength = 6;
            maxLength = 10;
            complexityRule = new Integer[]{PASSWORD_COMPLEXTY_NUMBER};
        }

        public String getEncodeType() {
            return encodeType;
        }

        public void setEncodeType(String encodeType) {
            this.encodeType = encodeType;
        }

        public Integer getMinLength() {
            return minLength;
        }

        public void setMinLength(Integer minLength) {
            this.minLength = minLength;
        }

        public Integer getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(Integer maxLength) {
            this.maxLength = maxLength;
        }

        /**
         * Returns the internal array itself, not a copy, so edits made by a caller change the
         * stored rule.
         */
        public Integer[] getComplexityRule() {
            return complexityRule;
        }

        public void setComplexityRule(Integer[] complexityRule) {
            this.complexityRule = complexityRule;
        }
    }

    /**
     * Security-authentication settings. Scenes and modes are arrays of the AUTHENTICATION_SCENE_*
     * and AUTHENTICATION_MODE_* codes, and the switches use codes 1 and 2.
     */
    public static class SecurityRule{
        /**
         * 安全认证场景
         */
        private Integer[] authenticationScene;
        /**
         * 可用的安全认证方式
         */
        private Integer[] authenticationMode;

        /**
         * 修改手机/邮箱，是否必须经过安全认证才能修改
         */
        private Integer modifyIsCheck;
        /**
         * 是否定期修改密码
         */
        private Integer changePasswordRegularly;
        /**
         * 修改密码周期（单位：天）
         */
        private Integer changePasswordCycleDays;

        public SecurityRule() {
            // By default only password reset (1) is a scene that requires authentication.
            authenticationScene = new Integer[]{AUTHENTICATION_SCENE_RESET_PASSWORD};
            // By default the offered modes are SMS code (2) and email code (3); login-password
            // verification (1) is not among them.
            authenticationMode = new Integer[]{AUTHENTICATION_MODE_MOBILE,AUTHENTICATION_MODE_EMAIL};
            modifyIsCheck = STATUS_ENABLE_NO;
            changePasswordRegularly = STATUS_ENABLE_YES;
            // The cycle is counted in days. It defaults to 90, paired with changePasswordRegularly
            // set to yes (1).
            changePasswordCycleDays = 90;
        }

        public Integer[] getAuthenticationScene() {
            return authenticationScene;
        }

        public void setAuthenticationScene(Integer[] authenticationScene) {
            this.authenticationScene = authenticationScene;
        }

        public Integer[] getAuthenticationMode() {
            return authenticationMode;
        }

        public void setAuthenticationMode(Integer[] authenticationMode) {
            this.authenticationMode = authenticationMode;
        }

        public Integer getModifyIsCheck() {
            return modifyIsCheck;
        }

        public void setModifyIsCheck(Integer modifyIsCheck) {
            this.modifyIsCheck = modifyIsCheck;
        }

        public Integer getChangePasswordRegularly() {
            return changePasswordRegularly;
        }

        public void setChangePasswordRegularly(Integer changePasswordRegularly) {
            this.changePasswordRegularly = changePasswordRegularly;
        }

        public Integer getChangePasswordCycleDays() {
            return changePasswordCycleDays;
        }

        public void setChangePasswordCycleDays(Integer changePasswordCycleDays) {
            this.changePasswordCycleDays = changePasswordCycleDays;
        }
    }

    /**
     * Has no constructor, so enable and all three arrays stay null until configured. Readers have
     * to treat null as unset rather than as a default.
     */
    public static class AccountAbnormalNotify{
        //		账号遭遇登陆失败、账户锁定等异常时，为用户发送信息提醒
        /**
         * 开关
         */
        private Integer enable;

        /**
         * 异常操作场景，如登陆失败次数超标、账号锁定、重置密码操作
         */
        private Integer[] notifyScene;
        /**
         * 异常操作通知对象，如持有者、指定的用户账号
         */
        private Integer[] notifyTarget;
        /**
         * 异常操作通知方式：短信、邮件、平台通知消息
         */
        private Integer[] notifyWay;

        public Integer getEnable() {
            return enable;
        }

        public void setEnable(Integer enable) {
            this.enable = enable;
        }

        /**
         * Holds NOTIFY_SCENE_* codes 1 to 5, such as 2 for a locked account. The array is returned
         * without copying.
         */
        public Integer[] getNotifyScene() {
            return notifyScene;
        }

        public void setNotifyScene(Integer[] notifyScene) {
            this.notifyScene = notifyScene;
        }

        public Integer[] getNotifyTarget() {
            return notifyTarget;
        }

        public void setNotifyTarget(Integer[] notifyTarget) {
            this.notifyTarget = notifyTarget;
        }

        /**
         * Holds NOTIFY_WAY_* codes: 1 SMS, 2 email, 3 platform message. Several ways can be listed
         * at once.
         */
        public Integer[] getNotifyWay() {
            return notifyWay;
        }

        public void setNotifyWay(Integer[] notifyWay) {
            this.notifyWay = notifyWay;
        }
    }
}

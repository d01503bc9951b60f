/*
 * Lists the query keys a caller may place in the accountQuery parameter, and documents each with a
 * name, description and value type through ProxyField. Each constant name is also a paramMap key
 * that AccountQueryBean reads. The names must stay equal to those keys for the documented filters
 * to take effect.
 */
package cn.nortalin.secrity.account.domain.service;

import cn.nortalin.servicedoc.annotations.ProxyField;
import cn.nortalin.servicedoc.annotations.ProxyInterfaceParam;

@ProxyInterfaceParam(paramName = "accountQuery")
public enum AccountQueryConstant {

    @ProxyField(name = "tenantID",description = "租户标识",type = String.class)
    tenantID,
    @ProxyField(name = "type",description = "账号类型，1为业务用户，2为管理用户",type = String.class)
    type,
    @ProxyField(name = "loginName",description = "登录账号",type = String.class)
    loginName,
    @ProxyField(name = "email",description = "邮箱地址",type = String.class)
    email,
    @ProxyField(name = "workerNum",description = "工号",type = String.class)
    workerNum,
    @ProxyField(name = "enabled",description = "账号状态，0为未锁定，1为锁定（无法登录）",type = Integer.class)
    enabled,
    @ProxyField(name = "locked",description = "锁定状态，0 为启用 1为禁用",type = Integer.class)
    locked,
    @ProxyField(name = "mobile",description = "手机事情",type = Integer.class)
    mobile,

}

/*
 * Exposes account administration over HTTP: a filtered, paged account list, four status changes
 * (enable, disable, lock, unlock), password reset and change, and a password-rule lookup. Each
 * handler takes Spring-bound request parameters or a model object, passes them unchanged to the
 * proxy and wraps the return value in a JsonObject, or in a JsonPageObject for the list. The
 * controller keeps no state besides the proxy reference, so the endpoints can be called in any
 * order. Only JsonException is converted to a response body; any other exception leaves the
 * handler and is left to Spring's error handling.
 */
package cn.nortalin.secrity.account.web;

import cn.nortalin.secrity.account.web.json.pack1.ListAccountResponse;
import cn.nortalin.secrity.account.web.model.DisableAccountModel;
import cn.nortalin.secrity.account.web.model.EnableAccountModel;
import cn.nortalin.secrity.account.web.model.LockAccountModel;
import cn.nortalin.secrity.account.web.model.ResetPwdAccountModel;
import cn.nortalin.secrity.account.web.model.UnlockAccountModel;
import cn.nortalin.secrity.account.web.model.UpdatePasswordModel;

import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.web.annotation.ModelOperate;
import com.goldgov.nortalin.web.annotation.ModelResource;
import com.goldgov.nortalin.web.exception.JsonException;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.json.JsonPageObject;
import com.goldgov.nortalin.web.swagger.ApiField;
import com.goldgov.nortalin.web.swagger.ApiParamRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * REST endpoints for accounts. Each one delegates to AccountControllerProxy. A JsonException is
 * turned into a JsonObject carrying its data, code and message, so these errors return as a
 * response body instead of propagating.
 */
@RestController
@RequestMapping
@Api(tags = "账号")
@ModelResource
public class AccountController{

    /**
     * Assigned only in the constructor and never reassigned in this class, so every request goes
     * through the same proxy reference.
     */
    private AccountControllerProxy accountControllerProxy;

    /**
     * The proxy is injected through the constructor and is the only collaborator.
     */
    @Autowired
    public AccountController(AccountControllerProxy accountControllerProxy){
        this.accountControllerProxy=accountControllerProxy;
    }

    @GetMapping("/account/listAccount")
    @ApiOperation("01-账号列表")
    @ModelOperate(name="01-账号列表")
    @ApiParamRequest({
    // Every filter is optional. Status and type filters use the Integer codes documented here:
    // enabled 0/1, locked 0/1, type 1 business or 2 admin.
    @ApiField(name = "loginName",value = "登录账号",paramType = "query"),@ApiField(name = "mobile",value = "手机号",paramType = "query"),@ApiField(name = "email",value = "邮件地址",paramType = "query"),@ApiField(name = "workerNum",value = "工号",paramType = "query"),@ApiField(name = "enabled",value = "启用状态 0 为启用 1为禁用",paramType = "query"),@ApiField(name = "locked",value = "锁定状态 0为未锁定 1为锁定",paramType = "query"),@ApiField(name = "type",value = "账号类型 1 业务用户 2管理员用户",paramType = "query"),@ApiField(name = "tenantID",value = "租户id",paramType = "query")
})
    public JsonObject listAccount(@RequestParam(name="loginName",required = false) String loginName,
 @RequestParam(name="mobile",required = false) String mobile,
 @RequestParam(name="email",required = false) String email,
 @RequestParam(name="workerNum",required = false) String workerNum,
 @RequestParam(name="enabled",required = false) Integer enabled,
 @RequestParam(name="locked",required = false) Integer locked,
 @RequestParam(name="type",required = false) Integer type,
 @RequestParam(name="tenantID",required = false) String tenantID,@ApiIgnore Page page){
        // The framework binds page, and Swagger hides it. The same Page goes to the proxy and then
        // to JsonPageObject, so the paging data in the response comes from that one object.
        try{
            // The arguments are positional and must follow the proxy's parameter order; enabled,
            // locked and type are all Integer, so swapping two of them would still compile but
            // filter on the wrong field.
            List<ListAccountResponse> jsonValue = accountControllerProxy.listAccount(loginName,mobile,email,workerNum,enabled,locked,type,tenantID,page);
            // The wrapper is built only after the proxy call returns, so it reads page after the
            // proxy has used it for this query.
            return new JsonPageObject(page,jsonValue);
        }catch(JsonException e){
            // The three-argument constructor copies the exception's data, code and message into
            // the response; the success paths use only data.
            return new JsonObject(e.getData(),e.getCode(),e.getMessage());
        }
    }

    /**
     * The four status endpoints (enable, disable, lock, unlock) use the same parameter shape,
     * loginNames plus tenantID, and differ only in model class and proxy method. Changing one
     * therefore does not change the others.
     */
    @PutMapping("/account/enableAccount")
    @ApiOperation("02-启用账号")
    @ModelOperate(name="02-启用账号")
    @ApiParamRequest({
    // The model has no @RequestBody, so Spring binds loginNames and tenantID from query or form
    // parameters into its fields.
    @ApiField(name = "loginNames",value = "登录账号",paramType = "query"),@ApiField(name = "tenantID",value = "租户id",paramType = "query")
})
    public JsonObject enableAccount(EnableAccountModel enableAccountModel){
        try{
            // The single-argument JsonObject puts whatever the proxy returns into the response
            // data, without a code or message of its own.
            return new JsonObject(accountControllerProxy.enableAccount(enableAccountModel));
        }catch(JsonException e){
            return new JsonObject(e.getData(),e.getCode(),e.getMessage());
        }
    }

    @PutMapping("/account/disableAccount")
    @ApiOperation("03-停用账号")
    @ModelOperate(name="03-停用账号")
    @ApiParamRequest({
    // Same loginNames and tenantID pair as enableAccount; binding again fills the
    // DisableAccountModel fields from query or form parameters.
    @ApiField(name = "loginNames",value = "登录账号",paramType = "query"),@ApiField(name = "tenantID",value = "租户id",paramType = "query")
})
    public JsonObject disableAccount(DisableAccountModel disableAccountModel){
        try{
            // A JsonException from the proxy still produces a normal return value, so the client
            // sees its code and message in the body instead of an exception.
            return new JsonObject(accountControllerProxy.disableAccount(disableAccountModel));
        }catch(JsonException e){
            return new JsonObject(e.getData(),e.getCode(),e.getMessage());
        }
    }

    @PutMapping("/account/lockAccount")
    @ApiOperation("04-锁定账号")
    @ModelOperate(name="04-锁定账号")
    @ApiParamRequest({
    // Lock takes the same two documented parameters as the other status endpoints.
    @ApiField(name = "loginNames",value = "登录账号",paramType = "query"),@ApiField(name = "tenantID",value = "租户id",paramType = "query")
})
    public JsonObject lockAccount(LockAccountModel lockAccountModel){
        try{
            // The proxy's return value is wrapped as response data unchanged.
            return new JsonObject(accountControllerProxy.lockAccount(lockAccountModel));
        }catch(JsonException e){
            return new JsonObject(e.getData(),e.getCode(),e.getMessage());
        }
    }

    @PutMapping("/account/unlockAccount")
    @ApiOperation("05-解锁账号")
    @ModelOperate(name="05-解锁账号")
    @ApiParamRequest({
    // Unlock mirrors lockAccount's parameters, so a client can reverse a lock with the same
    // loginNames and tenantID it sent before.
    @ApiField(name = "loginNames",value = "登录账号",paramType = "query"),@ApiField(name = "tenantID",value = "租户id",paramType = "query")
})
    public JsonObject unlockAccount(UnlockAccountModel unlockAccountModel){
        try{
            // As in the other handlers, the proxy's result is passed through untouched.
            return new JsonObject(accountControllerProxy.unlockAccount(unlockAccountModel));
        }catch(JsonException e){
            return new JsonObject(e.getData(),e.getCode(),e.getMessage());
        }
    }

    @PutMapping("/account/resetPwdAccount")
    @ApiOperation("06-重置密码")
    @ModelOperate(name="06-重置密码")
    @ApiParamRequest({
    // Only loginNames and tenantID are documented here; no password value is listed as an input to
    // this endpoint.
    @ApiField(name = "loginNames",value = "登录账号",paramType = "query"),@ApiField(name = "tenantID",value = "租户id",paramType = "query")
})
    public JsonObject resetPwdAccount(ResetPwdAccountModel resetPwdAccountModel){
        try{
            // The proxy receives the whole bound model and decides what the reset produces; this
            // method returns that result as data.
            return new JsonObject(accountControllerProxy.resetPwdAccount(resetPwdAccountModel));
        }catch(JsonException e){
            return new JsonObject(e.getData(),e.getCode(),e.getMessage());
        }
    }

    /**
     * The account is chosen by userId, and the proxy receives oldPwd and newPwd together.
     */
    @PutMapping("/account/updatePassword")
    @ApiOperation("07-修改密码")
    @ModelOperate(name="07-修改密码")
    @ApiParamRequest({
    // Unlike the status endpoints, this one documents four parameters, and all four are bound as
    // query parameters into UpdatePasswordModel.
    @ApiField(name = "oldPwd",value = "旧密码",paramType = "query"),@ApiField(name = "userId",value = "用户id",paramType = "query"),@ApiField(name = "newPwd",value = "新密码",paramType = "query"),@ApiField(name = "tenantID",value = "租户id",paramType = "query")
})
    public JsonObject updatePassword(UpdatePasswordModel updatePasswordModel){
        try{
            // Any rejection by the proxy must arrive as a JsonException to reach the client as a
            // coded response; other exceptions escape this method.
            return new JsonObject(accountControllerProxy.updatePassword(updatePasswordModel));
        }catch(JsonException e){
            return new JsonObject(e.getData(),e.getCode(),e.getMessage());
        }
    }

    /**
     * Takes no parameters; the rule returned depends only on the proxy.
     */
    @GetMapping("/account/getPasswordRule")
    @ApiOperation("08-获得密码规则")
    @ModelOperate(name="08-获得密码规则")
    @ApiParamRequest({

})
    public JsonObject getPasswordRule(){
        try{
            // This GET has an empty @ApiParamRequest and binds no request data, so every call goes
            // to the proxy with no arguments.
            return new JsonObject(accountControllerProxy.getPasswordRule());
        }catch(JsonException e){
            return new JsonObject(e.getData(),e.getCode(),e.getMessage());
        }
    }

}

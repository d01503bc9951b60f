/*
 * Exposes the application-management web endpoints: creating, listing with paging, updating,
 * fetching, enabling or disabling, deleting and resetting the secret of applications, plus
 * updating and viewing their client details. Each handler takes input that Spring has bound from
 * the request and passes it to one matching method of BaseAppControllerProxy. It then wraps the
 * result in a JsonObject. The proxy reference is the only state the handlers share. Two handlers
 * read a JSON body, three bind request parameters onto a model object, and the remaining five take
 * plain request parameters.
 */
package cn.nortalin.secrity.baseapp.web;

import cn.nortalin.secrity.baseapp.web.json.pack2.ListBaseAppResponse;
import cn.nortalin.secrity.baseapp.web.model.AddBaseAppModel;
import cn.nortalin.secrity.baseapp.web.model.RestSecretModel;
import cn.nortalin.secrity.baseapp.web.model.UpdateBaseAppModel;
import cn.nortalin.secrity.baseapp.web.model.UpdateClientDetailsModel;
import cn.nortalin.secrity.baseapp.web.model.UpdateStatusModel;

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
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * Every endpoint delegates to the proxy. Only a JsonException is caught; its data, code and
 * message become the JSON error response. Any other exception propagates out of the controller.
 */
@RestController
@RequestMapping
@Api(tags="应用管理")
@ModelResource
public class BaseAppController {

    /**
     * Assigned once in the constructor and never reassigned in this class, so every request thread
     * uses the same proxy instance.
     */
    private BaseAppControllerProxy baseAppControllerProxy;

    /**
     * The proxy is the only dependency and is supplied through the constructor.
     */
    @Autowired
    public BaseAppController (BaseAppControllerProxy baseAppControllerProxy){
        this.baseAppControllerProxy = baseAppControllerProxy;
    }

    @PostMapping("/app/addBaseApp")
    @ApiOperation(value="01-增加应用信息")
    @ModelOperate(name = "01-增加应用信息")
    @ApiParamRequest({
    // These entries only describe the fields for Swagger. Because of @RequestBody, the actual
    // values are read from the JSON request body, not from the query string.
    @ApiField(name="appDescribe", value="应用描述信息" , paramType = "query"  ),
    @ApiField(name="appName", value="应用名称" , paramType = "query"  ),
    @ApiField(name="appNameEn", value="应用英文名称" , paramType = "query"  ),
    @ApiField(name="appOS", value="手机应用系统类型 android 安卓 IOS苹果" , paramType = "query"  ),
    @ApiField(name="appOwner", value="应用负责人" , paramType = "query"  ),
    @ApiField(name="appType", value="应用类型 pc-server PC网站，client-server 服务器应用，mobile 手机应用，" , paramType = "query"  ),
    @ApiField(name="ownerContact", value="联系方式" , paramType = "query"  ),
    @ApiField(name="status", value="应用启用状态 0为启用，1为禁用" , paramType = "query"  )
})
    public JsonObject addBaseApp(@RequestBody AddBaseAppModel addBaseAppModel){
        try{
            // On success the proxy's return value becomes the payload through the single-argument
            // JsonObject constructor, so the response code is whatever that constructor sets by
            // default.
            return new JsonObject(baseAppControllerProxy.addBaseApp(addBaseAppModel));
        }catch (JsonException e){
            // The arguments are data, code and message, in that order, taken unchanged from the
            // exception.
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }

    @GetMapping("/app/listBaseApp")
    @ApiOperation(value="02-查询应用信息")
    @ModelOperate(name = "02-查询应用信息")
    @ApiParamRequest({
    @ApiField(name="appName", value="应用名称" , paramType = "query"  ),
    @ApiField(name="appKey", value="应用Key或是clientId" , paramType = "query"  ),
    @ApiField(name="appId", value="应用Id" , paramType = "query"  )
})
    public JsonObject listBaseApp(@RequestParam(value = "appName", required = false)String appName, @RequestParam(value = "appKey", required = false)String appKey, @RequestParam(value = "appId", required = false)String appId, @ApiIgnore Page page){
        // All three filters are optional and are passed as null when absent, so the proxy decides
        // whether a missing filter means "match anything". Page is filled by some other argument
        // resolver, and @ApiIgnore only keeps it out of the Swagger parameter list.
        try{
            // The same Page instance goes to the proxy and then into the response. Whatever the
            // proxy sets on it is what the client sees, so the proxy call must come first.
            List<ListBaseAppResponse> jsonValue = baseAppControllerProxy.listBaseApp(appName, appKey, appId, page);
            // The method is declared to return JsonObject, so JsonPageObject must be a subtype of
            // it. This lets the paged response and the error response share one return type.
            return new JsonPageObject(page, jsonValue);
        }catch (JsonException e){
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }

    /**
     * Uses PUT with a JSON body. As with creation, the ApiField list is documentation, and appId
     * is expected inside the body alongside the other fields.
     */
    @PutMapping("/app/updateBaseApp")
    @ApiOperation(value="03-更新应用信息")
    @ModelOperate(name = "03-更新应用信息")
    @ApiParamRequest({
    @ApiField(name="appDescribe", value="应用描述信息" , paramType = "query"  ),
    @ApiField(name="appName", value="应用名称" , paramType = "query"  ),
    @ApiField(name="appNameEn", value="应用英文名称" , paramType = "query"  ),
    @ApiField(name="appOS", value="手机应用系统类型 android 安卓 IOS苹果" , paramType = "query"  ),
    @ApiField(name="appOwner", value="应用负责人" , paramType = "query"  ),
    @ApiField(name="appType", value="应用类型 pc-server PC网站，client-server 服务器应用，mobile 手机应用" , paramType = "query"  ),
    @ApiField(name="ownerContact", value="联系方式" , paramType = "query"  ),
    @ApiField(name="status", value="应用启用状态 0为启用，1为禁用" , paramType = "query"  ),
    @ApiField(name="appId", value="应用ID" , paramType = "query"  )
})
    public JsonObject updateBaseApp(@RequestBody UpdateBaseAppModel updateBaseAppModel){
        try{
            return new JsonObject(baseAppControllerProxy.updateBaseApp(updateBaseAppModel));
        }catch (JsonException e){
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }

    /**
     * With required = true, Spring rejects a request that has no appId parameter before this
     * method runs, so the proxy is never called with that parameter missing.
     */
    @GetMapping("/app/getBaseApp")
    @ApiOperation(value="04-根据appId查询应用信息")
    @ModelOperate(name = "04-根据appId查询应用信息")
    @ApiParamRequest(
            @ApiField(name="appId", value="应用ID" , paramType = "query"  ))
    public JsonObject getBaseApp(@RequestParam(value = "appId", required = true)String appId){
        try{
            return new JsonObject(baseAppControllerProxy.getBaseApp(appId));
        }catch (JsonException e){
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }


    @PutMapping(value = "/app/updateStatus")
    @ApiOperation(value="05-更新应用状态")
    @ModelOperate(name = "05-更新应用状态")
    @ApiParamRequest({
            @ApiField(name="appId", value="应用ID" , paramType = "query"  ),
            @ApiField(name="status", value="应用启用状态 0为启用，1为禁用" , paramType = "query"  )
    })
    public JsonObject updateStatus(UpdateStatusModel updateStatusModel){
        try {
            return new JsonObject(baseAppControllerProxy.updateStatus(updateStatusModel));
        }catch (JsonException e){
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }


    /**
     * Spring converts the appIds parameter into a list from either a comma-separated value or
     * repeated parameters. Both appIds=a,b and appIds=a&appIds=b give [a, b], and the whole list
     * goes to the proxy in one call.
     */
    @DeleteMapping(value = "/app/deleteBaseApp")
    @ApiOperation(value="06-删除应用信息")
    @ModelOperate(name = "06-删除应用信息")
    @ApiParamRequest(
            @ApiField(name="appIds", value="appID集合" , paramType = "query"  ))
    public JsonObject deleteBaseApp(@RequestParam(value = "appIds", required = true) List<String> appIds){
        try {
            return new JsonObject(baseAppControllerProxy.deleteBaseApp(appIds));
        }catch (JsonException e) {
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }


    /**
     * Like updateStatus, the model is bound from request parameters, so appId must be sent as a
     * query or form parameter rather than in a JSON body.
     */
    @PostMapping(value = "/app/restSecret")
    @ApiOperation(value="07-重置keySecret值")
    @ModelOperate(name = "07-重置keySecret值")
    @ApiParamRequest(
            @ApiField(name="appId", value="应用Id" , paramType = "query"  ))
    public JsonObject restSecret(RestSecretModel restSecretModel){
        try {
            return new JsonObject(baseAppControllerProxy.restSecret(restSecretModel));
        }catch (JsonException e) {
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }


    /**
     * All client-detail fields are bound from request parameters onto UpdateClientDetailsModel.
     * The numeric validity values must therefore be convertible from their parameter strings,
     * otherwise Spring records a binding error before the proxy is reached.
     */
    @PostMapping(value = "/app/updateClientDetails")
    @ApiOperation(value="08-更新ClientDetails信息")
    @ModelOperate(name = "08-更新ClientDetails信息")
    @ApiParamRequest({
            @ApiField(name="appId", value="应用Id" , paramType = "query"  ),
            @ApiField(name="clientId", value="应用appKey或是clientId" , paramType = "query"  ),
            @ApiField(name="resourceIds", value="应用可访问的资源ID集合" , paramType = "query"  ),
            @ApiField(name="scopes", value="应用可访问的scopes集合" , paramType = "query"  ),
            @ApiField(name="grantTypes", value="应用的授权类型" , paramType = "query"  ),
            @ApiField(name="authorities", value="应用client授权角色" , paramType = "query"  ),
            @ApiField(name="accessTokenValiditySeconds", value="accessToken过期时间（秒）" , paramType = "query"  ),
            @ApiField(name="refreshTokenValiditySeconds", value="refreshToken过期时间（秒）" , paramType = "query"  ),
            @ApiField(name="redirectUris", value="应用client的注册回调地址，多个用逗号分隔" , paramType = "query"  )
    })
    public JsonObject updateClientDetails(UpdateClientDetailsModel updateClientDetailsModel){
        // Token validity fields arrive as request parameters. BaseAppBean holds the defaults of
        // 7200 and 604800 seconds.
        try {
            return new JsonObject(baseAppControllerProxy.updateClientDetails(updateClientDetailsModel));
        }catch (JsonException e) {
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }


    /**
     * Returns the same client-details information as viewClientDetailsByClientId, but it is looked
     * up by the application's appId instead of its clientId.
     */
    @GetMapping(value = "/app/viewClientDetailsByAppId")
    @ApiOperation(value="09-根据appId查询ClientDetails信息")
    @ModelOperate(name = "09-根据appId查询ClientDetails信息")
    @ApiParamRequest(
            @ApiField(name="appId", value="应用Id" , paramType = "query"  ))
    public JsonObject viewClientDetailsByAppId(@RequestParam(value = "appId", required = true) String appId){
        try {
            return new JsonObject(baseAppControllerProxy.viewClientDetailsByAppId(appId));
        }catch (JsonException e) {
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }


    /**
     * The counterpart of viewClientDetailsByAppId, keyed by clientId. Per the field description,
     * clientId is the same value as the application's appKey.
     */
    @GetMapping(value = "/app/viewClientDetailsByClientId")
    @ApiOperation(value="10-根据clientId查询ClientDetails信息")
    @ModelOperate(name = "10-根据clientId查询ClientDetails信息")
    @ApiParamRequest(
            @ApiField(name="clientId", value="应用appKey或是clientId" , paramType = "query"  ))
    public JsonObject viewClientDetailsByClientId(@RequestParam(value = "clientId", required = true) String clientId){
        try {
            // Like the other handlers, any result from the proxy is wrapped unchanged, and only a
            // JsonException is turned into an error response here.
            return new JsonObject(baseAppControllerProxy.viewClientDetailsByClientId(clientId));
        }catch (JsonException e) {
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }
    }

}

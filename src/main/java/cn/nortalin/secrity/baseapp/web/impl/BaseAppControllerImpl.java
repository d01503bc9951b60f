/*
 * Adapts web-layer request models to the base-app application service and maps the service's
 * results back into response objects. Each method copies request fields into a domain BaseApp or
 * an OAuth2 BaseClientDetails, calls the service, then builds a response from what the service
 * returned or from the locally changed object. Several methods turn a service failure into a
 * JsonException that carries only the message. The component keeps no state besides the injected
 * service, so no call order is required between methods.
 */
package cn.nortalin.secrity.baseapp.web.impl;

import cn.nortalin.secrity.baseapp.application.BaseAppApplicationService;
import cn.nortalin.secrity.baseapp.domain.entity.BaseApp;
import cn.nortalin.secrity.baseapp.domain.exception.BaseAppException;
import cn.nortalin.secrity.baseapp.utils.BeanConvertUtils;
import cn.nortalin.secrity.baseapp.web.BaseAppControllerProxy;
import cn.nortalin.secrity.baseapp.web.json.pack1.AddBaseAppResponse;
import cn.nortalin.secrity.baseapp.web.json.pack10.ViewClientDetailsByClientIdResponse;
import cn.nortalin.secrity.baseapp.web.json.pack2.ListBaseAppResponse;
import cn.nortalin.secrity.baseapp.web.json.pack3.UpdateBaseAppResponse;
import cn.nortalin.secrity.baseapp.web.json.pack4.GetBaseAppResponse;
import cn.nortalin.secrity.baseapp.web.json.pack5.UpdateStatusResponse;
import cn.nortalin.secrity.baseapp.web.json.pack6.DeleteBaseAppResponse;
import cn.nortalin.secrity.baseapp.web.json.pack7.RestSecretResponse;
import cn.nortalin.secrity.baseapp.web.json.pack8.UpdateClientDetailsResponse;
import cn.nortalin.secrity.baseapp.web.json.pack9.ViewClientDetailsByAppIdResponse;
import cn.nortalin.secrity.baseapp.web.model.AddBaseAppModel;
import cn.nortalin.secrity.baseapp.web.model.RestSecretModel;
import cn.nortalin.secrity.baseapp.web.model.UpdateBaseAppModel;
import cn.nortalin.secrity.baseapp.web.model.UpdateClientDetailsModel;
import cn.nortalin.secrity.baseapp.web.model.UpdateStatusModel;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.web.exception.JsonException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.oauth2.provider.ClientDetails;
import org.springframework.security.oauth2.provider.client.BaseClientDetails;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Component
public class BaseAppControllerImpl implements BaseAppControllerProxy {

    /**
     * Injected by Spring; every method delegates to this service.
     */
    @Autowired
    private BaseAppApplicationService applicationService;

    @Override
    public AddBaseAppResponse addBaseApp(AddBaseAppModel addBaseAppModel) throws JsonException {
        // The copy runs before the try block, so an exception thrown while copying is not
        // converted into a JsonException.
        BaseApp copy = BeanConvertUtils.copy(addBaseAppModel, BaseApp.class);
        AddBaseAppResponse response = new AddBaseAppResponse();
        try {
            BaseApp baseApp = applicationService.addData(copy);
            // The key and id are read from the app the service returns, not from the input copy.
            response.setAppKey(baseApp.getAppKey());
            response.setAppId(baseApp.getAppId());
            return  response;
        } catch (Exception e) {
            // Any exception, checked or unchecked, becomes a JsonException holding only the
            // message, so the cause and its stack trace are dropped.
            throw new JsonException(e.getMessage());
        }

    }

    @Override
    public List<ListBaseAppResponse> listBaseApp(String appName, String appKey,String appId, Page page) throws JsonException {
        // The filter map has three keys and goes to the service with the paging object; the
        // service decides how each value, including null, limits the query.
        Map<String, Object> paramMap = ParamMap.create("appName", appName)
                .set("appId",appId)
                .set("appKey",appKey)
                .toMap();
        List<BaseApp> list = applicationService.listData(page, paramMap);
        // Presized to the number of entities on the returned page.
        List<ListBaseAppResponse> listBaseAppResponse = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            BaseApp baseApp=list.get(i);
            ListBaseAppResponse copy = BeanConvertUtils.copy(baseApp, ListBaseAppResponse.class);
            // Only status 0 and 1 get one of the two display labels; any other value, for example
            // 2, leaves statusName untouched by this loop.
            if(baseApp.getStatus().equals(0)){
                copy.setStatusName("在线");
            }else if (baseApp.getStatus().equals(1)){
                copy.setStatusName("下线");
            }

            listBaseAppResponse.add(copy);
        }
        return listBaseAppResponse;
    }

    @Override
    public UpdateBaseAppResponse updateBaseApp(UpdateBaseAppModel updateBaseAppModel) throws JsonException {
        BaseApp baseApp = BeanConvertUtils.copy(updateBaseAppModel, BaseApp.class);
        try {
            BaseApp updateData = applicationService.updateData(baseApp);
            // The response is copied from the entity the service returns, so values the service
            // fills in or changes appear in it.
            return BeanConvertUtils.copy(updateData, UpdateBaseAppResponse.class);
        } catch (Exception e){
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public GetBaseAppResponse getBaseApp(String appId) throws JsonException {
        // There is no try block here: exceptions from the service or the copy reach the caller as
        // they are, not as a JsonException.
        BaseApp data = applicationService.getData(appId);
        return BeanConvertUtils.copy(data, GetBaseAppResponse.class);
    }

    @Override
    public UpdateStatusResponse updateStatus(UpdateStatusModel updateStatusModel) throws JsonException {
        try {
            // Read-modify-write: the stored record is loaded so that only the status changes and
            // every other field is written back with its current value.
            BaseApp data = applicationService.getData(updateStatusModel.getAppId());
            data.setStatus(updateStatusModel.getStatus());
            applicationService.updateData(data);
            // The response is copied from the locally modified object, not from updateData's
            // return value.
            return BeanConvertUtils.copy(data, UpdateStatusResponse.class);
        } catch (Exception e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public DeleteBaseAppResponse deleteBaseApp(List<String> appIds) throws JsonException {
       // The id list is turned into an array for the service; an empty list passes an empty array.
       applicationService.deleteData(appIds.toArray(new String[]{}));
        return null;
    }

    @Override
    public RestSecretResponse restSecret(RestSecretModel restSecretModel) throws JsonException {
        try {
            // The new secret is generated and stored by the service; this method only passes it
            // back.
            String appSecret = applicationService.restSecret(restSecretModel.getAppId());
            RestSecretResponse restSecretResponse = new RestSecretResponse();
            restSecretResponse.setAppSecret(appSecret);
            return restSecretResponse;
        } catch (BaseAppException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public UpdateClientDetailsResponse updateClientDetails(UpdateClientDetailsModel updateClientDetailsModel) throws JsonException {
        // A new BaseClientDetails is filled from the model, so the service receives only the
        // fields set below and defaults for the rest.
        BaseClientDetails baseClientDetails
                = new BaseClientDetails();
        baseClientDetails.setClientId(updateClientDetailsModel.getClientId());
        baseClientDetails.setResourceIds(updateClientDetailsModel.getResourceIds());
        baseClientDetails.setScope(updateClientDetailsModel.getScopes());
        baseClientDetails.setAuthorizedGrantTypes(updateClientDetailsModel.getGrantTypes());
        // Authorities are set only when the list has entries; for a null or empty list they keep
        // the BaseClientDetails default. Each string becomes one SimpleGrantedAuthority.
        if(!CollectionUtils.isEmpty(updateClientDetailsModel.getAuthorities())) {
            List<String> authorities = updateClientDetailsModel.getAuthorities();
            List<GrantedAuthority> grantedAuthorities = new ArrayList<>(authorities.size());
            for (int i = 0; i < authorities.size(); i++) {
                grantedAuthorities.add(new SimpleGrantedAuthority(authorities.get(i)));
            }
            baseClientDetails.setAuthorities(grantedAuthorities);
        }
        // Redirect URIs arrive as one comma-separated string, and blank input skips this block.
        // Parts are not trimmed, so "a, b" keeps " b" with its space. Duplicates collapse in the
        // set, so "a,b,a" gives two entries. String.split drops trailing empty parts, so "a,b,"
        // also gives two.
        if(StringUtils.hasText(updateClientDetailsModel.getRedirectUris())) {
            String[] split = updateClientDetailsModel.getRedirectUris().split(",");
            Set<String> uriSet = new HashSet<>(split.length);
            for (String s : split) {
                uriSet.add(s);
            }
            baseClientDetails.setRegisteredRedirectUri(uriSet);
        }
        baseClientDetails.setAccessTokenValiditySeconds(updateClientDetailsModel.getAccessTokenValiditySeconds());
        baseClientDetails.setRefreshTokenValiditySeconds(updateClientDetailsModel.getRefreshTokenValiditySeconds());
        // From here on, every response field comes from the ClientDetails the service returns, not
        // from the input built above.
        ClientDetails updateClientDetails = applicationService.updateClientDetails(updateClientDetailsModel.getAppId(), baseClientDetails);
        UpdateClientDetailsResponse clientDetails = new UpdateClientDetailsResponse();
        clientDetails.setAccessTokenValiditySeconds(updateClientDetails.getAccessTokenValiditySeconds());
        clientDetails.setRefreshTokenValiditySeconds(updateClientDetails.getRefreshTokenValiditySeconds());
        // The grant-type set is copied into a list because the response field is a List; the order
        // follows the set's iteration order.
        List<String> grantTypes = new ArrayList<>();
        grantTypes.addAll(updateClientDetails.getAuthorizedGrantTypes());
        clientDetails.setGrantTypes(grantTypes);
        clientDetails.setClientId(updateClientDetails.getClientId());
        clientDetails.setClientSecret(updateClientDetails.getClientSecret());
        // The set is joined back with commas only when it is non-empty, so the response field
        // stays unset for a null or empty set.
        if(!ObjectUtils.isEmpty(updateClientDetails.getRegisteredRedirectUri())) {
            Set<String> registeredRedirectUri = updateClientDetails.getRegisteredRedirectUri();
            clientDetails.setRedirectUris(StringUtils.collectionToDelimitedString(registeredRedirectUri, ","));
        }
        return clientDetails;
    }

    @Override
    public ViewClientDetailsByAppIdResponse viewClientDetailsByAppId(String appId) throws JsonException {
        // This uses the same mapping as the update response, plus the appId taken from the
        // argument and a copy of the scope set.
        ClientDetails clientDetailsByAppId = applicationService.getClientDetailsByAppId(appId);
        ViewClientDetailsByAppIdResponse clientDetails = new ViewClientDetailsByAppIdResponse();
        clientDetails.setAppId(appId);
        clientDetails.setAccessTokenValiditySeconds(clientDetailsByAppId.getAccessTokenValiditySeconds());
        clientDetails.setRefreshTokenValiditySeconds(clientDetailsByAppId.getRefreshTokenValiditySeconds());
        List<String> grantTypes = new ArrayList<>();
        // addAll requires the returned grant types to be non-null; the same holds for the scopes
        // below.
        grantTypes.addAll(clientDetailsByAppId.getAuthorizedGrantTypes());
        clientDetails.setGrantTypes(grantTypes);
        clientDetails.setClientId(clientDetailsByAppId.getClientId());
        clientDetails.setClientSecret(clientDetailsByAppId.getClientSecret());
        List<String> scopes = new ArrayList<>();
        scopes.addAll(clientDetailsByAppId.getScope());
        clientDetails.setScopes(scopes);
        if(!ObjectUtils.isEmpty(clientDetailsByAppId.getRegisteredRedirectUri())) {
            Set<String> registeredRedirectUri = clientDetailsByAppId.getRegisteredRedirectUri();
            clientDetails.setRedirectUris(StringUtils.collectionToDelimitedString(registeredRedirectUri, ","));
        }
        return clientDetails;
    }

    @Override
    public ViewClientDetailsByClientIdResponse viewClientDetailsByClientId(String clientId) throws JsonException {
        ClientDetails detailsByClientID = applicationService.getClientDetailsByClientID(clientId);
        ViewClientDetailsByClientIdResponse clientDetails = new ViewClientDetailsByClientIdResponse();
        // This response uses underscore-named setters, and it keeps redirect URIs as a list rather
        // than joining them into one string.
        clientDetails.setAccess_token_validity(detailsByClientID.getAccessTokenValiditySeconds());
        clientDetails.setRefresh_token_validity(detailsByClientID.getRefreshTokenValiditySeconds());
        List<String> grantTypes = new ArrayList<>();
        grantTypes.addAll(detailsByClientID.getAuthorizedGrantTypes());
        clientDetails.setAuthorized_grant_types(grantTypes);
        clientDetails.setClientId(detailsByClientID.getClientId());
        clientDetails.setClientSecret(detailsByClientID.getClientSecret());
        List<String> scopes = new ArrayList<>();
        scopes.addAll(detailsByClientID.getScope());
        clientDetails.setScopes(scopes);
        if(!ObjectUtils.isEmpty(detailsByClientID.getRegisteredRedirectUri())) {
            // The set is copied into a list only when it is non-empty; otherwise redirect_uri is
            // left unset.
            List<String> redirectUris = new ArrayList<>();
            redirectUris.addAll(detailsByClientID.getRegisteredRedirectUri());
            clientDetails.setRedirect_uri(redirectUris);
        }
        return clientDetails;
    }
}

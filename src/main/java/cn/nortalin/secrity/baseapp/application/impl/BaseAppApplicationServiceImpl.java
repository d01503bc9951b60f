/*
 * Keeps each app row and its OAuth2 client record in step. Every write goes through BaseAppService
 * first and then mirrors the result into the JDBC client store, using the app's appKey as the
 * client id. Writes use @Transactional with rollbackFor=Exception, so checked exceptions also
 * trigger rollback. Reads by app id take the appKey from the app row before loading the client.
 */
package cn.nortalin.secrity.baseapp.application.impl;

import cn.nortalin.secrity.baseapp.application.BaseAppApplicationService;
import cn.nortalin.secrity.baseapp.domain.entity.BaseApp;
import cn.nortalin.secrity.baseapp.domain.service.BaseAppService;
import cn.nortalin.secrity.baseapp.domain.service.po.BaseAppBean;
import cn.nortalin.secrity.baseapp.utils.BeanConvertUtils;

import com.goldgov.nortalin.service.Page;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.oauth2.provider.ClientDetails;
import org.springframework.security.oauth2.provider.client.BaseClientDetails;
import org.springframework.security.oauth2.provider.client.JdbcClientDetailsService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

@Service
public class BaseAppApplicationServiceImpl implements BaseAppApplicationService {
    @Autowired
    BaseAppService baseAppService;
    @Autowired
    private JdbcClientDetailsService clientDetailsService;
    @Autowired
    PasswordEncoder passwordEncoder;

    /**
     * Inserts the app, then registers a client whose id is the generated appKey and whose secret
     * is the encoded appSecret; the remaining app fields become additional information.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseApp addData(BaseApp baseApp) throws Exception {
        //添加app
        baseAppService.addData(baseApp);

        //定于additionalInformation
        Map info = BeanConvertUtils.objectToMap(baseApp);
        // Key and secret are removed from the additional information so the raw secret is not
        // copied into the client record; the client keeps them in its own id and secret fields.
        info.remove("appSecret");
        info.remove("appKey");

        // BaseAppServiceImpl.addData fills appId, so with that implementation the client is always
        // registered; an empty id would skip it.
        if(!ObjectUtils.isEmpty(baseApp.getAppId())){
            BaseClientDetails client = new BaseClientDetails();
            client.setClientId(baseApp.getAppKey());
            client.setClientSecret(passwordEncoder.encode(baseApp.getAppSecret()));
            client.setAdditionalInformation(info);

            client.setScope(Collections.singletonList("user_info"));//资源所包含的范围
            // In Spring OAuth2, an auto-approve entry of "true" approves every scope without a
            // consent prompt.
            client.setAutoApproveScopes(Collections.singletonList("true"));//自动授权范围
            client.setAuthorities(Collections.singletonList(new SimpleGrantedAuthority("ROLE_TRUSTED_CLIENT")));
            client.setAuthorizedGrantTypes(Arrays.asList("authorization_code","refresh_token"));//授权的type（通过什么方式获取授权码）
            client.setAccessTokenValiditySeconds(BaseAppBean.ACCESS_TOKEN_VALIDITY_SECONDS);//accessToken 有效时间
            client.setRefreshTokenValiditySeconds(BaseAppBean.REFRESH_TOKEN_VALIDITY_SECONDS);//refreshToken 有效时间

           clientDetailsService.addClientDetails(client);
        }

        return baseApp;

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteData(String[] ids) {

        // Only apps that were actually deleted come back, because protected ones are filtered out
        // by the domain service. For example, ids [a, b] with b protected removes only a's client.
        List<String> appKeys = baseAppService.deleteData(ids);
        for (String clientId : appKeys) {
            clientDetailsService.removeClientDetails(clientId);
        }

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseApp updateData(BaseApp baseApp)  throws Exception{
        //修改应用
        BaseApp updateData = baseAppService.updateData(baseApp);

        Map info = BeanConvertUtils.objectToMap(updateData);

        // Only the additional information is replaced; scope, grant types, authorities and
        // validity periods are kept as loaded.
        BaseClientDetails client = (BaseClientDetails) clientDetailsService.loadClientByClientId(updateData.getAppKey());
        //定于additionalInformation
        info.remove("appSecret");
        info.remove("appKey");

        client.setAdditionalInformation(info);
        clientDetailsService.updateClientDetails(client);
        return updateData;

    }

    @Override
    public BaseApp getData(String id) {
        return baseAppService.getData(id);
    }

    @Override
    public List<BaseApp> listData(Page page, Map paramMap) {
        return baseAppService.listData(page,paramMap);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String restSecret(String id) {
        BaseApp baseApp =  baseAppService.restSecret(id);
        // The client store gets the encoded secret, while the caller receives the raw one
        // generated by the domain service.
        clientDetailsService.updateClientSecret(baseApp.getAppKey(),passwordEncoder.encode(baseApp.getAppSecret()));
        return baseApp.getAppSecret();
    }

    /**
     * Merges a partial client into the one stored for the app: empty collections and null values
     * keep the current setting, and anything else replaces it. Returns a fresh load from the store
     * rather than the merged object.
     */
    @Override
    public ClientDetails updateClientDetails(String appId, BaseClientDetails updateClientDetails) {

        BaseClientDetails clientDetailsByAppId = (BaseClientDetails) getClientDetailsByAppId(appId);
        if(!updateClientDetails.getResourceIds().isEmpty()){
            clientDetailsByAppId.setResourceIds(updateClientDetails.getResourceIds());
        }
        if(!updateClientDetails.getScope().isEmpty()){
            clientDetailsByAppId.setScope(updateClientDetails.getScope());
        }
        if(!updateClientDetails.getAuthorities().isEmpty()){
            clientDetailsByAppId.setAuthorities(updateClientDetails.getAuthorities());
        }
        if(!updateClientDetails.getAuthorizedGrantTypes().isEmpty()){
            clientDetailsByAppId.setAuthorizedGrantTypes(updateClientDetails.getAuthorizedGrantTypes());
        }
        if(!ObjectUtils.isEmpty( updateClientDetails.getAccessTokenValiditySeconds())){
            clientDetailsByAppId.setAccessTokenValiditySeconds(updateClientDetails.getAccessTokenValiditySeconds());
        }
        if(!ObjectUtils.isEmpty(updateClientDetails.getRefreshTokenValiditySeconds())){
            clientDetailsByAppId.setRefreshTokenValiditySeconds(updateClientDetails.getRefreshTokenValiditySeconds());
        }
        // Auto-approve scopes and redirect URIs are checked for null before isEmpty, so a caller
        // that leaves them unset keeps the stored values.
        if(!ObjectUtils.isEmpty(updateClientDetails.getAutoApproveScopes()) && !updateClientDetails.getAutoApproveScopes().isEmpty()){
            clientDetailsByAppId.setAutoApproveScopes(updateClientDetails.getAutoApproveScopes());
        }
        if(!ObjectUtils.isEmpty(updateClientDetails.getRegisteredRedirectUri()) && !updateClientDetails.getRegisteredRedirectUri().isEmpty()){
            clientDetailsByAppId.setRegisteredRedirectUri(updateClientDetails.getRegisteredRedirectUri());
        }

        // JdbcClientDetailsService.updateClientDetails does not write the secret, so the app
        // secret copied in by getClientDetailsByAppId stays out of the client table.
        clientDetailsService.updateClientDetails(clientDetailsByAppId);
        return clientDetailsService.loadClientByClientId(clientDetailsByAppId.getClientId());
    }

    @Override
    public ClientDetails getClientDetailsByClientID(String clientID) {
        return clientDetailsService.loadClientByClientId(clientID);
    }

    @Override
    public ClientDetails getClientDetailsByAppId(String appId) {
        // getData throws BaseAppException when the app does not exist, so a bad appId fails before
        // any client lookup.
        BaseApp data = baseAppService.getData(appId);
        String appKey = data.getAppKey();

        BaseClientDetails clientDetailsByClientID = (BaseClientDetails) getClientDetailsByClientID(appKey);
        // The returned client carries the app table's secret in place of the encoded one from the
        // client store.
        clientDetailsByClientID.setClientSecret(data.getAppSecret());

        return clientDetailsByClientID;
    }
}

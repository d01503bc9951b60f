/*
 * Contract for managing registered apps together with their OAuth2 client records. It covers app
 * create, update, delete, lookup and paging, secret reset, and reading or merging client details
 * found either by client id or by app id.
 */
package cn.nortalin.secrity.baseapp.application;

import cn.nortalin.secrity.baseapp.domain.entity.BaseApp;

import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

import org.springframework.security.oauth2.provider.ClientDetails;
import org.springframework.security.oauth2.provider.client.BaseClientDetails;

public interface BaseAppApplicationService {

    BaseApp addData(BaseApp baseApp) throws Exception;

    void deleteData(String[] ids);

    BaseApp updateData(BaseApp baseApp) throws Exception;

    BaseApp getData(String id);

    List<BaseApp> listData(Page page, Map paramMap);

    String restSecret(String id);

    ClientDetails updateClientDetails(String appId, BaseClientDetails clientDetail);

    ClientDetails getClientDetailsByClientID(String clientID);

    ClientDetails getClientDetailsByAppId(String appId);
}

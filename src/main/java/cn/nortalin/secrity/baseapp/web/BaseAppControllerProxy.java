/*
 * Declares the web-layer operations for managing applications and their client details. The
 * operations add, list, update, fetch, change status, delete and reset the secret of applications,
 * and view or update client details. Most inputs are request model objects, while lookups and
 * deletes take plain ids. Every method returns a response type of its own and may throw
 * JsonException.
 */
package cn.nortalin.secrity.baseapp.web;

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

import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.web.exception.JsonException;

import java.util.List;

public interface BaseAppControllerProxy {

    AddBaseAppResponse addBaseApp(AddBaseAppModel addBaseAppModel) throws JsonException;

    /**
     * The three name and id strings act as filters, and Page carries the paging for the returned
     * list.
     */
    List<ListBaseAppResponse> listBaseApp(String appName, String appKey, String appId, Page page) throws JsonException;

    UpdateBaseAppResponse updateBaseApp(UpdateBaseAppModel updateBaseAppModel) throws JsonException;

    GetBaseAppResponse getBaseApp(String appId) throws JsonException;

    UpdateStatusResponse updateStatus(UpdateStatusModel updateStatusModel) throws JsonException;
    /**
     * Takes a list of app ids, so one call can remove several applications.
     */
    DeleteBaseAppResponse deleteBaseApp(List<String> appIds) throws JsonException ;

    /**
     * The only secret-related operation; it takes its input from a RestSecretModel.
     */
    RestSecretResponse restSecret(RestSecretModel restSecretModel) throws JsonException;

    UpdateClientDetailsResponse updateClientDetails(UpdateClientDetailsModel updateClientDetailsModel) throws JsonException;

    /**
     * Looks up client details by application id; the method below looks them up by client id
     * instead.
     */
    ViewClientDetailsByAppIdResponse viewClientDetailsByAppId(String appId) throws JsonException;

    ViewClientDetailsByClientIdResponse viewClientDetailsByClientId(String clientId) throws JsonException;

}

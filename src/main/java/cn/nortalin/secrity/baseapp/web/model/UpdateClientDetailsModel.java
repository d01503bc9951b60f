/*
 * Binds a request to change an app's OAuth client record: the app and client ids, resource ids,
 * scopes, grant types, authorities, token lifetimes and redirect URIs. The app id and client id
 * say which record is meant, and the other fields give its new values.
 */
package cn.nortalin.secrity.baseapp.web.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists bind from repeated or comma-separated request parameters. grantTypes starts empty, since
 * BaseClientDetails does not take a null grant-type list and an empty one keeps the stored value.
 */
public class UpdateClientDetailsModel {

    private String appId;
    private String clientId;
    /**
     * Resource ids, scopes and authorities stay null when absent, unlike grantTypes.
     */
    private List<String> resourceIds;
    private List<String> scopes;
    /**
     * A setter call replaces this default, so a caller that passes null brings back the null case
     * the default avoids.
     */
    private List<String> grantTypes = new ArrayList<>();
    private List<String> authorities;
    /**
     * Boxed lifetimes in seconds; absent means null, not 0.
     */
    private Integer accessTokenValiditySeconds;
    private Integer refreshTokenValiditySeconds;
    /**
     * A single string, so several URIs come in whatever joined form the caller sends.
     */
    private String redirectUris;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setResourceIds(List<String> resourceIds) {
        this.resourceIds = resourceIds;
    }

    public List<String> getResourceIds() {
        return resourceIds;
    }

    public void setScopes(List<String> scopes) {
        this.scopes = scopes;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public void setGrantTypes(List<String> grantTypes) {
        this.grantTypes = grantTypes;
    }

    public List<String> getGrantTypes() {
        return grantTypes;
    }

    public void setAuthorities(List<String> authorities) {
        this.authorities = authorities;
    }

    public List<String> getAuthorities() {
        return authorities;
    }

    public void setAccessTokenValiditySeconds(Integer accessTokenValiditySeconds) {
        this.accessTokenValiditySeconds = accessTokenValiditySeconds;
    }

    public Integer getAccessTokenValiditySeconds() {
        return accessTokenValiditySeconds;
    }

    public void setRefreshTokenValiditySeconds(Integer refreshTokenValiditySeconds) {
        this.refreshTokenValiditySeconds = refreshTokenValiditySeconds;
    }

    public Integer getRefreshTokenValiditySeconds() {
        return refreshTokenValiditySeconds;
    }

    public void setRedirectUris(String redirectUris) {
        this.redirectUris = redirectUris;
    }

    public String getRedirectUris() {
        return redirectUris;
    }
}

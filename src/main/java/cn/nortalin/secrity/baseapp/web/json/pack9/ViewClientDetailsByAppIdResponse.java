/*
 * Carries an app's OAuth client record back as JSON together with the appId used to find it.
 * Besides the fields of UpdateClientDetailsResponse, it also lists the scopes.
 */
package cn.nortalin.secrity.baseapp.web.json.pack9;

import java.util.List;

public class ViewClientDetailsByAppIdResponse {

    /**
     * Key of the app, repeated so the caller can tie the record to the app it asked for.
     */
    private String appId;
    private String clientId;
    /**
     * Sent as held in the record handed to this response.
     */
    private String clientSecret;
    /**
     * Boxed token lifetimes in seconds; an unset value is written as null rather than 0.
     */
    private Integer accessTokenValiditySeconds;
    private Integer refreshTokenValiditySeconds;
    private List<String> grantTypes;
    /**
     * A list, like grant types, unlike redirectUris below.
     */
    private List<String> scopes;
    /**
     * A single string that may hold several URIs in whatever joined form they were stored.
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

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getClientSecret() {
        return clientSecret;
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

    public void setGrantTypes(List<String> grantTypes) {
        this.grantTypes = grantTypes;
    }

    public List<String> getGrantTypes() {
        return grantTypes;
    }

    public void setScopes(List<String> scopes) {
        this.scopes = scopes;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public void setRedirectUris(String redirectUris) {
        this.redirectUris = redirectUris;
    }

    public String getRedirectUris() {
        return redirectUris;
    }
}

/*
 * Carries an app's OAuth client record back as JSON: client id and secret, token lifetimes in
 * seconds, grant types and redirect URIs. It has neither the appId nor the scopes that
 * ViewClientDetailsByAppIdResponse has, and it leaves out the resource ids and authorities that
 * UpdateClientDetailsModel binds.
 */
package cn.nortalin.secrity.baseapp.web.json.pack8;

import java.util.List;

public class UpdateClientDetailsResponse {

    private String clientId;
    private String clientSecret;
    /**
     * Boxed, so an unset lifetime is written as null rather than 0.
     */
    private Integer accessTokenValiditySeconds;
    private Integer refreshTokenValiditySeconds;
    private List<String> grantTypes;
    /**
     * A single string, while grant types are a list, so several URIs travel in whatever joined
     * form they are given.
     */
    private String redirectUris;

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

    public void setRedirectUris(String redirectUris) {
        this.redirectUris = redirectUris;
    }

    public String getRedirectUris() {
        return redirectUris;
    }
}

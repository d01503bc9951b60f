/*
 * Holds one client's identifier, secret, two Integer token validity values and three string lists,
 * with plain getters and setters and no checks of any kind. Both constructors leave each field
 * exactly as given, so any field may be null, including the two validity values, and nothing ties
 * the fields to one another.
 */
package cn.nortalin.secrity.baseapp.web.json.pack10;

import java.util.List;

public class ViewClientDetailsByClientIdResponse {

	
	private String clientId;


	private String clientSecret;


	private Integer access_token_validity;


	private Integer refresh_token_validity;


	private List<String> redirect_uri;


	private List<String> authorized_grant_types;


	private List<String> scopes;
	
	public ViewClientDetailsByClientIdResponse() {
	}


	/**
	 * Stores each argument as passed; the three lists are kept by reference, so later changes the
	 * caller makes to a list show up in this object.
	 */
	public ViewClientDetailsByClientIdResponse(String clientId,
			String clientSecret, Integer access_token_validity,
			Integer refresh_token_validity, List<String> redirect_uri,
			List<String> authorized_grant_types, List<String> scopes) {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.access_token_validity = access_token_validity;
		this.refresh_token_validity = refresh_token_validity;
		this.redirect_uri = redirect_uri;
		this.authorized_grant_types = authorized_grant_types;
		this.scopes = scopes;
	}



	public void setClientId(String clientId){
		this.clientId = clientId;
	}
	
	public String getClientId(){
		return this.clientId;
	}

	public void setClientSecret(String clientSecret){
		this.clientSecret = clientSecret;
	}
	
	public String getClientSecret(){
		return this.clientSecret;
	}

	public void setAccess_token_validity(Integer access_token_validity){
		this.access_token_validity = access_token_validity;
	}
	
	public Integer getAccess_token_validity(){
		return this.access_token_validity;
	}

	public void setRefresh_token_validity(Integer refresh_token_validity){
		this.refresh_token_validity = refresh_token_validity;
	}
	
	public Integer getRefresh_token_validity(){
		return this.refresh_token_validity;
	}

	public void setRedirect_uri(List<String> redirect_uri){
		this.redirect_uri = redirect_uri;
	}
	
	/**
	 * Returns the stored list itself rather than a copy, so a caller that edits it edits this
	 * object's state; the result is null if no list was ever set.
	 */
	public List<String> getRedirect_uri(){
		return this.redirect_uri;
	}

	public void setAuthorized_grant_types(List<String> authorized_grant_types){
		this.authorized_grant_types = authorized_grant_types;
	}
	
	public List<String> getAuthorized_grant_types(){
		return this.authorized_grant_types;
	}

	public void setScopes(List<String> scopes){
		this.scopes = scopes;
	}
	
	public List<String> getScopes(){
		return this.scopes;
	}
}

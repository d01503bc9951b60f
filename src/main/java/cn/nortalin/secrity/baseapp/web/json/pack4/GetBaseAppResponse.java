/*
 * Holds a single application's record as returned by a lookup, with the same twelve fields as the
 * update record. Constructors and setters store values without checks. appId, appKey, appSecret,
 * isProtected and status are guarded in their getters, each throwing a RuntimeException that names
 * the field if it is still null. Name, English name, description, type, owner, contact and
 * platform come back as stored, null included. Reading a guarded field on an object made with the
 * no-argument constructor fails until its setter has been called.
 */
package cn.nortalin.secrity.baseapp.web.json.pack4;

public class GetBaseAppResponse {

    
    private String appId;


    private String appKey;


    private String appSecret;


    private String appName;


    private String appNameEn;


    private String appDescribe;


    private String appType;


    private Integer isProtected;


    private String appOwner;


    private String ownerContact;


    private String appOS;


    private Integer status;

    public GetBaseAppResponse() {
    }

    /**
     * Takes the twelve values in field order and stores them unchecked, so the guarded getters are
     * the only place a null for those fields is caught.
     */
    public GetBaseAppResponse(String appId, String appKey, String appSecret, String appName, String appNameEn, String appDescribe, String appType, Integer isProtected, String appOwner, String ownerContact, String appOS, Integer status) {
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.appName = appName;
        this.appNameEn = appNameEn;
        this.appDescribe = appDescribe;
        this.appType = appType;
        this.isProtected = isProtected;
        this.appOwner = appOwner;
        this.ownerContact = ownerContact;
        this.appOS = appOS;
        this.status = status;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    public String getAppId(){
        if(this.appId == null){throw new RuntimeException("appId不能为null");}
        return this.appId;
    }

    public void setAppKey(String appKey){
        this.appKey = appKey;
    }

    public String getAppKey(){
        if(this.appKey == null){throw new RuntimeException("appKey不能为null");}
        return this.appKey;
    }

    public void setAppSecret(String appSecret){
        this.appSecret = appSecret;
    }

    /**
     * The secret gets the same null guard as the id and key, so reading it throws until a value
     * has been set, though an empty string would pass.
     */
    public String getAppSecret(){
        if(this.appSecret == null){throw new RuntimeException("appSecret不能为null");}
        return this.appSecret;
    }

    public void setAppName(String appName){
        this.appName = appName;
    }

    public String getAppName(){
        return this.appName;
    }

    public void setAppNameEn(String appNameEn){
        this.appNameEn = appNameEn;
    }

    public String getAppNameEn(){
        return this.appNameEn;
    }

    public void setAppDescribe(String appDescribe){
        this.appDescribe = appDescribe;
    }

    public String getAppDescribe(){
        return this.appDescribe;
    }

    public void setAppType(String appType){
        this.appType = appType;
    }

    public String getAppType(){
        return this.appType;
    }

    public void setIsProtected(Integer isProtected){
        this.isProtected = isProtected;
    }

    public Integer getIsProtected(){
        if(this.isProtected == null){throw new RuntimeException("isProtected不能为null");}
        return this.isProtected;
    }

    public void setAppOwner(String appOwner){
        this.appOwner = appOwner;
    }

    public String getAppOwner(){
        return this.appOwner;
    }

    public void setOwnerContact(String ownerContact){
        this.ownerContact = ownerContact;
    }

    public String getOwnerContact(){
        return this.ownerContact;
    }

    public void setAppOS(String appOS){
        this.appOS = appOS;
    }

    public String getAppOS(){
        return this.appOS;
    }

    public void setStatus(Integer status){
        this.status = status;
    }

    /**
     * Only null is rejected; zero, a negative number or any other integer passes unchanged.
     */
    public Integer getStatus(){
        if(this.status == null){throw new RuntimeException("status不能为null");}
        return this.status;
    }
}

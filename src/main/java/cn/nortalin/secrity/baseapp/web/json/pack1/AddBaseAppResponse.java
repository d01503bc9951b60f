/*
 * Carries the key and id returned after an app is added; each getter refuses to return null.
 */
package cn.nortalin.secrity.baseapp.web.json.pack1;

public class AddBaseAppResponse {

    private String appKey;

    private String appId;

    public AddBaseAppResponse() {
    }

    public AddBaseAppResponse(String appKey, String appId) {
        this.appKey = appKey;
        this.appId = appId;
    }

    public void setAppKey(String appKey){this.appKey=appKey;}

    /**
     * Throws instead of returning null, so reading or serializing a response without a key fails.
     */
    public String getAppKey(){
        if (null == this.appKey)
            throw new RuntimeException("appKey不能为null");
        return this.appKey;
    }

    public void setAppId(String appId){this.appId=appId;}

    public String getAppId(){
        if (null == this.appId)
            throw new RuntimeException("appId不能为null");
        return this.appId;
    }
}

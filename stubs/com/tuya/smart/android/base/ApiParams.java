// This file stands in for the vendor lighting SDK (com.tuya.smart.android.base.ApiParams).
package com.tuya.smart.android.base;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One cloud request: API name and version, the project (gid) it concerns and its post data. */
public class ApiParams {
    private final String apiName;
    private final String apiVersion;
    private long gid;
    private boolean sessionRequire;
    private final Map<String, Object> postData = new LinkedHashMap<>();

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public Map<String, String> getUrlParams() {
        Map<String, String> params = new HashMap<>();
        params.put("a", apiName);
        params.put("v", apiVersion);
        params.put("platform", "android");
        return params;
    }
}

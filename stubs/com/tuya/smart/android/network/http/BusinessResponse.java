// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.http.BusinessResponse).
package com.tuya.smart.android.network.http;

/** The cloud's answer: success flag, error code and message, and the raw JSON of its result. */
public class BusinessResponse {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public String result;
    public String apiName;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
        return result;
    }

    public String getApiName() {
        return apiName;
    }
}

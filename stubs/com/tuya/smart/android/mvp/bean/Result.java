// This file stands in for the vendor lighting SDK (com.tuya.smart.android.mvp.bean.Result).
package com.tuya.smart.android.mvp.bean;

/** The result a model posts: a payload, or an error code and message. */
public class Result {
    private Object obj;
    private String errorCode;
    private String error;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}

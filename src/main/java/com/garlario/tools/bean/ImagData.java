/*
 * Carries a returnSuccess flag, an error code typed Object, an error message and an img string,
 * each behind a plain getter and setter. Unlike HotAreaBean, returnErrMsg here is a String, and
 * img is stored exactly as set.
 */
package com.garlario.tools.bean;

public class ImagData {

    private boolean returnSuccess;
    private Object returnErrCode;
    private String returnErrMsg;
    private String img;

    public boolean isReturnSuccess() {
        return returnSuccess;
    }

    public void setReturnSuccess(boolean returnSuccess) {
        this.returnSuccess = returnSuccess;
    }

    public Object getReturnErrCode() {
        return returnErrCode;
    }

    public void setReturnErrCode(Object returnErrCode) {
        this.returnErrCode = returnErrCode;
    }

    public String getReturnErrMsg() {
        return returnErrMsg;
    }

    public void setReturnErrMsg(String returnErrMsg) {
        this.returnErrMsg = returnErrMsg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

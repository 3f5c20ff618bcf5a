/*
 * Sends account and project requests for the current user. Each is one asynchronous call whose
 * parsed bean is delivered to the listener. Several methods are aliases that forward to another
 * method of this class and therefore hit the same endpoint.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.user.bean.KeyBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.bean.UserPermissionData;
import com.tuya.smart.lighting.sdk.bean.account.LightingUserDetailBean;
import com.tuya.smart.lighting.sdk.bean.account.ValidateAlertInfoBean;

public class UserAccountApi extends Business {

    public void checkPassword(String password, ResultListener<KeyBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.user.pwd.check", "1.0");
        apiParams.putPostData("password", password);
        asyncRequest(apiParams, KeyBean.class, listener);
    }

    public void validateProject(ResultListener<ValidateAlertInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.project.validate", "1.0");
        asyncRequest(apiParams, ValidateAlertInfoBean.class, listener);
    }

    /**
     * This is the only request in the class that sets the session requirement.
     */
    public void getUserPermissions(ResultListener<UserPermissionData> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.user.permissions", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, UserPermissionData.class, listener);
    }

    public void withdrawUser(String key, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.user.withdraw", "1.0");
        apiParams.putPostData("key", key);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * The home id is attached with setGid rather than posted as a field.
     */
    public void validateDevice(long gid, ResultListener<ValidateAlertInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.validate", "1.0");
        apiParams.setGid(gid);
        asyncRequest(apiParams, ValidateAlertInfoBean.class, listener);
    }

    public void updateCompany(String companyName, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.company.update", "1.0");
        apiParams.putPostData("companyName", companyName);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void getUserDetail(ResultListener<LightingUserDetailBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.user.detail", "2.0");
        asyncRequest(apiParams, LightingUserDetailBean.class, listener);
    }

    /**
     * This method and the three below it add nothing of their own. They forward their arguments to
     * validateProject, validateDevice, checkPassword and updateCompany respectively.
     */
    public void getValidateAlertInfo(ResultListener<ValidateAlertInfoBean> listener) {
        validateProject(listener);
    }

    public void getProjectValidateAlertInfo(long gid, ResultListener<ValidateAlertInfoBean> listener) {
        validateDevice(gid, listener);
    }

    public void getKeyByPassword(String password, ResultListener<KeyBean> listener) {
        checkPassword(password, listener);
    }

    public void updateCompanyName(String companyName, ResultListener<Boolean> listener) {
        updateCompany(companyName, listener);
    }

    /**
     * Unlike updateCompany, this posts the name to the check endpoint and returns the server's
     * Boolean answer through the listener.
     */
    public void checkCompanyName(String companyName, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.company.check", "1.0");
        apiParams.putPostData("companyName", companyName);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}

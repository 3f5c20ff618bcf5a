/*
 * Handles account-level requests through UserAccountApi: permissions, validation alerts, company
 * name, a password-derived key and user details. Results are reported to ITuyaResultCallback
 * instances. Several methods also write shared state: the permissions plugin's cache, the
 * logged-in User saved through the user plugin, and a local store reached through LocalCacheHelper
 * under "user_permissions" and the user's uid. On a network success, permissions go through
 * cachePermissions, then the callback, then the local store. On a network failure they are read
 * from the local store, and either cached the same way or marked as a cache error.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.user.bean.KeyBean;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingPermissionsPlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.lighting.sdk.bean.UserPermissionBean;
import com.tuya.smart.lighting.sdk.bean.UserPermissionData;
import com.tuya.smart.lighting.sdk.bean.account.LightingUserDetailBean;
import com.tuya.smart.lighting.sdk.bean.account.ValidateAlertInfoBean;
import com.tuya.smart.lighting.sdk.utils.LocalCacheHelper;
import com.tuya.smart.lighting.user.observer.LightingUserInfoObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class LightingUserService {
    public final UserAccountApi api = new UserAccountApi();
    public final ITuyaUserPlugin userPlugin= PluginManager.service(ITuyaUserPlugin.class);
    /**
     * Each plugin is resolved once, when the service is created. Permission writes check this
     * plugin for null before using it.
     */
    public final ILightingPermissionsPlugin permissionsPlugin= PluginManager.service(ILightingPermissionsPlugin.class);

    public ILightingPermissionsPlugin getPermissionsPlugin() {
        return permissionsPlugin;
    }

    public ITuyaUserPlugin getUserPlugin() {
        return userPlugin;
    }

    public UserAccountApi getApi() {
        return api;
    }

    /**
     * Marks the plugin's permission cache as failed. Does nothing when the permissions plugin is
     * unavailable.
     */
    public void markPermissionCacheError(){
        if(getPermissionsPlugin()!=null){
            getPermissionsPlugin().getUserPermissions().setCacheError();
        }
    }

    /**
     * userPermissionData must not be null. An empty or missing resource list leaves any earlier
     * permission set in place (an empty one still ends the load), while the main-account flag is
     * always written.
     */
    public void cachePermissions(UserPermissionData userPermissionData){
        if (userPermissionData.getResources() != null) {
            // A set removes duplicate resource codes. For example, resources with codes A, B and A
            // give the cache {A, B}. Each call hands setCache a newly built set.
            HashSet<String> userPermissions = new HashSet<>();
            for (UserPermissionBean permissionBean : userPermissionData.getResources()) {
                userPermissions.add(permissionBean.getResourceCode());
            }
            if(getPermissionsPlugin()!=null) {
                getPermissionsPlugin().getUserPermissions().setCache(userPermissions);
            }
        }

        // This runs even when the resource list is null, so the main-account flag is updated on
        // every call.
        if(getPermissionsPlugin()!=null) {
            getPermissionsPlugin().getUserPermissions().setUserAccount(userPermissionData.isMainAccount());
        }
    }

    /**
     * 获取校验提醒信息
     */
    public void getValidateAlertInfo(final ITuyaResultCallback<ValidateAlertInfoBean> resultCallback) {
        // A null callback makes the response be discarded, whether it succeeds or fails.
        getApi().getValidateAlertInfo(new Business.ResultListener<ValidateAlertInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ValidateAlertInfoBean validateAlertInfoBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ValidateAlertInfoBean validateAlertInfoBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(validateAlertInfoBean);
                }
            }
        });
    }

    /**
     * 获取用户权限
     */
    public void getUserPermissions2(final ITuyaResultCallback<UserPermissionData> resultCallback) {
        getApi().getUserPermissions(new Business.ResultListener<UserPermissionData>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, UserPermissionData userPermissionData, String s) {
                // Without a logged-in user there is no uid to key the local cache. The method then
                // returns without calling the callback at all.
                if(getUserPlugin().getUserInstance()==null||getUserPlugin().getUserInstance().getUser()==null){
                    return;
                }
                // The network error code and message are passed to the local-cache lookup, keyed
                // by "user_permissions" and the current uid.
                LocalCacheHelper.loadFromLocalCache("user_permissions",  getUserPlugin().getUserInstance().getUser().getUid(),businessResponse.getErrorCode(), businessResponse.getErrorMsg(), new ITuyaResultCallback<UserPermissionData>() {
                    @Override
                    public void onSuccess(UserPermissionData userPermissionData) {
                        // A local hit refreshes the permission cache and answers the caller.
                        if (userPermissionData != null) {
                            cachePermissions(userPermissionData);
                        }
                        if (resultCallback != null) {
                            resultCallback.onSuccess(userPermissionData);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        if (resultCallback != null) {
                            // Reports the original network error, not the local-cache error
                            // arguments. The permission cache is marked as failed after the caller
                            // has been told.
                            resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        }
                        markPermissionCacheError();
                    }
                });

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, UserPermissionData userPermissionData, String s) {
                // The permission cache is updated before the user check, so new permissions take
                // effect even when no user is logged in.
                if (userPermissionData != null) {
                    cachePermissions(userPermissionData);
                }

                // With no logged-in user the callback is never invoked, and nothing is persisted.
                if(getUserPlugin().getUserInstance()==null||getUserPlugin().getUserInstance().getUser()==null){
                    return;
                }
                // The callback, when given, runs before the response is persisted for the next
                // offline fallback.
                if (resultCallback != null) {
                    resultCallback.onSuccess(userPermissionData);
                }
                // The null last argument means nothing is notified when the local write finishes.
                LocalCacheHelper.putToLocalCache("user_permissions", getUserPlugin().getUserInstance().getUser().getUid(), userPermissionData, null);
            }
        });
    }

    /**
     * 检查公司名是否合法
     *
     * @param companyName 公司名称
     * @param resultCallback 校验结果
     */
    public void checkCompanyName(String companyName, final ITuyaResultCallback resultCallback) {
        // The callback is raw. On success it receives the server's Boolean result unchanged.
        getApi().checkCompanyName(companyName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
            }
        });
    }

    /**
     * 更新公司名
     */
    public void updateCompanyName(final String companyName, final ITuyaResultCallback<Boolean> resultCallback) {
        getApi().updateCompanyName(companyName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
                // Only a true result writes the new name into the user's extras and saves the
                // user. Any other result leaves the local user as it was. The callback has already
                // run by this point.
                if (aBoolean) {
                    if(getUserPlugin() != null){
                        User user = getUserPlugin().getUserInstance().getUser();
                        if (user != null) {
                            Map<String, Object> extras = user.getExtras();
                            // When the user has no extras, a new map is created and attached
                            // first, so the put lands on the user.
                            if (extras == null) {
                                extras = new HashMap<>();
                                user.setExtras(extras);
                            }
                            extras.put("companyName", companyName);
                        }
                        getUserPlugin().getUserInstance().saveUser(user);
                    }
                }
            }
        });
    }
    /**
     * 使用登录密码获取key
     *
     * @param password 用户登录密码
     */
    public void fetchKeyByPassword(final String password, final ITuyaResultCallback<String> resultCallback) {
        // The password is MD5-hashed and Base64-encoded before the request. This method sends only
        // that digest.
        String passwd = MD5Util.md5AsBase64(password);
        getApi().getKeyByPassword(passwd, new Business.ResultListener<KeyBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, KeyBean keyBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, KeyBean keyBean, String s) {
                if (resultCallback != null) {
                    // Only the key string from KeyBean is passed on. The rest of the bean is
                    // dropped.
                    resultCallback.onSuccess(keyBean.getKey());
                }
            }
        });
    }
    /**
     * 按项目获取校验提醒信息
     *
     * @param resultCallback 校验结果
     */
    public void getValidateAlertInfoById(long projectId, final ITuyaResultCallback<ValidateAlertInfoBean> resultCallback) {
        // Same flow as getValidateAlertInfo, but scoped to the given project id.
        getApi().getProjectValidateAlertInfo(projectId, new Business.ResultListener<ValidateAlertInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ValidateAlertInfoBean validateAlertInfoBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ValidateAlertInfoBean validateAlertInfoBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(validateAlertInfoBean);
                }
            }
        });
    }
    /**
     * 获取用户详情
     *
     * @param resultCallback 结果
     */
    public void getUserDetail(final ITuyaResultCallback<LightingUserDetailBean> resultCallback) {
        getApi().getUserDetail(new Business.ResultListener<LightingUserDetailBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, LightingUserDetailBean userDetailBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, LightingUserDetailBean userDetailBean, String s) {
                // The detail is saved before the callback runs, so the callback already sees the
                // updated local user.
                saveUserDetail(userDetailBean);
                if (resultCallback != null) {
                    resultCallback.onSuccess(userDetailBean);
                }
            }
        });
    }

    /**
     * Copies the server's user detail onto the current User and saves it. With no current user it
     * returns without saving or notifying. Email, username, mobile, nickname and head picture are
     * overwritten with the detail's values, even when those values are null. In extras, only the
     * four keys set here change, and other keys are kept.
     */
    public void saveUserDetail(LightingUserDetailBean userDetailBean) {
        User user = getUserPlugin().getUserInstance().getUser();
        if (user == null) {
            return;
        }
        //用户邮箱
        user.setEmail(userDetailBean.email);
        //用户名
        user.setUsername(userDetailBean.username);
        //用户手机号
        user.setMobile(userDetailBean.mobile);
        //昵称
        user.setNickName(userDetailBean.nickname);
        //扩展字段
        Map<String, Object> extras = user.getExtras();
        // A user without extras gets a new map, which is attached by setExtras below.
        if (extras == null) {
            extras = new HashMap<>();
        }
        //公司名
        extras.put("companyName", userDetailBean.companyName);
        //职务
        extras.put("roleName", userDetailBean.roleName);
        //公司名是否可编辑
        extras.put("canEditCompanyName", userDetailBean.canEditCompanyName);
        //能否展示套餐
        extras.put("canShowComboItem", userDetailBean.hasComboEntry);
        user.setExtras(extras);

        //头像
        user.setHeadPic(userDetailBean.headPic);

        // The user is saved before observers are notified, so listeners read the updated user.
        getUserPlugin().getUserInstance().saveUser(user);
        //发通知
        LightingUserInfoObserver.getInstance().saveSuccess();
    }
}

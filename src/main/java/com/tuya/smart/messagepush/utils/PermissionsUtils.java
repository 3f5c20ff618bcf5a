/*
 * Reports whether the app's own package requests a permission. It loads the package's PackageInfo
 * with GET_PERMISSIONS and scans requestedPermissions for an exact name match. The result reflects
 * only what the manifest requests, not whether the user has granted it. Two methods check fixed
 * permission names and isPermissionExist checks any name it is given. All three return false on
 * any failure.
 */
package com.tuya.smart.messagepush.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;

/**
 * 判断是否添加对应权限
 **/
public class PermissionsUtils {

    private static final String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    private static final String CALL_PHONE = "android.permission.CALL_PHONE";

    /**
     * Determine whether to receive SMS permission
     *
     * @return boolean
     */
    public static boolean isPermissionSMS() {
        try {
            PackageInfo packageInfo = MicroContext.getApplication().getPackageManager()
                    .getPackageInfo(MicroContext.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the package requests no permissions; the loop then
            // throws, and the catch turns that into false.
            String[] permissions = packageInfo.requestedPermissions;
            for (String permission : permissions) {
                if (TextUtils.equals(permission, RECEIVE_SMS)) {
                    L.d("MessagePush", "======>Permission RECEIVE_SMS");
                    return true;
                }
            }
        } catch (Exception e) {
            // A lookup failure is printed and falls through to false, so callers cannot tell an
            // error from a permission that is not requested.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Determine whether to receive Phone permission
     *
     * @return boolean
     */
    public static boolean isPermissionPhone() {
        try {
            PackageInfo packageInfo = MicroContext.getApplication().getPackageManager()
                    .getPackageInfo(MicroContext.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            for (String permission : permissions) {
                if (TextUtils.equals(permission, CALL_PHONE)) {
                    L.d("MessagePush", "======>Permission CALL_PHONE");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Determine whether to have permission based on a specific permission
     */
    public static boolean isPermissionExist(String permissionKey) {
        // Same lookup as the two fixed checks, but the name comes from the caller, and the log
        // line records the matched key.
        try {
            PackageInfo packageInfo = MicroContext.getApplication().getPackageManager()
                    .getPackageInfo(MicroContext.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            for (String permission : permissions) {
                if (TextUtils.equals(permission, permissionKey)) {
                    L.d("MessagePush", "isPermissionHave: " + permissionKey);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

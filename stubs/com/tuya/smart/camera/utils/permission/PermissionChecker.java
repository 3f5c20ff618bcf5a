// This file stands in for the vendor camera kit (com.tuya.smart.camera.utils.permission.PermissionChecker).
package com.tuya.smart.camera.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tuya.smart.sdk.TuyaSdk;

/** Runtime permissions of the camera kit. */
public class PermissionChecker {
    /**
     * True when the permission is granted. Otherwise an activity asks for it (with the rationale shown
     * as a toast) and false is returned; the caller loads again once it is granted.
     */
    public static boolean requestPermission(Context context, String permission, int requestCode, int rationaleRes) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            Toast.makeText(context, rationaleRes, Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
        }
        return false;
    }

    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(TuyaSdk.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}

/*
 * Decides whether the app should treat the device as a tablet, and sizes popups and dialogs from
 * the display. isPad requires the packaging flag first, then accepts the device if the platform
 * request parameter matches an entry in a remotely configured whitelist, and otherwise falls back
 * to the screen-size class. The sizing methods read one copy of the display metrics through
 * getDisplayMetrics and derive from it either a popup width, height and margin or a safe area.
 * getMaxWidthForDialogOnPad combines both, taking the smaller width.
 */
package com.syteno.stencil.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.tuyapackconfig.PackConfig;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuya.smart.utils.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PadUtil {

    public PadUtil() {
    }

    public static boolean isPad() {
        TangramApiService tangramApiService = (TangramApiService)MicroContext.getServiceManager()
                .findServiceByInterface(TangramApiService.class.getName());
        // The packaging flag is checked before anything else, so when it is false neither the
        // whitelist nor the screen size is consulted.
        if (!isPadByNgConfig()) {
            return false;
        } else if (tangramApiService == null) {
            return isPadByGoogle();
        } else {
            // Reads the comma-separated PadWhiteList value under the HomeBase:padwhitelist path. A
            // missing value yields the empty default and so goes straight to the screen-size
            // check.
            String padWhiteString = tangramApiService.path("HomeBase:padwhitelist").valueString("PadWhiteList", "");
            if (padWhiteString.isEmpty()) {
                return isPadByGoogle();
            } else {
                String[] padWhiteArrayString = padWhiteString.split(",");
                if (padWhiteArrayString.length > 0) {
                    int i = 0;

                    for(int length = padWhiteArrayString.length; i < length; ++i) {
                        String padWhite = padWhiteArrayString[i];
                        // Each entry is compared, ignoring case, with the platform URL parameter
                        // of a new ApiParams; for example a whitelist of "a,b" matches a platform
                        // of "B".
                        String platform = (String)(new ApiParams("", "")).getUrlParams().get("platform");
                        if (platform.equalsIgnoreCase(padWhite)) {
                            return true;
                        }
                    }
                }

                // No entry matched, but the device can still qualify through its screen size.
                return isPadByGoogle();
            }
        }
    }

    private static boolean isPadByNgConfig() {
        Resources res = MicroContext.getApplication().getResources();
        boolean padSupport = res.getBoolean(R.bool.is_pad_support);
        // The resource bool is_pad_support is passed as the default to PackConfig for the same
        // key.
        return PackConfig.getBoolean("is_pad_support", padSupport);
    }

    private static boolean isPadByGoogle() {
        Resources res = MicroContext.getApplication().getResources();
        // 15 masks the screen-size bits of Configuration.screenLayout; 3 and 4 are the large and
        // xlarge classes, so small and normal screens give false.
        int screen = res.getConfiguration().screenLayout & 15;
        return screen >= 3;
    }

    public static int[] getPadPopupSizeSpec(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return getPadPopupSizeSpec(context, displayMetrics);
    }

    private static int[] getPadPopupSizeSpec(Context context, DisplayMetrics displayMetrics) {
        int[] commonMapPadPopupSize = new int[3];
        // Scales against a 1024 by 768 reference: width is 375/1024 of the longer side, the margin
        // is 80/768 of the shorter side, and height is the shorter side less two margins. For
        // 2048x1536 this gives width 750, margin 160 and height 1216, returned in that order as
        // {width, height, margin}.
        int width = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) * 375 / 1024;
        int safeSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 80 / 768;
        int height = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - 2 * safeSide;
        commonMapPadPopupSize[0] = width;
        commonMapPadPopupSize[1] = height;
        commonMapPadPopupSize[2] = safeSide;
        return commonMapPadPopupSize;
    }

    public static int getMaxWidthForDialogOnPad(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        int[] padPopupSizeSpec = getPadPopupSizeSpec(context, displayMetrics);
        int[] safeArea = getSafeAreaSize(context, displayMetrics);
        // Both values are pixels, so the dialog is no wider than the popup width or the safe-area
        // width, whichever is smaller.
        return Math.min(padPopupSizeSpec[0], safeArea[0]);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; if there is none the
        // identifier is 0 and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Works on a copy so that getMetrics and the raw-size assignments write into a separate
        // object, not the Resources' own metrics.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(displayMetrics);
        Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        // From API 17 getMetrics fills the copy. Older releases read getRawWidth and getRawHeight
        // by reflection, and any reflection failure becomes a RuntimeException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getMetrics(metrics);
        } else {
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                metrics.widthPixels = (Integer) mGetRawW.invoke(display);
                metrics.heightPixels = (Integer) mGetRawH.invoke(display);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            }
        }

        return metrics;
    }

    private static int[] getSafeAreaSize(Context context, DisplayMetrics metrics) {
        int statusBarHeight = getStatusBarHeight(context);
        // Reserves twice the status-bar height, then scales the remaining height by height/width.
        // For 1920x1080 with a 72-pixel status bar: height 1080-144=936, width 936*1080/1920=526
        // after integer truncation. The result is {width, height}.
        int navBarHeight = statusBarHeight * 2;
        int safeAreaHeight = metrics.heightPixels - navBarHeight;
        int safeAreaWidth = safeAreaHeight * metrics.heightPixels / metrics.widthPixels;
        return new int[]{safeAreaWidth, safeAreaHeight};
    }

    public static int[] getSafeAreaSize(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return getSafeAreaSize(context, metrics);
    }
}

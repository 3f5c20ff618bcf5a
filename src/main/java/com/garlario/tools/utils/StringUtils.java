package com.garlario.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class StringUtils {

    /** Whether the signed-in account's business codes (serverType, comma list) hold this code. */
    public static boolean ishaspresicess(Context context, String code) {
        return context != null && contains(Common.getParam(context, "serverType"), code);
    }

    /** The smart-lighting business (code "6"). */
    public static boolean ishaslightpresicess(Context context) {
        return ishaspresicess(context, "6");
    }

    /** Whether the account's roles (roleIds, comma list) hold the administrator role 1. */
    public static boolean ishasadminpresicess(Context context) {
        return context != null && contains(Common.getParam(context, "roleIds"), "1");
    }

    private static boolean contains(String list, String code) {
        return list != null && Arrays.asList(list.replace(" ", "").split(",")).contains(code);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** PNG bytes of the bitmap (for share thumbnails); recycles it when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}

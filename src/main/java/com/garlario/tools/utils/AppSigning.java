/*
 * Hashes the first signing certificate's bytes with MD5 and formats each of the 16 digest bytes as
 * two upper-case hex digits joined by colons.
 */
package com.garlario.tools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** MD5 of the app's signing certificate, as colon-separated hex ("" when unsigned). */
public class AppSigning {

    public static String getMD5(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                // The & 0xff turns a negative byte into 0-255, so -1 prints as FF, not a
                // sign-extended value.
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as a missing package or MD5 algorithm, gives an empty string.
            return "";
        }
    }
}

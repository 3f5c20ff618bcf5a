package com.garlario.tools.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareUtils {

    /** Hands the file to WeChat's "send to friend" screen; a toast when WeChat is missing. */
    public static void shareWechatFriend(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, uri)
                .setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PhoneInfoUtils.showToast("未安装微信", false);
        }
    }
}

/*
 * Extracts the display text of a posted notification and classifies it. parseContent tries three
 * sources in order and stops at the first that gives non-empty text: tickerText, the title and
 * text extras, and text actions read by reflection from the contentView RemoteViews. It records
 * which source was tried last. It then overrides that type with MUSIC for packages listed in
 * MusicType, also saving the package in preferences, and with VOLUME for one fixed package name.
 */
package com.tuya.smart.messagepush.utils;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.messagepush.impl.MusicType;
import com.tuya.smart.messagepush.impl.NotifyType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public class NotifyMessageUtils {

    /**
     * 解析消息内容，先从 tickerText 中获取，为空再从 extras 中取，仍为空则通过 RemoteViews 反射获取
     */
    public static Pair<String, NotifyType> parseContent(StatusBarNotification mStatusBarNotification) {

        String data = null;
        String packageName = mStatusBarNotification.getPackageName();
        // notifyType names the last source tried. If all three sources come back empty, data is
        // null or empty and the type is still INVOKE.
        NotifyType notifyType = NotifyType.TICKER_TEXT;

        //Method 1 解析 tickerText
        data = parseTickerText(mStatusBarNotification);
        //Method 2 解析 extras
        if (TextUtils.isEmpty(data)) {
            data = parseExtras(mStatusBarNotification);
            notifyType = NotifyType.EXTRAS;
        }
        //Method 3 解析 invoke
        if (TextUtils.isEmpty(data)) {
            data = parseInvoke(mStatusBarNotification);
            notifyType = NotifyType.INVOKE;
        }
        //Method 4 如果为音乐播放，缓存当前播放音乐的应用
        if (MusicType.containsKey(packageName)) {
            //缓存存储当前音乐播放类型
            PreferencesUtil.set("music_last_app_name", packageName);
            // MUSIC replaces the text-source type but keeps the text found above. The stored
            // package name is overwritten by each music notification, so it always names the most
            // recent one.
            notifyType = NotifyType.MUSIC;
        }
        //Method 5 如果为音量改变
        if (TextUtils.equals(packageName, "android.media.EXTRA_VOLUME_STREAM_VALUE")) {
            // This check runs last, so VOLUME wins over MUSIC if both apply.
            notifyType = NotifyType.VOLUME;
        }
        return new Pair<>(data, notifyType);
    }

    /**
     * 解析 tickerText
     */
    private static String parseTickerText(StatusBarNotification mStatusBarNotification) {
        return mStatusBarNotification.getNotification().tickerText == null ? null : mStatusBarNotification.getNotification().tickerText.toString();
    }

    /**
     * 解析 extras
     */

    private static String parseExtras(StatusBarNotification mStatusBarNotification) {
        String data = null;
        // Before KITKAT this returns null, which leaves parseInvoke to supply the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle bundle = mStatusBarNotification.getNotification().extras;
            if (null != bundle) {
                CharSequence titleSeq = bundle.getCharSequence(Notification.EXTRA_TITLE);
                String title = titleSeq == null ? null : titleSeq.toString();
                String text = null;
                // A value under EXTRA_TEXT that is not a CharSequence leaves text null.
                Object ob = bundle.get(Notification.EXTRA_TEXT);
                if (ob instanceof String) {
                    text = (String) ob;
                } else if (ob instanceof SpannableString) {
                    text = ((SpannableString) ob).toString();
                } else if (ob instanceof CharSequence) {
                    text = ob.toString();
                }
                // A missing title or text is left out; if both are missing the result is null
                // and parseInvoke is tried. Title and text are read as any CharSequence type.
                if (title != null && text != null) {
                    data = title + " " + text;
                } else {
                    data = title != null ? title : text;
                }
            }
        }
        return data;
    }

    /**
     * 解析 invoke：通过反射读取 RemoteViews 的 mActions 中的文本
     */

    private static String parseInvoke(StatusBarNotification mStatusBarNotification) {
        String data = null;
        Notification notification = mStatusBarNotification.getNotification();
        if (notification == null) {
            return null;
        }
        RemoteViews contentView = notification.contentView;
        if (contentView == null) {
            return null;
        }
        // getDeclaredFields sees only fields declared by the runtime class itself. If mActions is
        // not declared there, nothing is collected and null is returned.
        Class secretClass = contentView.getClass();
        try {
            Map<String, Object> outerFields = new HashMap<>(2);
            Field[] fields = secretClass.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (!fields[i].getName().equals("mActions")) continue;
                fields[i].setAccessible(true);
                @SuppressWarnings("unchecked")
                ArrayList<Object> actions = (ArrayList<Object>) fields[i].get(contentView);
                int textIdx = 0;
                for (Object action : actions) {
                    Object value = null;
                    Integer type = null;
                    // For each action, the fields named value and type are read from the action's
                    // own class; an action without a type field is skipped.
                    for (Field field : action.getClass().getDeclaredFields()) {
                        field.setAccessible(true);
                        if (field.getName().equals("value")) {
                            value = field.get(action);
                        } else if (field.getName().equals("type")) {
                            type = field.getInt(action);
                        }
                    }
                    // Actions with type 9 or 10 are numbered in order: the first becomes "title",
                    // the second "text", and later ones are stored under their index.
                    if (type != null && (type == 9 || type == 10)) {
                        if (textIdx == 0) {
                            outerFields.put("title", value != null ? value.toString() : "");
                        } else if (textIdx == 1) {
                            outerFields.put("text", value != null ? value.toString() : "");
                        } else {
                            outerFields.put(Integer.toString(textIdx), value != null ? value.toString() : null);
                        }
                        textIdx++;
                    }
                }
            }
            // Only the second such action's text is returned, and only when at least two were
            // found: actions with values "A" and "B" give "B".
            if (outerFields.get("title") != null && outerFields.get("text") != null) {
                data = outerFields.get("text").toString();
            } else {
                return null;
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }
}

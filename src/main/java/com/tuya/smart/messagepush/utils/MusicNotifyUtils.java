/*
 * Pulls the title of the playing track out of media-player notifications. It inflates each
 * notification's expanded RemoteViews layout and walks a fixed path of child indexes down to a
 * TextView. getMusicName chooses the walk by matching the posting package against MusicType
 * entries, and each player gets its own path. When the expanded view is absent, or the path does
 * not end at a non-empty TextView, each walker returns a fixed fallback text for its player.
 * Callers therefore get a string for any matched player and null otherwise. Inflation uses the
 * application context from MicroContext.
 */
package com.tuya.smart.messagepush.utils;

import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.messagepush.impl.MusicType;

public class MusicNotifyUtils {

    /**
     * 获取音乐播放名称
     */
    public static String getMusicName(StatusBarNotification mStatusBarNotification) {
        // A null notification and a package that matches no MusicType entry both give null, unlike
        // the matched players, whose walkers never return null.
        if (mStatusBarNotification == null) return null;
        String packageName = mStatusBarNotification.getPackageName();
        // Packages are compared with TextUtils.equals, so a null package name matches nothing and
        // falls through to null.
        if (TextUtils.equals(packageName, MusicType.APP_WANG_YI_YUN.getPackageName())) {
            //网易云音乐
            return getWangYiYun(mStatusBarNotification);
        } else if (TextUtils.equals(packageName, MusicType.APP_XI_MA_LA_YA.getPackageName())) {
            //喜马拉雅
            return getAppXiMaLaYa(mStatusBarNotification);
        } else if (TextUtils.equals(packageName, MusicType.APP_KU_GOU.getPackageName())) {
            //酷狗音乐
            return getAppKuGou(mStatusBarNotification);
        } else if (TextUtils.equals(packageName, MusicType.APP_QQ_MUSIC.getPackageName())) {
            //QQ音乐
            return getQQMusic(mStatusBarNotification);
        } else if (TextUtils.equals(packageName, MusicType.MEDIA_CENTER.getPackageName())) {
            return getMediaCenter(mStatusBarNotification);
        } else if (TextUtils.equals(packageName, MusicType.APP_MI_GU.getPackageName())) {
            return getMiGuMusic(mStatusBarNotification);
        } else if (TextUtils.equals(packageName, MusicType.APP_KU_WO.getPackageName())) {
            return getKuWoMusic(mStatusBarNotification);
        }
        return null;
    }

    /**
     * 网易云音乐
     */
    private static String getWangYiYun(StatusBarNotification mStatusBarNotification) {
        // Without bigContentView there is nothing to walk. The same fallback text is returned as
        // when the walk fails, so callers cannot tell the two cases apart.
        if (mStatusBarNotification.getNotification().bigContentView != null) {
            // apply inflates a fresh view tree on every call; any exception it throws is not
            // caught here and reaches the caller.
            ViewGroup localView =
                    (ViewGroup) mStatusBarNotification.getNotification().bigContentView.apply(MicroContext.getApplication(), null);
            if (localView != null) {
                // Path: root (needs more than 3 children), then child 2 as a ViewGroup, then its
                // child 0 as a TextView.
                if (localView.getChildCount() > 3) {
                    if (localView.getChildAt(2) != null && localView.getChildAt(2) instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) localView.getChildAt(2);
                        View view = viewGroup.getChildAt(0);
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            // Empty text counts as a failed walk and falls through to the fallback
                            // rather than returning an empty string.
                            if (!TextUtils.isEmpty(textView.getText())) {
                                return String.valueOf(textView.getText());
                            }
                        }
                    }
                }
            }
        } else {
            return "网易云音乐正在运行中";
        }
        return "网易云音乐正在运行中";
    }

    /**
     * 喜马拉雅
     */
    private static String getAppXiMaLaYa(StatusBarNotification mStatusBarNotification) {
        if (mStatusBarNotification.getNotification().bigContentView != null) {
            ViewGroup localView =
                    (ViewGroup) mStatusBarNotification.getNotification().bigContentView.apply(MicroContext.getApplication(), null);
            if (localView != null) {
                if (localView.getChildCount() > 3) {
                    // Here child 2 of the root must itself be the TextView, not a container
                    // holding it.
                    View view = localView.getChildAt(2);
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        if (!TextUtils.isEmpty(textView.getText())) {
                            return String.valueOf(textView.getText());
                        }
                    }
                }
            }
        } else {
            return "喜马拉雅正在运行中";
        }
        return "喜马拉雅正在运行中";
    }

    /**
     * 酷狗音乐
     */
    private static String getAppKuGou(StatusBarNotification mStatusBarNotification) {
        if (mStatusBarNotification.getNotification().bigContentView != null) {
            ViewGroup localView =
                    (ViewGroup) mStatusBarNotification.getNotification().bigContentView.apply(MicroContext.getApplication(), null);
            if (localView != null) {
                // Path: root (more than 3 children), then child 2, then its child 1 (that layer
                // needs more than 2 children), then its child 0 as a TextView. Each layer is
                // type-checked before the cast.
                if (localView.getChildCount() > 3) {
                    if (localView.getChildAt(2) != null && localView.getChildAt(2) instanceof ViewGroup) {
                        ViewGroup linearLayout = (ViewGroup) localView.getChildAt(2);
                        if (linearLayout != null && linearLayout.getChildCount() > 2) {
                            if (linearLayout.getChildAt(1) != null && linearLayout.getChildAt(1) instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) linearLayout.getChildAt(1);
                                if (viewGroup != null && viewGroup.getChildCount() > 0) {
                                    View view = viewGroup.getChildAt(0);
                                    if (view instanceof TextView) {
                                        TextView textView = (TextView) view;
                                        if (!TextUtils.isEmpty(textView.getText())) {
                                            return String.valueOf(textView.getText());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return "酷狗音乐正在运行中";
        }
        return "酷狗音乐正在运行中";
    }

    /**
     * QQ音乐
     */
    private static String getQQMusic(StatusBarNotification mStatusBarNotification) {
        if (mStatusBarNotification.getNotification().bigContentView != null) {
            ViewGroup localView =
                    (ViewGroup) mStatusBarNotification.getNotification().bigContentView.apply(MicroContext.getApplication(), null);
            // Path: root child 1, then its child 0 as a TextView. If the root has only one child,
            // getChildAt(1) yields null, the instanceof check fails and the fallback is returned.
            if (localView != null && localView.getChildCount() >= 1) {
                if (localView.getChildAt(1) != null && localView.getChildAt(1) instanceof ViewGroup) {
                    ViewGroup view1 = (ViewGroup) localView.getChildAt(1);
                    if (view1 != null && view1.getChildCount() > 0 && view1.getChildAt(0) instanceof TextView) {
                        TextView textView = (TextView) view1.getChildAt(0);
                        if (!TextUtils.isEmpty(textView.getText())) {
                            return String.valueOf(textView.getText());
                        }
                    }
                }
            }
        } else {
            return "QQ音乐正在运行中";
        }
        return "QQ音乐正在运行中";
    }

    /**
     * Walks root child 1, then child 1, then child 0, then child 0 to a TextView for the
     * MEDIA_CENTER entry, with the same fallback pattern as the other walkers.
     */
    private static String getMediaCenter(StatusBarNotification statusBarNotification) {
        if (statusBarNotification.getNotification().bigContentView != null) {
            ViewGroup locationView =
                    (ViewGroup) statusBarNotification.getNotification().bigContentView.apply(MicroContext.getApplication(), null);
            if (locationView != null && locationView.getChildCount() >= 1) {
                // The ternary casts turn a missing or non-ViewGroup child into null instead of a
                // ClassCastException, and the next check turns that null into the fallback.
                ViewGroup view1 = locationView.getChildAt(1) instanceof ViewGroup ? (ViewGroup) locationView.getChildAt(1) : null;
                if (view1 != null && view1.getChildCount() > 1) {
                    // view1 must have at least two children before child 1 is read, and view2 at
                    // least one before child 0 is read.
                    ViewGroup view2 = view1.getChildAt(1) instanceof ViewGroup ? (ViewGroup) view1.getChildAt(1) : null;
                    if (view2 != null && view2.getChildCount() > 0 && view2.getChildAt(0) instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view2.getChildAt(0);
                        if (viewGroup.getChildCount() > 0) {
                            View view = viewGroup.getChildAt(0);
                            if (view instanceof TextView) {
                                TextView textView = (TextView) view;
                                if (!TextUtils.isEmpty(textView.getText())) {
                                    return String.valueOf(textView.getText());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return "音乐正在运行中";
        }
        return "音乐正在运行中";
    }

    /**
     * Walks root child 1, then child 0 three times, then child 0 again to a TextView for the
     * APP_MI_GU entry; it is the deepest path here.
     */
    private static String getMiGuMusic(StatusBarNotification statusBarNotification) {
        if (statusBarNotification.getNotification().bigContentView != null) {
            ViewGroup locationView =
                    (ViewGroup) statusBarNotification.getNotification().bigContentView.apply(MicroContext.getApplication(), null);
            if (locationView != null && locationView.getChildCount() >= 1) {
                ViewGroup view1 = locationView.getChildAt(1) instanceof ViewGroup ? (ViewGroup) locationView.getChildAt(1) : null;
                // Each missing or non-ViewGroup level returns the fallback at once instead of
                // nesting further.
                if (view1 == null) return "咪咕音乐正在运行中";
                ViewGroup view2 = view1.getChildAt(0) instanceof ViewGroup ? (ViewGroup) view1.getChildAt(0) : null;
                if (view2 == null) return "咪咕音乐正在运行中";
                ViewGroup view3 = view2.getChildAt(0) instanceof ViewGroup ? (ViewGroup) view2.getChildAt(0) : null;
                if (view3 == null) return "咪咕音乐正在运行中";
                ViewGroup view4 = view3.getChildAt(0) instanceof ViewGroup ? (ViewGroup) view3.getChildAt(0) : null;
                // The last container must have a child before its first one is checked for text.
                if (view4 != null && view4.getChildCount() > 0) {
                    View view5 = view4.getChildAt(0);
                    if (view5 instanceof TextView) {
                        TextView textView = (TextView) view5;
                        if (!TextUtils.isEmpty(textView.getText())) {
                            return String.valueOf(textView.getText());
                        }
                    }
                }
            }
        } else {
            return "咪咕音乐正在运行中";
        }
        return "咪咕音乐正在运行中";
    }

    /**
     * Walks root child 1, then child 0, then child 0 to a TextView for the APP_KU_WO entry. It
     * returns the fallback when any level is missing or the text is empty.
     */
    private static String getKuWoMusic(StatusBarNotification statusBarNotification) {
        if (statusBarNotification.getNotification().bigContentView != null) {
            ViewGroup locationView =
                    (ViewGroup) statusBarNotification.getNotification().bigContentView.apply(MicroContext.getApplication(), null);
            if (locationView != null && locationView.getChildCount() >= 1) {
                ViewGroup view1 = locationView.getChildAt(1) instanceof ViewGroup ? (ViewGroup) locationView.getChildAt(1) : null;
                if (view1 == null) return "酷我音乐正在运行中";
                ViewGroup view2 = view1.getChildAt(0) instanceof ViewGroup ? (ViewGroup) view1.getChildAt(0) : null;
                if (view2 != null && view2.getChildCount() > 0) {
                    View view = view2.getChildAt(0);
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        if (!TextUtils.isEmpty(textView.getText())) {
                            return String.valueOf(textView.getText());
                        }
                    }
                }
            }
        } else {
            return "酷我音乐正在运行中";
        }
        return "酷我音乐正在运行中";
    }
}

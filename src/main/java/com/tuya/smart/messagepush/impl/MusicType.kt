/*
 * Lists music-player package names. containsKey scans values() for an exact, case-sensitive match
 * on packageName, not on the enum name, and returns false for unknown or empty input.
 */
package com.tuya.smart.messagepush.impl

enum class MusicType constructor(var packageName: String) {
    APP_WANG_YI_YUN("com.netease.cloudmusic"),
    APP_XI_MA_LA_YA("com.ximalaya.ting.android"),
    APP_KU_GOU("com.kugou.android"),
    APP_QQ_MUSIC("com.tencent.qqmusic"),
    MEDIA_CENTER("com.android.mediacenter"),
    APP_KU_WO("cn.kuwo.player"),
    APP_MI_GU("cmccwm.mobilemusic"),
    APP_MUSIC_YOUTUBE("com.google.android.apps.youtube.music"),
    APP_MUSIC_AMAZON("com.amazon.mp3"),
    APP_MUSIC_SPOTIFY("com.spotify.music"),
    APP_MUSIC_APPLE("com.apple.android.music");

    companion object {
        @JvmStatic
        fun containsKey(packageName: String): Boolean {
            for (value in values()) {
                if (value.packageName == packageName) {
                    return true
                }
            }
            return false
        }
    }
}

package com.tuya.smart.messagepush.impl

/**
 * Where a notification's text was read from (ticker, extras, the views' texts), or that it is a
 * music or volume event. SystemNotifyService sends it by name.
 */
enum class NotifyType {
    EXTRAS, TICKER_TEXT, INVOKE, MUSIC, VOLUME;

    companion object {
        @JvmStatic
        fun getType(name: String): NotifyType? = values().firstOrNull { it.name == name }
    }
}

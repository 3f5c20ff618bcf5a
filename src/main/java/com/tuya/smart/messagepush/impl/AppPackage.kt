package com.tuya.smart.messagepush.impl

/**
 * The kinds of message a bracelet shows. [type] is the position of the kind's switch in the
 * bracelet's 32-character notification_push dp (position 0 is the master switch); [value] is the
 * type byte of the frame sent to the bracelet; [packageName] is the app the kind comes from.
 */
enum class AppPackage(val type: Int, val value: Byte, val packageName: String?) {
    NONE(0, 0x00, null),
    PHONE(1, 0x01, null),
    MMS(2, 0x02, null),
    WeChat(3, 0x03, "com.tencent.mm"),
    QQ(4, 0x04, "com.tencent.mobileqq"),
    Facebook(5, 0x05, "com.facebook.katana"),
    Twitter(6, 0x06, "com.twitter.android"),
    WhatsApp(7, 0x07, "com.whatsapp"),
    Skype(8, 0x08, "com.skype.raider"),
    Line(9, 0x09, "jp.naver.line.android"),
    Instagram(10, 0x0A, "com.instagram.android"),
    Messenger(11, 0x0B, "com.facebook.orca"),
    Order(12, 0x0C, null),
    Music(13, 0x0D, null),
    Volume(14, 0x0E, null);

    companion object {
        @JvmStatic
        fun containsKey(packageName: String): Boolean = values().any { it.packageName == packageName }

        @JvmStatic
        fun getAppPackage(packageName: String): AppPackage =
            values().firstOrNull { it.packageName == packageName } ?: Order
    }
}

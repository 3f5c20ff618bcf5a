package com.tuya.smart.messagepush.impl

/**
 * Commands a bracelet sends back: the first byte of its frame names the command.
 */
enum class BlePushPackage(val code: Byte) {
    PHONE(0x81.toByte()),
    MUSIC_PREVIOUS(0x82.toByte()),
    MUSIC_PLAY_PAUSE(0x83.toByte()),
    MUSIC_NEXT(0x84.toByte()),
    MUSIC_STOP(0x85.toByte()),
    MUSIC_PLAY(0x86.toByte()),
    VOLUME_UP(0x87.toByte()),
    VOLUME_DOWN(0x88.toByte());

    companion object {
        @JvmStatic
        fun getBleType(data: ByteArray?): BlePushPackage? {
            if (data == null || data.isEmpty()) return null
            return values().firstOrNull { it.code == data[0] }
        }
    }
}

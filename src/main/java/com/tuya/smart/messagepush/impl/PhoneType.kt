package com.tuya.smart.messagepush.impl

/** The call state byte of a phone frame. */
enum class PhoneType(val value: Byte) {
    CALL_STATE_IDLE(0x00),
    CALL_STATE_RINGING(0x01),
    CALL_STATE_OFFHOOK(0x02)
}

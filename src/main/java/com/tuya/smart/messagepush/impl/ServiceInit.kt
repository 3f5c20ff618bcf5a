package com.tuya.smart.messagepush.impl

import com.tuya.smart.messagepush.service.mms.MmsService
import com.tuya.smart.messagepush.service.notify.NotifyService
import com.tuya.smart.messagepush.service.phone.PhoneService

/** The services MessagePushImpl starts: call state, notifications (with music and volume), SMS. */
typealias PhoneServiceInit = PhoneService
typealias NotifyServiceInit = NotifyService
typealias MmsServiceInit = MmsService

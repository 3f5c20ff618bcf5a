/*
 * Exercises message push between the phone and bracelets through BleTransferChannel. The
 * integration tests start the SDK and put devices of category sb into DeviceCoreCache and a home.
 * They switch the current relation to that home, sign in and report the devices online. They then
 * post a notification, send a device byte or broadcast a volume change. getSent shows the frames
 * sent to a device, and deviceSends feeds bytes in as if the device had sent them.
 * aLongCallerNameIsSentWhole checks FormatUtils.parseNotice on its own. signOut saves a null user
 * after each test.
 */
package com.tuya.smart.messagepush

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Process
import android.service.notification.StatusBarNotification
import com.tuya.sdk.home.cache.TuyaHomeCache
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.android.ble.api.BleTransferChannel
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.relation.api.AbsRelationService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.interior.device.DeviceCoreCache
import com.tuya.smart.messagepush.impl.AppPackage
import com.tuya.smart.messagepush.service.notify.SystemNotifyService
import com.tuya.smart.messagepush.utils.FormatUtils
import com.tuya.smart.messagepush.utils.UnicodeUtils
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.ProductBean
import com.tuya.vendor.signIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Message push on sign-in: a bracelet of the current home comes online, a WeChat notification reaches it
 * as a frame, and the bracelet's "volume up" reaches the phone.
 */
@RunWith(RobolectricTestRunner::class)
class MessagePushTest {
    private val bracelet = "band-1"

    /** Signs out, so that message push stops in this test's application. */
    @After
    fun signOut() = TuyaHomeSdk.getUserInstance().saveUser(null)

    @Test
    fun notificationReachesBraceletAndBraceletControlsPhone() {
        startSdk()
        // This is the value of dp 7, the id the schema below maps to notification_push: 32
        // characters, four 1s followed by 28 0s.
        val switches = "1111" + "0".repeat(28)
        DeviceCoreCache.getInstance().addDevice(DeviceBean().apply {
            devId = bracelet
            name = "Band"
            deviceCategory = "sb"
            productBean = ProductBean().apply { setSchemaInfo(listOf(mapOf("id" to "7", "code" to "notification_push"))) }
            dps = hashMapOf<String, Any>("7" to switches)
        })
        // Relation 7001 is the same id as the home put into TuyaHomeCache just below.
        MicroServiceManager.getInstance().findServiceByInterface<AbsRelationService>(AbsRelationService::class.java.name)
            .shiftCurrentRelation(7001, "Shop")
        TuyaHomeCache.getInstance().putHome(HomeBean().apply {
            homeId = 7001
            deviceList = listOf(DeviceCoreCache.getInstance().getDeviceBean(bracelet))
        })
        // Sign-in comes once the device, relation and home are in place; only after it is the
        // bracelet reported online.
        signIn()

        DeviceCoreCache.getInstance().onReport(bracelet, true, null)
        idle()

        val listener = Robolectric.buildService(SystemNotifyService::class.java).create().get()
        val notification = Notification().apply { tickerText = "Alice: lunch?" }
        // The posting package and op package are both com.tencent.mm, with id 1, no tag, this
        // process's uid, initial pid 0, score 0 and post time 0L.
        listener.onNotificationPosted(StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null,
            Process.myUid(), 0, 0, notification, Process.myUserHandle(), 0L))
        idle()

        val text = UnicodeUtils.getBytes("Alice: lunch?")
        val frame = BleTransferChannel.INSTANCE.getSent(bracelet).last()
        // The frame is byte 0 (0x03), then the text length as two big-endian bytes, then the text
        // bytes.
        assertEquals(0x03.toByte(), frame[0])
        // The and 0xff masks stop negative Kotlin bytes from sign-extending. For example, bytes
        // 0x01 and 0x80 give (1 shl 8) or 128 = 384.
        assertEquals(text.size, (frame[1].toInt() and 0xff shl 8) or (frame[2].toInt() and 0xff))
        assertArrayEquals(text, frame.copyOfRange(3, frame.size))

        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The single byte 0x87 sent from the bracelet must raise STREAM_MUSIC by exactly one step.
        BleTransferChannel.INSTANCE.deviceSends(bracelet, byteArrayOf(0x87.toByte()))
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun everyBandHearsAVolumeChange() {
        startSdk()
        val bands = listOf("band-a", "band-b").map { id ->
            DeviceCoreCache.getInstance().addDevice(DeviceBean().apply { devId = id; name = id; deviceCategory = "sb" })
            DeviceCoreCache.getInstance().getDeviceBean(id)
        }
        MicroServiceManager.getInstance().findServiceByInterface<AbsRelationService>(AbsRelationService::class.java.name)
            .shiftCurrentRelation(7002, "Shop")
        TuyaHomeCache.getInstance().putHome(HomeBean().apply { homeId = 7002; deviceList = bands })
        signIn()
        bands.forEach { DeviceCoreCache.getInstance().onReport(it.devId, true, null) }
        idle()

        // A system volume-change broadcast must produce, for each band, a last frame whose first
        // byte is AppPackage.Volume.value.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        idle()
        bands.forEach { assertEquals(AppPackage.Volume.value, BleTransferChannel.INSTANCE.getSent(it.devId).last()[0]) }
    }

    @Test
    fun aLongCallerNameIsSentWhole() {
        val name = UnicodeUtils.getBytes("N".repeat(70))
        val frame = FormatUtils.parseNotice("1", AppPackage.PHONE, "N".repeat(70))
        // In a parseNotice frame, byte 2 holds the name's byte length plus one and the name starts
        // at index 4. Masking with 0xff reads byte 2 as 0 to 255.
        assertEquals(name.size + 1, frame[2].toInt() and 0xff)
        assertArrayEquals(name, frame.copyOfRange(4, frame.size))
    }

    @Test
    fun theBandOfTheProjectOpenedAfterTheFirstSignInIsFollowed() {
        startSdk()
        // This test signs in before the project is opened and adds no device itself. The band
        // tuya-sb1 is reported online through LightingCloud only after project 5001's details are
        // fetched.
        signIn()
        MicroServiceManager.getInstance().findServiceByInterface<AbsRelationService>(AbsRelationService::class.java.name)
            .shiftCurrentRelation(5001, "Flagship Store")
        TuyaCommercialLightingProject.newProjectInstance(5001).getProjectDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {}
            // A failed detail load throws AssertionError and so fails the test; the bean from a
            // successful load is not used.
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        idle()
        LightingCloud.report("tuya-sb1", true, null)
        idle()

        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        BleTransferChannel.INSTANCE.deviceSends("tuya-sb1", byteArrayOf(0x87.toByte()))
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}

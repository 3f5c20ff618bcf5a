/*
 * Reaches the local cache plugin through PluginManager and stores device list pages under a key
 * plus a suffix. result gives the value a callback answers, and errorOf gives its error message.
 * The tests save a page for suffix 2001 and read it back, then find nothing under suffix 2002 and
 * nothing after clearCache. They also load a stored page that is cut off.
 */
package com.tuya.lighting.sdk.local.cache

import com.tuya.sdk.core.PluginManager
import com.tuya.sdk.lighting_sdk.errorOf
import com.tuya.sdk.lighting_sdk.result
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.interior.api.ILightingLocalCachePlugin
import com.tuya.smart.interior.device.bean.DeviceRespBean
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The local cache plugin, as the pieces reach it through PluginManager. */
@RunWith(RobolectricTestRunner::class)
class LocalCacheTest {

    @Before
    fun setUp() = startSdk()

    /**
     * The plugin is typed for LightingDeviceListBean by an unchecked cast; each call sets the
     * suffix on that key's instance before it is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cache(key: String, suffix: String) =
        (PluginManager.service(ILightingLocalCachePlugin::class.java) as ILightingLocalCachePlugin<LightingDeviceListBean>)
            .getLocalCacheInstance(key).apply { setSuffixCacheKey(suffix) }

    @Test
    fun putThenLoadGivesTheTypedValueBackPerSuffix() {
        val page = LightingDeviceListBean().apply { devices = listOf(DeviceRespBean().apply { devId = "d9"; name = "Cached lamp" }) }
        result<Any> { cache("device_list_in_area", "2001").saveToLocalCache(page, it) }

        val back = result<LightingDeviceListBean> { cache("device_list_in_area", "2001").loadFromLocalCache(it) }!!
        assertEquals("Cached lamp", back.devices[0].name)
        // Another suffix has nothing saved, so the load answers an error instead of a value.
        assertEquals("", errorOf<LightingDeviceListBean> { cache("device_list_in_area", "2002").loadFromLocalCache(it) })

        cache("device_list_in_area", "2001").clearCache()
        assertEquals("", errorOf<LightingDeviceListBean> { cache("device_list_in_area", "2001").loadFromLocalCache(it) })
    }

    @Test
    fun aBrokenStoredPageAnswersAnError() {
        // The text is stored under the key and suffix joined, device_list_in_area2001, and is JSON
        // cut off mid-object, so it cannot be parsed into a page.
        PreferencesUtil.set("device_list_in_area2001", "{\"devices\":[{\"devId\":\"d9\"")
        assertEquals("", errorOf<LightingDeviceListBean> { cache("device_list_in_area", "2001").loadFromLocalCache(it) })
    }
}

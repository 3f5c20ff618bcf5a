/*
 * Tests the group-pack plugin against the seeded LightingCloud, whose PACKS, GROUPS and DEVICES
 * maps are read directly to check what each call changed. setUp reseeds the cloud and logs in as
 * "shop", then idles so the login answer has landed before any test runs. Simple calls go through
 * the result and succeeds helpers. createPackedGroup and editPackedGroup report through a
 * DefaultDeviceTransferListener whose handleResult fills a local variable, which is checked only
 * after idle().
 */
package com.tuya.sdk.lighting_sdk

import com.tuya.sdk.core.PluginManager
import com.tuya.sdk.os.TuyaOSUser
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.android.user.bean.TuyaUserLoginPwdRespBean
import com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.android.user.callback.ITuyaUserLoginCallback
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackListener
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean
import com.tuya.smart.lighting.sdk.bean.GroupPackBean
import com.tuya.smart.lighting.sdk.bean.GroupPackListBean
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener
import com.tuya.smart.sdk.api.IResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Group packs through the group-pack plugin registered with PluginManager. */
@RunWith(RobolectricTestRunner::class)
class GroupPackTest {
    /**
     * This is a getter, so each access looks the service up again in PluginManager.
     */
    private val plugin get() = PluginManager.service(ITuyaLightingGroupPackPlugin::class.java)

    @Before
    fun setUp() {
        startSdk()
        // The login callbacks do nothing; a failed login shows up only in the later calls that
        // need a session.
        TuyaOSUser.getUserInstance().loginWithPassword(TuyaUserLoginWithPwdReqBean().apply {
            username = "shop"
            password = "secret"
        }, object : ITuyaUserLoginCallback<User> {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) {}
            override fun onPreLogin(list: MutableList<TuyaUserLoginPwdRespBean>?) {}
        })
        idle()
    }

    /**
     * This reads the pack's device ids straight from cloud state, bypassing the SDK. The !! fails
     * the test if the pack id is absent.
     */
    private fun packDevices(id: String) = LightingCloud.PACKS[id]!!.getJSONArray("devIds").toJavaList(String::class.java)

    private fun device(id: String) = ComplexDeviceBean().apply { devId = id }

    @Test
    fun listCreateAndRename() {
        // Before the create call below, the seeded cloud holds one pack for 2001.
        val list = result<GroupPackListBean> { plugin.groupPackManager.getPackedGroupList(2001, 20, "", it) }!!
        assertEquals(1, list.total)

        val added = mutableListOf<String>()
        // The listener is registered before the create call so that onGroupPackAdded is captured.
        plugin.groupPackManager.registerGroupPackListener(object : ILightingGroupPackListener {
            override fun onGroupPackAdded(groupPack: GroupPackBean) {
                added.add(groupPack.name)
            }

            override fun onGroupPackDeleted(groupPackId: String) {}
            override fun onGroupPackInfoChanged(groupPackId: String, name: String?) {}
        })
        var summary: TransferResultSummary? = null
        plugin.groupPackManager.createPackedGroup(5001, 2001, "Counter lights", listOf(device("tuya-l2")), "", "dj",
            object : DefaultDeviceTransferListener() {
                override fun handleResult(transferResultSummary: TransferResultSummary) {
                    summary = transferResultSummary
                }
            })
        // Both the listener event and handleResult arrive through the main looper, so neither is
        // set until this idle.
        idle()
        // Clearing the listener keeps it from holding this test's list after the test ends.
        plugin.groupPackManager.clearGroupPackListener()
        assertEquals(listOf("Counter lights"), added)
        assertEquals(listOf("tuya-l2"), summary!!.successDevIds)
        // The total goes from 1 to 2 after the create call.
        assertEquals(2, result<GroupPackListBean> { plugin.groupPackManager.getPackedGroupList(2001, 20, "", it) }!!.total)

        succeeds { plugin.newGroupPackInstance(5001, "4001").renamePackedGroup("Shop window", it) }
        assertEquals("Shop window", result<GroupPackBean> { plugin.newGroupPackInstance(5001, "4001").getPackedGroupInfo(it) }!!.name)
    }

    @Test
    fun addAndRemoveDevices() {
        // This adds tuya-l3 and tuya-l5 and removes tuya-l1. tuya-l5 fails, and the success list
        // gives the added ids before the removed ones. The cloud pack then holds only tuya-l3.
        val task = result<DeviceTaskResultBean> { plugin.newGroupPackInstance(5001, "4001").updateDevicesByIds(listOf("tuya-l3", "tuya-l5"), listOf("tuya-l1"), it) }!!
        assertEquals(listOf("tuya-l3", "tuya-l1"), task.successDevIds)
        assertEquals(listOf("tuya-l5"), task.failedDevIds)
        assertEquals(listOf("tuya-l3"), packDevices("4001"))

        var summary: TransferResultSummary? = null
        // This adds tuya-l2 and removes tuya-l3, so tuya-l2 becomes the pack's only device.
        plugin.newGroupPackInstance(5001, "4001").editPackedGroup(listOf(device("tuya-l2")), listOf(device("tuya-l3")),
            object : DefaultDeviceTransferListener() {
                override fun handleResult(transferResultSummary: TransferResultSummary) {
                    summary = transferResultSummary
                }
            })
        idle()
        assertEquals(listOf("tuya-l2"), summary!!.successDevIds)
        assertEquals(listOf("tuya-l2"), packDevices("4001"))
        // Group 3001 is left empty, which shows that tuya-l2 was moved out of its old group when
        // it joined the pack.
        assertTrue(LightingCloud.GROUPS["3001"]!!.getJSONArray("devIds").isEmpty())
    }

    @Test
    fun dpsReachThePackDevicesAndFailuresAreAnswered() {
        val pack = result<GroupPackBean> { plugin.newGroupPackInstance(5001, "4001").getPackedGroupInfo(it) }!!
        // The dps reach tuya-l1, a member of pack 4001, but tuya-l2 stays on because it is not in
        // this pack.
        succeeds { plugin.newGroupPackDpsManager(5001, pack).publishDps("{\"switch_led\":false}", it) }
        assertEquals(false, LightingCloud.DEVICES["tuya-l1"]!!.getJSONObject("dps")["switch_led"])
        assertEquals(true, LightingCloud.DEVICES["tuya-l2"]!!.getJSONObject("dps")["switch_led"])

        var code: String? = null
        // An unknown pack id answers NOT_FOUND. A custom callback is used here because succeeds
        // would fail the test on any error.
        plugin.newGroupPackDpsManager(5001, GroupPackBean().apply { groupPackageId = "404" })
            .publishDps("{\"switch_led\":true}", object : IResultCallback {
                override fun onSuccess() {}
                override fun onError(c: String?, error: String?) {
                    code = c
                }
            })
        idle()
        assertEquals("NOT_FOUND", code)
    }
}

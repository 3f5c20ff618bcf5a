/*
 * Drives the gateway network set-up screens under Robolectric, with the shadow Bluetooth adapter
 * as the radio and the test playing the gateway. Each test opens a screen with the inherited open
 * helper, then calls gatewayAnswers. That helper starts the scan and feeds one scan result. It
 * then runs the connection, MTU and service-discovery callbacks in order, captures the bytes the
 * app wrote, and pushes a JSON reply back as a characteristic notification. The assertions then
 * read the parsed command, the toast text or a view's visibility. radioOn runs before each test,
 * so permissions are granted and the adapter reports on before any screen scans.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast

/**
 * Gateway network set-up over Bluetooth LE. Robolectric's Bluetooth is the radio; the test plays the
 * gateway: it is found by name, offers its service, and answers the app's command.
 */
@RunWith(RobolectricTestRunner::class)
class WYBluetoothTest : WyTest() {
    /**
     * Read afresh on every access from the context's BluetoothManager, so the setup and the helper
     * act on the same adapter's shadow.
     */
    private val adapter get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @Before
    fun radioOn() {
        // Grants both the Bluetooth scan and connect permissions and the location permissions, so
        // the screens' permission checks pass for either set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Both the state and the enabled flag are set, since the screen may check either one
        // before it starts a scan.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
    }

    /** The gateway is found, connects and offers its service; returns what the app wrote to it and the link to answer on. */
    private fun gatewayAnswers(screen: Activity, reply: String): String {
        screen.findViewById<View>(R.id.add_wy).performClick()
        // single() fails unless exactly one scan callback is registered, so the add_wy click must
        // have started exactly one LE scan.
        val scan = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        val gateway = ShadowBluetoothDevice.newInstance("AA:BB:CC:00:11:22")
        shadowOf(gateway).setName("IoT_Gateway")
        // Delivered straight to the app's callback with RSSI -40 and no scan record, so the app
        // sees only the device, its address and its name.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(gateway, null, -40, 0L))
        // single() makes the test fail unless the app opened exactly one GATT connection in answer
        // to the scan result.
        val gatt = shadowOf(gateway).bluetoothGatts.single()
        val link = shadowOf(gatt).gattCallback
        // The service and characteristic use the UUIDs the activity exposes, and allow write and
        // notify, so the app can send its command and receive the answer on the same
        // characteristic.
        val service = BluetoothGattService(BlueReplaseActivity.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val command = BluetoothGattCharacteristic(BlueReplaseActivity.CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE)
        service.addCharacteristic(command)
        // Registered before any callback fires, so the app's service discovery finds the service.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(command)
        // Callbacks follow connection order: connected, then an MTU of 512, then service
        // discovery.
        link.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        link.onMtuChanged(gatt, 512, BluetoothGatt.GATT_SUCCESS)
        // Discovery is delivered only if nothing has been written yet. If the app already wrote
        // after the MTU change, a second discovery could send the command twice.
        if (shadowOf(gatt).latestWrittenBytes == null) link.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS)
        // The app must have written its command by this point; the bytes are returned so the test
        // can parse the JSON it sent.
        val written = String(shadowOf(gatt).latestWrittenBytes)
        // The reply goes back as the characteristic's value in a notification, the way the gateway
        // answers.
        command.value = reply.toByteArray()
        link.onCharacteristicChanged(gatt, command)
        // Lets the app handle the notification before the caller checks toasts or views.
        settle(200)
        return written
    }

    /**
     * Reads the text from the custom toast layout's tv_toast view. It returns null when no toast
     * was shown or the toast has no such view.
     */
    private fun toastViewText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()

    @Test
    fun gatewaySwitchesToTheChosenWifi() {
        val screen = open(BlueReplaseActivity::class.java)
        // The screen opens in wired mode and changes its title once a Wi-Fi network comes back
        // from the picker.
        assertEquals("有线模式", screen.findViewById<TextView>(R.id.title_centre).text.toString())
        screen.findViewById<View>(R.id.title_right_2).performClick()
        val wifiPicker = shadowOf(screen).nextStartedActivity
        assertEquals(BlueWifiActivity::class.java.name, wifiPicker.component!!.className)
        // Hands back the picker's result with the same extras BlueWifiActivity sets, as
        // gatewayListsTheWifiNetworksItSees checks.
        shadowOf(screen).receiveResult(wifiPicker, Activity.RESULT_OK, Intent().putExtra("WIFIname", "shop-wifi").putExtra("psw", "secret1"))
        assertEquals("WIFI模式", screen.findViewById<TextView>(R.id.title_centre).text.toString())

        // A reply with ret 102 ends in the wrong-credentials toast. The command the app sent
        // carries network 1 and the chosen SSID.
        val sent = JSONObject(gatewayAnswers(screen, """{"ret":102,"seq":100}"""))
        assertEquals(1, sent.getJSONObject("data").getInt("network"))
        assertEquals("shop-wifi", sent.getJSONObject("data").getJSONObject("wifi").getString("ssid"))
        assertEquals("账号密码错误，请重新设置！", toastViewText())

        // A second round on the same screen with ret 0 ends in the success toast.
        gatewayAnswers(screen, """{"ret":0,"seq":100}""")
        assertEquals("切换成功", toastViewText())
    }

    @Test
    fun gatewayListsTheWifiNetworksItSees() {
        val screen = open(BlueWifiActivity::class.java)
        // The reply lists two SSIDs, and the request the app sent carries seq 100.
        val asked = JSONObject(gatewayAnswers(screen, """{"ret":0,"seq":100,"data":["shop-wifi","guest"]}"""))
        assertEquals(100, asked.getInt("seq"))
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)

        // Tapping row 1, "guest", opens a password dialog. Confirming it returns both the SSID and
        // the password to the caller.
        com.garlario.tools.activity.areamanagement.tapRow(screen.window.decorView, R.id.recyclerView, 1)
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        ask.findViewById<android.widget.EditText>(R.id.edt_content).setText("guest-pass")
        ask.findViewById<View>(R.id.splash_dialog_right).performClick()
        val chosen = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("guest", chosen.getStringExtra("WIFIname"))
        assertEquals("guest-pass", chosen.getStringExtra("psw"))
    }

    @Test
    fun aReplyCutShortBringsTheSearchBack() {
        val screen = open(BlueWifiActivity::class.java)
        // The data array is cut off mid-string, so the reply is not valid JSON. The screen must
        // show the search button again.
        gatewayAnswers(screen, """{"ret":0,"seq":100,"data":["shop-wi""")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.add_wy).visibility)
    }

    @Test
    fun gatewayOfARoomIsSetUpWired() {
        // Opened with a roomId, this screen sends network 4 with no Wi-Fi picked.
        val screen = open(BlueActivity::class.java, "roomId" to "1023")
        val sent = JSONObject(gatewayAnswers(screen, """{"ret":0,"seq":100}"""))
        assertEquals(4, sent.getJSONObject("data").getInt("network"))
        assertEquals("切换成功", toastViewText())
    }
}

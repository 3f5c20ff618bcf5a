/*
 * Runs AddWYNetActivity against Robolectric's Bluetooth shadows. The test grants the scan, connect
 * and location permissions and switches the adapter on before building the screen. It then waits
 * for the screen's LE scan callback and feeds it two results by hand. Only the device named IoT
 * Gateway may appear in the list, and tapping that row must open a GATT connection on that device.
 */
package com.garlario.tools.activity.areamanagement

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

/** Finding the shop's gateways over Bluetooth LE and connecting to the one tapped. */
@RunWith(RobolectricTestRunner::class)
class AddWYNetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onlyGatewaysAreListedAndATappedOneIsConnected() {
        // Granted before the screen is built, so any permission check it makes on start already
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The adapter shadow is given both the ON state and the enabled flag before the screen is
        // built.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        val screen = Robolectric.buildActivity(AddWYNetActivity::class.java).setup().get()
        // The callback list is polled through waitFor rather than read straight after setup, which
        // also covers a scan started from a posted task.
        waitFor("the scan") { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() }
        // last() takes the most recently registered callback, and both results below go to it.
        val scan = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.last()
        val phone = ShadowBluetoothDevice.newInstance("AA:BB:CC:00:11:21")
        shadowOf(phone).setName("Phone")
        val gateway = ShadowBluetoothDevice.newInstance("AA:BB:CC:00:11:22")
        shadowOf(gateway).setName("IoT Gateway")
        // The phone result arrives first and the gateway second. A count of 1 means the Phone
        // device was left out of the list.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(phone, null, -50, 0L))
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(gateway, null, -40, 0L))
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        tapRow(screen.window.decorView, R.id.recyclerView, 0)
        // The gateway's shadow records a BluetoothGatt only once connectGatt has been called on
        // that device.
        assertTrue(shadowOf(gateway).bluetoothGatts.isNotEmpty())
    }
}

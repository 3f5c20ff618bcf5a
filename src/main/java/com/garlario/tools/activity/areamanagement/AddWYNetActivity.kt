/*
 * Finds nearby Bluetooth devices named "IoT Gateway", lists them, and connects to one when the
 * user taps its row. initView registers a scan callback and a read listener on the shared
 * HoldBluetooth object, then binds BlueTootAdapter to the data list. initData asks for location
 * and Bluetooth permissions and, once they are granted, starts a Timer that regularly clears the
 * list and restarts the scan. Scan results come back through the UpdateList callback, which
 * appends matching devices and refreshes the adapter, and onDestroy cancels the timer.
 */
package com.garlario.tools.activity.areamanagement

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.BlueTootAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.utils.HoldBluetooth
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hc.bluetoothlibrary.DeviceModule

import io.reactivex.functions.Consumer

import java.util.Timer
import java.util.TimerTask

class AddWYNetActivity : BaseActivity() {
    /**
     * The same object is used to register listeners, to scan and to connect.
     */
    var mHoldBluetooth = HoldBluetooth.getInstance()
    /**
     * Backing list for the adapter: the scan callback appends to it and each timer tick clears it.
     */
    var data = mutableListOf<DeviceModule>()
    /**
     * Created only after the permissions are granted, and cancelled in onDestroy.
     */
    var timer: Timer? = null
    lateinit var adapter: BlueTootAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_addwynet
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHoldBluetooth()
        initDataListener()
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(this)
        adapter = BlueTootAdapter(data)
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // The position indexes data directly, because the adapter shows this same list.
                mHoldBluetooth.connect(data.get(position))
            }

        })
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
    }

    override fun initData() {
        rxPermissions
            ?.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            ?.subscribe(object : Consumer<Boolean> {
                override fun accept(t: Boolean?) {
                    // RxPermissions emits true only when every requested permission is granted.
                    if (t!!) {
                        timer = Timer()
                        // schedule(task, 0, 30002) runs the task at once and then every 30002 ms
                        // on the Timer's own thread, so list and adapter changes go through
                        // runOnUiThread.
                        timer!!.schedule(object : TimerTask() {
                            override fun run() {
                                if (mHoldBluetooth.bluetoothState()) {
                                    runOnUiThread {
                                        // Clearing before each rescan drops the previous round's
                                        // devices, so only devices reported since the latest tick
                                        // are listed.
                                        data.clear()
                                        adapter.notifyDataSetChanged()
                                        mHoldBluetooth.scan(true)
                                    }
                                } else {
                                    // While Bluetooth stays off, this toast repeats on every tick.
                                    showToast("请打开蓝牙开关!", true)
                                }
                            }
                        }, 0, 30002)
                    } else {
                        showToast("请打开定位权限!", true)
                    }
                }
            })
        // This scan starts whatever the permission result is.
        mHoldBluetooth.scan(true)
    }

    private fun initHoldBluetooth() {
        val listener: HoldBluetooth.UpdateList = object : HoldBluetooth.UpdateList {
            override fun update(isStart: Boolean, deviceModule: DeviceModule?) {
                // A start notice that carries no device is ignored.
                if (isStart && deviceModule == null) {
                    return
                }
                // A null device gives a null name, and equals against a non-null string is then
                // false. Only that exact name is kept, and nothing checks for duplicates within a
                // round.
                if (deviceModule?.name.equals("IoT Gateway")) {
                    if (deviceModule != null) {
                        data.add(deviceModule)
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun updateMessyCode(isStart: Boolean, deviceModule: DeviceModule) {

            }
        }
        mHoldBluetooth.initHoldBluetooth(this, listener)
    }

    private fun initDataListener() {
        // Every callback here is empty, so read and connection events cause no action on this
        // screen.
        val listener: HoldBluetooth.OnReadDataListener = object : HoldBluetooth.OnReadDataListener {
            override fun readData(mac: String?, data: ByteArray?) {

            }

            override fun errorDisconnect(deviceModule: DeviceModule?) {
            }

            override fun connectSucceed() {

            }

            override fun readVelocity(velocity: Int) {}
            override fun reading(isStart: Boolean) {}
            override fun readNumber(number: Int) {}
            override fun readLog(className: String?, data: String?, lv: String?) {}
        }
        mHoldBluetooth.setOnReadListener(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }
}

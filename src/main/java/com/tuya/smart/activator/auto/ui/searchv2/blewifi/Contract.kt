/*
 * Defines the view side of the Bluetooth/Wi-Fi pairing screen inside a single contract interface.
 */
package com.tuya.smart.activator.auto.ui.searchv2.blewifi

import androidx.fragment.app.Fragment
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean

interface Contract {
    /** The Bluetooth/Wi-Fi pairing page that SearchBleWifiConfigPresenter drives. */
    interface View {
        fun finishPage()
        fun replaceFragment(fragment: Fragment)
        /**
         * Both forms report success, a device id and a name that may be null, and the uuid. The
         * second form also carries an error bean, which may be null.
         */
        fun onConfigResult(success: Boolean, devId: String?, name: String?, uuid: String)
        fun onConfigResult(success: Boolean, devId: String?, name: String?, uuid: String, errorBean: TyDeviceActiveErrorBean?)
    }
}

/*
 * Shows only a spinner while the device is activated with the Wi-Fi name and password from the
 * arguments. Each final listener callback becomes one ConfigProcessEventModel on the SDK event
 * bus. onViewCreated builds the model and starts activation with this fragment as the listener.
 * onActiveSuccess, onActiveLimited and onActiveError each go through post, which adds the uuid
 * argument and the parsed scan bean to the event. onDestroyView stops the activation and destroys
 * the model.
 */
package com.tuya.smart.activator.auto.ui.searchv2.blewifi

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.tuya.smart.activator.auto.ui.searchv2.SearchConfigModel
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean
import com.tuya.smart.activator.ui.kit.eventbus.event.ConfigProcessEventModel
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Progress of one Bluetooth/Wi-Fi pairing: runs it through SearchConfigModel with the presenter's arguments and
 * posts the outcome on the SDK event bus as a ConfigProcessEventModel.
 */
class SearchBleWifiConfigProgressFragment : Fragment(), ITyDeviceActiveListener {
    private var model: SearchConfigModel? = null
    private var scanConfigBean: DeviceScanConfigBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // The bean arrives as JSON text; with no "ScanConfigBean" argument it stays null, and null
        // goes to the model and into every event.
        scanConfigBean = args.getString("ScanConfigBean")?.let { JSON.parseObject(it, DeviceScanConfigBean::class.java) }
        // The handler callback returns false for every message, so nothing here acts on handler
        // messages; outcomes arrive only through the listener methods below.
        model = SearchConfigModel(requireContext(), SafeHandler(Handler.Callback { _: Message -> false }), scanConfigBean).apply {
            startBleWifiConfig(uuid(), args.getString("INTENT_CONFIG_DEV_SSID"), args.getString("INTENT_CONFIG_DEV_PASSWORD"),
                scanConfigBean, this@SearchBleWifiConfigProgressFragment)
        }
    }

    /**
     * A missing "key_uuid" gives an empty string, which is still used both for activation and for
     * each event's uuid.
     */
    private fun uuid() = requireArguments().getString("key_uuid") ?: ""

    /**
     * Device fields are filled only on success; a null device leaves devId and deviceName null.
     * The error bean is set only on failure.
     */
    private fun post(status: ConfigProcessEventModel.CONFIG_STATUS, device: DeviceBean?, error: TyDeviceActiveErrorBean?) {
        TuyaSdk.getEventBus().post(ConfigProcessEventModel().apply {
            uuid = uuid()
            devId = device?.devId
            deviceName = device?.name
            configStatus = status
            scanConfigBean = this@SearchBleWifiConfigProgressFragment.scanConfigBean
            deviceBean = device
            errorBean = error
        })
    }

    /**
     * Steps before the outcome post nothing; only success, limit and error produce events.
     */
    override fun onFind(devId: String) {
    }

    override fun onBind(devId: String) {
    }

    override fun onActiveSuccess(deviceBean: DeviceBean) = post(ConfigProcessEventModel.CONFIG_STATUS.SUCCESS, deviceBean, null)

    /**
     * A limit is reported as an ordinary failure, and only the limit bean's name is kept, as
     * errMsg.
     */
    override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) =
        post(ConfigProcessEventModel.CONFIG_STATUS.FAILURE, null, TyDeviceActiveErrorBean().apply { errMsg = limitBean.name })

    override fun onActiveError(errorBean: TyDeviceActiveErrorBean) = post(ConfigProcessEventModel.CONFIG_STATUS.FAILURE, null, errorBean)

    override fun onDestroyView() {
        super.onDestroyView()
        // If the view goes away before onViewCreated ran, model is still null and both calls are
        // skipped.
        model?.stopBleWifiConfig()
        model?.onDestroy()
    }
}

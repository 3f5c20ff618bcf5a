/*
 * Drives device discovery and network configuration for a search screen. It runs local-network,
 * Bluetooth and lightning scans and several token-based activation modes through the activator
 * kits. Found or activated devices are reported to the base model with a numeric message code. A
 * Wi-Fi activation token is fetched once and kept in the companion object, so all instances share
 * it until resetWifiToken clears it, and each token-based start goes through
 * startCreateTokenBeforeConfig first. Each start keeps its manager or searcher in a field so the
 * matching stop, stopAllScan, stopAllConfig or onDestroy can end it. BLE Wi-Fi activation with a
 * token also polls the cloud on the handler and funnels both channels through WrapBleListener.
 */
package com.tuya.smart.activator.auto.ui.searchv2

import android.content.Context
import android.text.TextUtils

import com.tuya.smart.activator.bluescan.api.OnScanCallback
import com.tuya.smart.activator.bluescan.api.TyBlueScanDeviceManager
import com.tuya.smart.activator.bluescan.api.TyDeviceBlueActiveTypeEnum
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData
import com.tuya.smart.activator.core.api.ITyActiveManager
import com.tuya.smart.activator.core.api.ITyLightningSearchManager
import com.tuya.smart.activator.core.api.ITyLocalNetworkSearchManager
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.TyDeviceActivator
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLogBean
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.callback.IDataResponse
import com.tuya.smart.activator.core.api.callback.IDeviceActiveLogCallback
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean
import com.tuya.smart.activator.ui.kit.utils.NetUtil
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.tuya.smart.android.ble.api.ScanDeviceBean
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.api.IQurryDomainCallback
import com.tuya.smart.android.user.bean.CommonConfigBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.syteno.stencil.utils.PreferencesGlobalUtil

/**
 * Takes an optional scan config bean at construction; startMultBleConfig reads it, while
 * startBleWifiConfig uses its own parameter of the same name instead.
 */
class SearchConfigModel(ctx: Context, handler: SafeHandler, val scanConfigBean: DeviceScanConfigBean? = null) : BaseModel(ctx, handler) {

    /**
     * Held only so stopScanLocalDevice can end the search; a new start overwrites it, so only the
     * latest searcher is reachable by stop.
     */
    private var mLocalSearcher: ITyLocalNetworkSearchManager? = null
    /**
     * One manager per activation mode, each replaced by its start method and used by the matching
     * stop; the BLE Wi-Fi field is shared by startBleWifiConfig, startMultBleConfig and
     * startBleCat1Config.
     */
    private var mITyFreePassActiveManager: ITyActiveManager? = null
    private var mITyGatewayRouterActiveManager: ITyActiveManager? = null
    private var mITyEzNoBindActiveManager: ITyActiveManager? = null
    private var mITyBleWifiActiveManager: ITyActiveManager? = null
    private var mITyGwSubActiveManager: ITyActiveManager? = null
    /**
     * Set once stopLightningScan has run, so the searcher's stopSearch is called at most once per
     * startLightningScan.
     */
    private var hasStopLightningScan = false
    private var mLightningSearcher: ITyLightningSearchManager? = null

    /**
     * Milliseconds, compared with System.currentTimeMillis in startLoopQueryResult; polling gives
     * up once timeout plus delay, 122000 ms, has elapsed.
     */
    private val timeout = 120000L
    /**
     * Gap in milliseconds between two cloud queries in the polling loop.
     */
    private val delay = 2000L
    /**
     * Set when polling starts; each loop run measures elapsed time from here.
     */
    private var mStartTime: Long = 0
    /**
     * The self-reposting polling runnable; null before polling and after it ends by timeout, and
     * removed from the handler by stopBleWifiConfig and by WrapBleListener results.
     */
    private var mLoopTask: (() -> Unit)? = null

    companion object {

        /**
         * Message codes handed to resultSuccess or resultError, so the receiver can tell which
         * scan, activation or query produced a result.
         */
        const val CONFIG_DEVICE_ERROR_BEAN = 9
        const val SCAN_LOCAL_DEVICE_SUCCESS = 80
        const val SCAN_BLUE_TOOTH_DEVICE_SUCCESS = 96
        const val SCAN_LIGHTNING_DEVICE_SUCCESS = 112
        const val CONFIG_EZ_SUCCESS = 16
        const val CONFIG_FREE_PWD_DEVICE_SUCCESS = 48
        const val CONFIG_GW_SUB_DEVICE_SUCCESS = 32
        const val CONFIG_GW_SUB_OVER_LIMIT = 33
        const val CONFIG_GW_ROUTER_SUB_DEVICE_SUCCESS = 64
        /**
         * Used as the timeout for the Bluetooth scan and for BLE Wi-Fi and multi-BLE activation.
         */
        const val BLUESCAN_TIME_OUT = 120000L
        /**
         * Timeout passed to the free-pass, gateway router, EZ, gateway sub-device and BLE Cat1
         * activations and to the lightning search.
         */
        const val CONFIG_TIME_OUT = 120L
        const val SSID = "ssid"
        const val PASSWORD = "password"
        const val GET_WEB_URL_SUCCESS = 4353
        const val GET_HELP_URL_SUCCESS = 4354
        const val GET_HELP_URL_FAIL = 4355
        const val BIND_NEW_DEVICE_SUCCESS = 4368
        const val BIND_NEW_DEVICE_FAIL = 4369

        /**
         * Selectors for getWebUrl, choosing which URL field of the common config is reported.
         */
        const val METHOD_URL = 160
        const val WIFI_DEVICE_URL = 161
        const val SEARCH_FAIL_URL = 162

        const val TAG = "SearchConfigModel"
        /**
         * Lives in the companion object, so every SearchConfigModel instance sees the same token
         * until resetWifiToken clears it.
         */
        private var mWifiToken: String? = null
    }

    /**
     * Requests an activation token; action runs only on success with a non-null result, while a
     * failure is only logged, so the waiting configuration never starts.
     */
    private fun getDevConfigToken(action: ((String) -> Unit)? = null) {
        TyDeviceActivator.getDeviceActiveToken(object : IDataCallBack<String> {
            override fun onSuccess(result: String?) {
                L.d(TAG, "getDeviceConfigToken success")
                if (result != null) {
                    action?.invoke(result)
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                L.w(TAG, "getDeviceConfigToken fail errorCode=$errorCode errorMsg=$errorMessage")
            }
        })
    }

    /**
     * Keeps the first token received; a later token from a concurrent request is dropped, so all
     * starts use one token.
     */
    private fun onGetWifiToken(token: String) {
        if (mWifiToken == null) {
            mWifiToken = token
        }
    }

    /**
     * Runs action at once when a token is cached, otherwise after a token fetch succeeds. Two
     * calls made before the first fetch returns each request a token, but onGetWifiToken stores
     * only the first, and the real start methods read the stored field rather than the fetched
     * value.
     */
    private fun startCreateTokenBeforeConfig(action: () -> Unit) {
        if (mWifiToken == null) {
            getDevConfigToken {
                onGetWifiToken(it)
                action()
            }
        } else {
            action()
        }
    }

    /**
     * Starts EZ activation only when a password is saved for the current SSID, and free-pass
     * activation whenever the token is available. The token is secured first, so the inner start
     * calls find it cached and run at once.
     */
    fun startWifiConfig() {
        startCreateTokenBeforeConfig {
            var ssid = ""
            var ssidPwd: String? = ""
            // Without a connected, enabled Wi-Fi the SSID and password stay empty, so only
            // free-pass activation follows.
            if (NetUtil.isWifiConnected(mContext) && !NetUtil.isWifiDisabled(mContext)) {
                ssid = Wifi.getCurrentSsid()
                // The password is looked up under a key made of a fixed prefix plus the SSID, so
                // each network has its own stored entry.
                ssidPwd = PreferencesGlobalUtil.getString(
                    "TY_WIFI_PASSWD" + ssid
                )
            }
            if (!TextUtils.isEmpty(ssidPwd)) {
                startConfigEZDevice(ssid, ssidPwd)
            }
            startConfigFreePWDDevice()
        }
    }

    /**
     * Starts sub-device activation through the given gateway; success and limit results are
     * wrapped with type 8.
     */
    fun startConfigGWSubDevice(gatewayId: String) {
        mITyGwSubActiveManager = TyDeviceActivator.newTyActiveManager()
        val builder = TyDeviceActiveBuilder()
            .setActiveModel(TyDeviceActiveModeEnum.SUB)
            .setTimeOut(CONFIG_TIME_OUT)
            .setGwId(gatewayId)
            .setListener(object : DefaultTyActivatorListener() {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    resultSuccess(
                        CONFIG_GW_SUB_DEVICE_SUCCESS, toDeviceScanConfigBean(
                            deviceBean, 8, null
                        )
                    )
                }

                override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
                    resultSuccess(
                        CONFIG_DEVICE_ERROR_BEAN, toDeviceScanConfigBean(
                            limitBean, 8
                        )
                    )
                }

                override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                    // Every other error code is ignored, so the caller hears only about the
                    // over-limit case.
                    if (!TextUtils.equals(errorBean.errCode, TyDeviceActiveErrorCode.SUB_DEV_OVER_LIMIT.errorCode)) {
                        return
                    }
                    resultError(CONFIG_GW_SUB_OVER_LIMIT, errorBean.errCode, errorBean.errMsg)
                }
            })
        mITyGwSubActiveManager?.startActive(builder)
    }

    fun stopConfigGWSubDevice() {
        mITyGwSubActiveManager?.stopActive()
    }

    /**
     * Searches the local network and reports a response only when it carries a gateway bean whose
     * id is not already among the relation's devices.
     */
    fun startScanLocalDevice() {
        val manager = TyDeviceActivator.newTyLocalNetworkSearchManager()
        manager.startSearch(object : IDataResponse<SearchDeviceInfoBean> {
            override fun onResponse(bean: SearchDeviceInfoBean) {
                if (bean.hgwBean == null) {
                    return
                }

                // Example: if the relation already holds a device whose devId equals the found
                // gwId, the response is dropped without any report.
                val deviceBeans = TyActivatorRelationKit.getRelation().deviceList
                for (item in deviceBeans) {
                    if (item.devId == bean.hgwBean.gwId) {
                        return
                    }
                }
                resultSuccess(SCAN_LOCAL_DEVICE_SUCCESS, bean)
            }
        })
        // Stored after startSearch so stopScanLocalDevice can end it.
        mLocalSearcher = manager
    }

    private fun stopScanLocalDevice() {
        mLocalSearcher?.stopSearch()
    }

    /**
     * The id list is fetched before the token wait, not after the token arrives.
     */
    fun startConfigFreePWDDevice() {
        val devIds = TyActivatorRelationKit.getRelation().freePWDDeviceIds
        startCreateTokenBeforeConfig {
            realStartConfigFreePWDDevice(devIds)
        }
    }

    /**
     * Does nothing when no token is stored; each success is reported with type 1 and the stored
     * token.
     */
    private fun realStartConfigFreePWDDevice(devIds: MutableList<String>) {
        mWifiToken?.let { wifiToken ->
            mITyFreePassActiveManager = TyDeviceActivator.newTyActiveManager()
            val builder = TyDeviceActiveBuilder()
                .setActiveModel(TyDeviceActiveModeEnum.FREE_PASS)
                .setToken(wifiToken)
                .setDevList(devIds)
                .setTimeOut(CONFIG_TIME_OUT)
                .setContext(mContext)
                .setListener(object : DefaultTyActivatorListener() {
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        resultSuccess(
                            CONFIG_FREE_PWD_DEVICE_SUCCESS, toDeviceScanConfigBean(
                                deviceBean, 1, mWifiToken
                            )
                        )
                    }
                })
            mITyFreePassActiveManager?.startActive(builder)
        }
    }

    private fun stopConfigFreePWDDevice() {
        mITyFreePassActiveManager?.stopActive()
    }

    fun startConfigGatewayRouterDevice() {
        val devIds = TyActivatorRelationKit.getRelation().gatewayRouterDeviceIds
        startCreateTokenBeforeConfig {
            realStartConfigGatewayRouterDevice(devIds)
        }
    }

    /**
     * Same token requirement as the free-pass start; every success is reported with one code, with
     * type 8 for ZigBee sub-devices and 1 otherwise.
     */
    private fun realStartConfigGatewayRouterDevice(devIds: MutableList<String>) {
        mWifiToken?.let { token ->
            mITyGatewayRouterActiveManager = TyDeviceActivator.newTyActiveManager()
            val builder = TyDeviceActiveBuilder()
                .setActiveModel(TyDeviceActiveModeEnum.GW_ROUTER)
                .setToken(token)
                .setDevList(devIds)
                .setTimeOut(CONFIG_TIME_OUT)
                .setContext(mContext)
                .setListener(object : DefaultTyActivatorListener() {
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        // Both branches send CONFIG_GW_ROUTER_SUB_DEVICE_SUCCESS; only the type
                        // argument to toDeviceScanConfigBean differs.
                        if (deviceBean.isZigBeeSubDev) {
                            resultSuccess(
                                CONFIG_GW_ROUTER_SUB_DEVICE_SUCCESS, toDeviceScanConfigBean(
                                    deviceBean, 8, mWifiToken
                                )
                            )
                        } else {
                            resultSuccess(
                                CONFIG_GW_ROUTER_SUB_DEVICE_SUCCESS, toDeviceScanConfigBean(
                                    deviceBean, 1, mWifiToken
                                )
                            )
                        }
                    }
                })
            mITyGatewayRouterActiveManager?.startActive(builder)
        }
    }

    private fun stopConfigGatewayRouterDevice() {
        mITyGatewayRouterActiveManager?.stopActive()
    }

    /**
     * Secures the token before starting; a null password is passed on as is.
     */
    fun startConfigEZDevice(ssid: String, password: String?) {
        startCreateTokenBeforeConfig {
            realStartConfigEZDevice(ssid, password)
        }
    }

    /**
     * Starts EZ activation with the stored token and the given network credentials; nothing starts
     * when no token is stored.
     */
    private fun realStartConfigEZDevice(ssid: String?, password: String?) {
        mWifiToken?.let { token ->
            mITyEzNoBindActiveManager = TyDeviceActivator.newTyActiveManager()
            val builder = TyDeviceActiveBuilder()
                .setActiveModel(TyDeviceActiveModeEnum.EZ_NO_BIND)
                .setToken(token)
                .setSsid(ssid)
                .setPassword(password)
                .setTimeOut(CONFIG_TIME_OUT)
                .setContext(mContext)
                .setListener(object : DefaultTyActivatorListener() {
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        resultSuccess(
                            CONFIG_EZ_SUCCESS, toDeviceScanConfigBean(
                                deviceBean, 1, mWifiToken
                            )
                        )
                    }
                })
            mITyEzNoBindActiveManager?.startActive(builder)
        }
    }

    fun stopConfigEZDevice() {
        mITyEzNoBindActiveManager?.stopActive()
    }

    /**
     * Scans all Bluetooth types with the shared callback object, which stopScanBlueTooth passes
     * back to stop the same scan.
     */
    fun startScanBlueTooth() {
        TyBlueScanDeviceManager.getInstance().startAllTypeScan(BLUESCAN_TIME_OUT, mOnScanCallback)
    }

    fun stopScanBlueTooth() {
        TyBlueScanDeviceManager.getInstance().stopBlueScan(mOnScanCallback)
    }

    /**
     * Reports each found Bluetooth device except ZigBee sub-devices.
     */
    private val mOnScanCallback: OnScanCallback = object : OnScanCallback {
        override fun deviceFound(data: TyDiscoverDeviceData) {
            if (data.localDeviceType == TyDeviceBlueActiveTypeEnum.ZIGBEE_SUB) {
                return
            }
            resultSuccess(SCAN_BLUE_TOOTH_DEVICE_SUCCESS, data)
        }
    }

    /**
     * Chooses MULT_BLE only when no SSID is given and the device supports plug-and-play, otherwise
     * BLE_WIFI. Example: an empty ssid with a plug-and-play bean gives MULT_BLE, but an empty ssid
     * with a null bean gives BLE_WIFI, because isPlugPlay defaults to false.
     */
    fun startBleWifiConfig(
        uuid: String,
        ssid: String?,
        pass: String?,
        scanConfigBean: DeviceScanConfigBean?,
        listener: ITyDeviceActiveListener
    ) {
        val isPlugPlay = scanConfigBean?.isSupportPlugPlay() ?: false
        val model: TyDeviceActiveModeEnum = if (TextUtils.isEmpty(ssid) && isPlugPlay) {
            TyDeviceActiveModeEnum.MULT_BLE
        } else {
            TyDeviceActiveModeEnum.BLE_WIFI
        }

        val builder = TyDeviceActiveBuilder()
            .setUuid(uuid).setSsid(ssid).setPassword(pass)
            .setScanDeviceBean(createScanDeviceBean(scanConfigBean))
            .setTimeOut(BLUESCAN_TIME_OUT)
            .setActiveModel(model)
        mITyBleWifiActiveManager = TyDeviceActivator.newTyActiveManager()
        //为空或长度为0，使用旧流程
        if (mWifiToken == null || mWifiToken?.isEmpty() == true) {
            builder.setListener(listener)
        } else {
            val wrapListener = WrapBleListener(listener)
            mWifiToken?.let {
                startLoopQueryResult(uuid, it, wrapListener)
            }
            builder.setListener(wrapListener)
        }
        mITyBleWifiActiveManager?.startActive(builder)
    }

    /**
     * Multi-BLE activation without Wi-Fi credentials or polling, using the constructor's scan
     * config bean.
     */
    fun startMultBleConfig(
        uuid: String,
        listener: ITyDeviceActiveListener
    ) {
        val builder = TyDeviceActiveBuilder()
            .setUuid(uuid).setScanDeviceBean(createScanDeviceBean(scanConfigBean)).setTimeOut(BLUESCAN_TIME_OUT)
            .setActiveModel(TyDeviceActiveModeEnum.MULT_BLE)
        mITyBleWifiActiveManager = TyDeviceActivator.newTyActiveManager()
        builder.setListener(listener)
        mITyBleWifiActiveManager?.startActive(builder)
    }

    /**
     * Copies the identity fields from the scan config; with no config it returns null, which is
     * then passed to setScanDeviceBean.
     */
    private fun createScanDeviceBean(scanConfigBean: DeviceScanConfigBean?): ScanDeviceBean? {
        scanConfigBean ?: return null
        val bean = ScanDeviceBean()
        bean.uuid = scanConfigBean.uuid
        bean.deviceType = scanConfigBean.getRealDeviceType()
        bean.address = scanConfigBean.address
        bean.productId = scanConfigBean.productId
        bean.flag = scanConfigBean.flag
        return bean
    }

    /**
     * BLE Cat1 activation with only the uuid and the caller's listener; it shares
     * mITyBleWifiActiveManager, so stopBleWifiConfig also stops it.
     */
    fun startBleCat1Config(
        uuid: String,
        listener: ITyDeviceActiveListener,
    ) {
        val builder = TyDeviceActiveBuilder()
            .setUuid(uuid)
            .setTimeOut(CONFIG_TIME_OUT)
            .setActiveModel(TyDeviceActiveModeEnum.BLE_CAT1)
        mITyBleWifiActiveManager = TyDeviceActivator.newTyActiveManager()
        builder.setListener(listener)
        mITyBleWifiActiveManager?.startActive(builder)
    }

    /**
     * 新流程的需要轮询查询
     */
    private fun startLoopQueryResult(uuid: String, token: String, listener: WrapBleListener) {
        // Each run checks the elapsed time, then either fails and clears mLoopTask or sends one
        // cloud query, and finally reposts itself after delay unless cleared. Example: runs at
        // about 0, 2000, …, 120000 ms each query, 61 in all; the run at about 122000 ms calls
        // onLoopFail.
        mStartTime = System.currentTimeMillis()
        mLoopTask = {
            if (System.currentTimeMillis() - mStartTime >= timeout + delay) {
                listener.onLoopFail()
                mLoopTask = null
            } else {
                TyDeviceActivator.queryDeviceActive(uuid, token, object : IDeviceActiveLogCallback {
                    override fun onSuccess(activeLogBean: TyDeviceActiveLogBean?, deviceBean: DeviceBean?) {
                        // A returned device means activation finished; a single log entry with no
                        // device is read as a limit result; any other answer waits for the next
                        // run.
                        if (deviceBean != null) {
                            listener.onLoopSuccess(uuid)
                        } else if (activeLogBean != null && activeLogBean.total == 1) {
                            listener.onLoopLimitResult(
                                activeLogBean.getExtraBean(
                                    0
                                )
                            )
                        }
                    }
                })
            }
            mLoopTask?.let {
                // Posted again at the end of every run, so removeCallbacks in the wrapper cancels
                // the next pending run.
                mHandler.postDelayed(it, delay)
            }
        }
        // The first run is posted without delay.
        mHandler.post(mLoopTask!!)
    }

    /**
     * Merges results from the activation manager and from polling. The first success or limit is
     * forwarded to the caller once, on the handler, while errors are held until polling times out.
     * Each success, limit or loop success removes the pending polling run.
     */
    inner class WrapBleListener(val originListener: ITyDeviceActiveListener) : ITyDeviceActiveListener {

        private var errorBean: TyDeviceActiveErrorBean? = null
        /**
         * Guards onActiveSuccess and onActiveLimited, including limits from polling, so the caller
         * gets at most one of them.
         */
        private var isCalled = false

        /**
         * A polling success binds the device to the relation and only logs the outcome; it neither
         * calls the original listener nor sets isCalled.
         */
        fun onLoopSuccess(id: String) {
            mLoopTask?.let {
                mHandler.removeCallbacks(it)
            }
            TyActivatorRelationKit.getRelation().bindDeviceToRelation(
                arrayListOf(id),
                object : IResultCallback {
                    override fun onError(errorCode: String, errorMessage: String) {
                        L.e(TAG, "onLoopSuccess: bindDeviceToRelation fail, errCode=$errorCode, errMsg=$errorMessage")
                    }

                    override fun onSuccess() {
                        L.i(TAG, "onLoopSuccess: bindDeviceToRelation success, id=$id")
                    }
                })
        }

        /**
         * Routed through onActiveLimited so a polled limit shares the isCalled guard with one from
         * the manager.
         */
        fun onLoopLimitResult(limitBean: TyDeviceActiveLimitBean) {
            onActiveLimited(limitBean)
        }

        /**
         * Forwards the last error from the manager, or a new TIMEOUT error when none came,
         * directly rather than through the handler.
         */
        fun onLoopFail() {
            val errorBean = errorBean ?: TyDeviceActiveErrorBean().apply {
                errCode = TyDeviceActiveErrorCode.TIMEOUT.errorCode
            }
            originListener.onActiveError(errorBean)
            mLoopTask?.let {
                mHandler.removeCallbacks(it)
            }
        }

        /**
         * Find and bind events are not forwarded to the original listener.
         */
        override fun onFind(devId: String) {
        }

        override fun onBind(devId: String) {
        }

        override fun onActiveSuccess(deviceBean: DeviceBean) {
            if (!isCalled) {
                isCalled = true
                mHandler.post {
                    originListener.onActiveSuccess(deviceBean)
                }
            }
            mLoopTask?.let {
                mHandler.removeCallbacks(it)
            }
        }

        /**
         * Only stored; the caller sees it through onLoopFail when polling times out.
         */
        override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
            this.errorBean = errorBean
        }

        override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
            if (!isCalled) {
                isCalled = true
                mHandler.post {
                    originListener.onActiveLimited(limitBean)
                }
            }
            mLoopTask?.let {
                mHandler.removeCallbacks(it)
            }
        }
    }

    /**
     * Stops the shared BLE manager and cancels the pending polling run; mLoopTask keeps its value.
     */
    fun stopBleWifiConfig() {
        mITyBleWifiActiveManager?.stopActive()
        mLoopTask?.let {
            mHandler?.removeCallbacks(mLoopTask!!)
        }
    }

    /**
     * Resets the stop guard so the new searcher can be stopped; CONFIG_TIME_OUT is passed for both
     * timeout arguments.
     */
    fun startLightningScan(lightningServerIds: List<String>) {
        hasStopLightningScan = false
        L.e("autoscan", "startLightningScan  lightningServerIds=$lightningServerIds")
        val manager = TyDeviceActivator.newTyLightningSearchManager()
        manager.startSearch(lightningServerIds,
            CONFIG_TIME_OUT, CONFIG_TIME_OUT, object : IDataResponse<SearchDeviceInfoBean> {
                // Every lightning response is reported, with no filtering against known devices.
                override fun onResponse(bean: SearchDeviceInfoBean) {
                    resultSuccess(SCAN_LIGHTNING_DEVICE_SUCCESS, bean)
                }
            })
        mLightningSearcher = manager
    }

    private fun stopLightningScan() {
        if (!hasStopLightningScan) {
            hasStopLightningScan = true
            mLightningSearcher?.stopSearch()
        }
    }

    /**
     * Stops the local, Bluetooth and lightning searches; activation managers are left to
     * stopAllConfig.
     */
    fun stopAllScan() {
        stopScanLocalDevice()
        stopScanBlueTooth()
        stopLightningScan()
    }

    /**
     * Stops EZ, free-pass, gateway router and gateway sub-device activation; BLE activation and
     * polling end only through stopBleWifiConfig.
     */
    fun stopAllConfig() {
        stopConfigEZDevice()
        stopConfigFreePWDDevice()
        stopConfigGatewayRouterDevice()
        stopConfigGWSubDevice()
    }

    /**
     * Clears the shared token for all instances, so the next token-based start fetches a new one.
     */
    fun resetWifiToken() {
        mWifiToken = null
    }

    fun resetDevices(tokens: List<String>, devIds: List<String>) {
        TyDeviceActivator.resetDevice(tokens, devIds)
    }

    fun removeSubDevice(devId: String) {
        TyDeviceActivator.removeSubDevice(devId)
    }

    /**
     * No-op listener so each activation can override just the callbacks it reports.
     */
    open class DefaultTyActivatorListener : ITyDeviceActiveListener {
        override fun onFind(devId: String) {
        }

        override fun onBind(devId: String) {
        }

        override fun onActiveSuccess(deviceBean: DeviceBean) {
        }

        override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
        }

        override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
        }
    }

    /**
     * Reports the URL selected by type from the common config. An unknown type reports an empty
     * string and a null config reports nothing. A failure uses GET_HELP_URL_FAIL, the same code as
     * getHelpUrl.
     */
    fun getWebUrl(type: Int) {
        TyActivatorDeviceCoreKit.getCommonServices(object : ICommonConfigCallback {
            override fun onSuccess(configBean: CommonConfigBean?) {
                configBean ?: return
                val url = when (type) {
                    METHOD_URL -> configBean.method_url
                    WIFI_DEVICE_URL -> configBean.wifi_device_url
                    SEARCH_FAIL_URL -> configBean.search_failure_url
                    else -> ""
                }
                resultSuccess(GET_WEB_URL_SUCCESS, url)
            }

            override fun onError(code: String, error: String) {
                resultError(GET_HELP_URL_FAIL, code, error)
            }
        })
    }

    /**
     * Reports the domain found for the given biz code and key, or the error with
     * GET_HELP_URL_FAIL.
     */
    fun getHelpUrl(bizCode: String, key: String) {
        TyActivatorDeviceCoreKit.queryDomainByBizCodeAndKey(bizCode, key, object : IQurryDomainCallback {
            override fun onSuccess(helpUrl: String) {
                resultSuccess(GET_HELP_URL_SUCCESS, helpUrl)
            }

            override fun onError(code: String, error: String) {
                resultError(GET_HELP_URL_FAIL, code, error)
            }
        })
    }

    /**
     * Returns the relation devices whose hasConfigZigbee is true, in relation order; an empty
     * relation gives an empty list.
     */
    fun getAllGateWays(): List<DeviceBean> {
        val deviceList = TyActivatorRelationKit.getRelation().deviceList
        val gateways: MutableList<DeviceBean> = ArrayList()
        for (deviceBean in deviceList) {
            if (deviceBean.hasConfigZigbee()) {
                gateways.add(deviceBean)
            }
        }
        return gateways
    }

    /**
     * Binds one device id; on success it reports the device read back from the data instance by
     * that id.
     */
    fun bindNewConfigDevice(id: String) {
        TyActivatorRelationKit.getRelation().bindDeviceToRelation(arrayListOf(id), object : IResultCallback {
            override fun onError(code: String, error: String) {
                resultError(BIND_NEW_DEVICE_FAIL, code, error)
            }

            override fun onSuccess() {
                resultSuccess(
                    BIND_NEW_DEVICE_SUCCESS, TyActivatorDeviceCoreKit.getDataInstance().getDev(id)
                )
            }
        })
    }

    /**
     * Ends the scans and the token-based and gateway sub-device activations.
     */
    override fun onDestroy() {
        stopAllScan()
        stopAllConfig()
    }

    /**
     * Wraps an activated device for the receiver; with a null device the bean is returned with no
     * fields set, not even the type.
     */
    fun toDeviceScanConfigBean(
        deviceBean: DeviceBean?, type: Int, token: String? = null
    ): DeviceScanConfigBean {
        val bean = DeviceScanConfigBean()
        deviceBean?.let {
            bean.setDeviceType(type)
            bean.deviceConfigId = deviceBean.uuid
            bean.deviceConfigName = deviceBean.name
            bean.deviceConfigIcon = deviceBean.iconUrl
            bean.token = token
            bean.deviceBean = deviceBean
        }
        return bean
    }

    /**
     * Same as above for a limit result, which is kept as errorRespBean instead of a device bean
     * and carries no token.
     */
    fun toDeviceScanConfigBean(limitBean: TyDeviceActiveLimitBean?, type: Int): DeviceScanConfigBean {
        val bean = DeviceScanConfigBean()
        limitBean?.let {
            bean.setDeviceType(type)
            bean.deviceConfigId = limitBean.uuid
            bean.deviceConfigName = limitBean.name
            bean.deviceConfigIcon = limitBean.iconUrl
            bean.errorRespBean = limitBean
        }
        return bean
    }
}

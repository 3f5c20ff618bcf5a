/*
 * Keeps one process-wide binding to the first SIG mesh of the current home and passes that mesh's
 * device events on to per-device listeners. initMesh binds a mesh, creates its mesh device object
 * and registers the inner event listener. startClient resolves the mesh first when nothing is
 * bound, and starts the SDK client only if the mesh has devices. onDestroy undoes the binding,
 * while mListenerMap, filled by registerMeshDevListener, is kept across it. requestMeshStatus
 * either queries online state over a connected mesh or falls back to startClient.
 */
package com.tuya.smart.bluemesh.manager;

import android.Manifest;
import android.os.Handler;
import android.text.TextUtils;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.bluemesh.R;
import com.tuya.smart.bluemesh.util.PermissionUtil;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.syteno.stencil.app.GlobalConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigMeshClientManager {
    public static final String TAG = "SigMeshClientManager";
    /**
     * Scan time given to the SDK client in startClient: 2 * 60 * 1000 = 120000 ms.
     */
    private static final long BLE_SEARCH_TIME = 2 * 60 * 1000;
    private static final long HANDLER_DELAY_MILLIS = 200;

    /**
     * Set together with mSigMeshBean in initMesh; the inner listener uses it to turn mesh node ids
     * into device beans.
     */
    private ITuyaBlueMeshDevice mTuyaSigMesh;
    /**
     * Listeners keyed by cloud device id, one per id; registering again for the same id replaces
     * the earlier listener.
     */
    private Map<String, IDevListener> mListenerMap = new HashMap<>();

    private SigMeshBean mSigMeshBean;

    private Handler mHandler = new Handler();

    /**
     * Holder idiom: the JVM builds the instance once, when the holder class is first used.
     */
    public static SigMeshClientManager getInstance() {
        return SigMeshClientManager.ViewHolder.instance;
    }

    private static class ViewHolder {
        private static SigMeshClientManager instance = new SigMeshClientManager();
    }

    /**
     * Gets events for the bound mesh once initMesh registers it; a callback reaches a device only
     * when its id has an entry in mListenerMap.
     */
    private IMeshDevListener iMeshDevListener = new IMeshDevListener() {
        @Override
        public void onDpUpdate(String devId, String dps, boolean isLocal) {
            // The id from the SDK is a mesh node id, so it is mapped to a device bean to find the
            // listener by cloud device id. A non-null mSigMeshBean means initMesh has also set
            // mTuyaSigMesh.
            if (null != mSigMeshBean) {
                DeviceBean subDeviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(devId);
                if (subDeviceBean != null) {
                    IDevListener listener = mListenerMap.get(subDeviceBean.getDevId());
                    if (listener != null) {
                        listener.onDpUpdate(subDeviceBean.getDevId(), dps);
                    }
                }
            }
        }

        @Override
        public void onStatusChanged(List<String> onlines, List<String> offlines, String cloudDevId) {
            if (onlines != null) {
                L.d(TAG, "onStatusChanged  onLine:" + onlines.toString());
            }
            if (offlines != null) {
                L.d(TAG, "onStatusChanged  offline:" + offlines.toString());
            }

            // Both lists take the same path; the online flag passed on is read from the device
            // bean, not inferred from which list the id came in.
            if (onlines != null) {
                for (String onlineId : onlines) {
                    DeviceBean subDeviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(onlineId);
                    if (subDeviceBean != null) {
                        notifyDeviceStatusChange(subDeviceBean,subDeviceBean.getIsOnline());
                    }
                }
            }

            if (offlines != null) {
                for (String offlineId : offlines) {
                    DeviceBean subDeviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(offlineId);
                    if (subDeviceBean != null) {
                        notifyDeviceStatusChange(subDeviceBean,subDeviceBean.getIsOnline());
                    }
                }
            }
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {

        }

        @Override
        public void onDevInfoUpdate(String devId) {
            L.d(TAG, "onDevInfoUpdate:" + devId);
            IDevListener listener = mListenerMap.get(devId);
            if (listener != null) {
                listener.onDevInfoUpdate(devId);
            }
        }

        @Override
        public void onRemoved(String devId) {
            L.d(TAG, "onRemoved:" + devId);
            IDevListener listener = mListenerMap.get(devId);
            if (listener != null) {
                listener.onRemoved(devId);
            }
        }

        @Override
        public void onRawDataUpdate(byte[] gwData) {

        }
    };


    /**
     * Devices that are both mesh and Wi-Fi also fan the same status out to each of their
     * sub-devices that has a listener, so children follow the parent's state.
     */
    private void notifyDeviceStatusChange(DeviceBean deviceBean,boolean online){
        if(deviceBean.isBleMeshWifi()) {
            IDevListener listener = mListenerMap.get(deviceBean.getDevId());
            if (listener != null) {
                listener.onStatusChanged(deviceBean.getDevId(), online);
            }
            List<DeviceBean> childDevList = TuyaHomeSdk.getDataInstance().getSubDeviceBean(deviceBean.getDevId());
            for (DeviceBean childBean : childDevList) {
                IDevListener childListener = mListenerMap.get(childBean.getDevId());
                if (childListener != null) {
                    childListener.onStatusChanged(childBean.getDevId(), online);
                }
            }
        }else{
            IDevListener listener = mListenerMap.get(deviceBean.getDevId());
            if (listener != null) {
                listener.onStatusChanged(deviceBean.getDevId(), online);
            }
        }
    }

    /**
     * 开启MeshClient
     */
    public void startClient() {
        L.e(TAG, "startClient mSigMeshBean = " + mSigMeshBean);
        if(!TuyaSdk.getApplication().getResources().getBoolean(R.bool.is_need_blemesh_support)){
            L.e(TAG, "mesh not support");
            return;
        }
        if(!PermissionUtil.checkIsRegistPer(TuyaSdk.getApplication(),Manifest.permission.BLUETOOTH_ADMIN) || !PermissionUtil.checkIsRegistPer(TuyaSdk.getApplication(),Manifest.permission.BLUETOOTH)){
            L.e(TAG, "permission not define");
            return;
        }
        // The mesh is resolved from the current home only when none is bound; a bound mesh is
        // reused as is. A home id of 0 means there is no current home, so nothing starts.
        if (mSigMeshBean == null) {

            AbsRelationService relationService = (AbsRelationService) MicroContext.getServiceManager().findServiceByInterface(AbsRelationService.class.getName());
            long mRelationService = relationService.getCurrentGid();
            L.d(TAG, "mRelationService = " + mRelationService);
            if (mRelationService == 0) {
                L.e(TAG, "SigMeshBean is null");
                return;
            }
            // 本地只使用家庭下的第一个mesh
            SigMeshBean sigMeshBean = null;
            ITuyaHome tuyaHome = TuyaHomeSdk.newHomeInstance(mRelationService);
            if(tuyaHome.getHomeBean()==null){
                L.e(TAG, "getHomeBean is null" );
                return;
            }
            List<SigMeshBean> mSigMeshList = tuyaHome.getHomeBean().getSigMeshList();
            if(mSigMeshList != null && !mSigMeshList.isEmpty()){
                sigMeshBean = mSigMeshList.get(0);
            }
            if (sigMeshBean == null) {
                L.e(TAG, "SigMeshBean is null");
                return;
            }
            // initMesh stores the bean in mSigMeshBean, which the device lookup below reads.
            initMesh(sigMeshBean);
        }
        //获取该mesh网络下所有设备
        List<DeviceBean> subDeviceBeans = new ArrayList<>();
        subDeviceBeans.addAll(TuyaHomeSdk.getDataInstance().getMeshDeviceList(mSigMeshBean.getMeshId()));
        // A mesh with no devices gives nothing to connect to, so the client is not started.
        if (!subDeviceBeans.isEmpty()){
            TuyaHomeSdk.getTuyaSigMeshClient().startClient(mSigMeshBean, BLE_SEARCH_TIME);
        }
    }


    public void stopClient() {
        TuyaHomeSdk.getTuyaSigMeshClient().stopClient();
    }

    public void startSearch() {
        TuyaHomeSdk.getTuyaSigMeshClient().startSearch();
    }

    public void stopSearch() {
        TuyaHomeSdk.getTuyaSigMeshClient().stopSearch();
    }

    /**
     * 初始化mesh.
     */
    public void initMesh(SigMeshBean sigMeshBean) {
        L.d(TAG, "initMesh mSigMeshBean = " + this.mSigMeshBean);
        // Rebinding while a mesh is bound runs onDestroy first, so the old mesh is destroyed and
        // the client stopped before the new one is set up. A bean with an empty mesh id still
        // causes that teardown and then leaves nothing bound.
        if (null != mSigMeshBean && null != sigMeshBean) {
            onDestroy();
        }
        if (sigMeshBean == null || TextUtils.isEmpty(sigMeshBean.getMeshId())) {
            return;
        }
        this.mSigMeshBean = sigMeshBean;
        mTuyaSigMesh = TuyaHomeSdk.newSigMeshDeviceInstance(mSigMeshBean.getMeshId());
        mTuyaSigMesh.registerMeshDevListener(iMeshDevListener);
        // The app's debug flag is passed through to the SDK mesh init.
        TuyaHomeSdk.getTuyaSigMeshClient().initMesh(mSigMeshBean.getMeshId(), GlobalConfig.DEBUG);
    }

    /**
     * The mesh is destroyed while its id is still readable from mSigMeshBean, which is cleared
     * afterwards. mTuyaSigMesh keeps its reference, and listener entries remain for the next
     * binding.
     */
    public void onDestroy() {
        if (null != mSigMeshBean) {
            TuyaHomeSdk.getTuyaSigMeshClient().destroyMesh(mSigMeshBean.getMeshId());
        }
        if (mTuyaSigMesh != null) {
              mTuyaSigMesh.unRegisterMeshDevListener();
            mTuyaSigMesh.onDestroy();
        }
        mSigMeshBean = null;
        stopClient();
    }

    public void registerMeshDevListener(final String devId, IDevListener devListener) {
        mListenerMap.put(devId, devListener);
    }

    /**
     * Removes the entry only when it is the same listener the caller registered, so a newer
     * registration for that id is left alone. devListener receives the equals call, so it must be
     * non-null.
     */
    public void unregisterMeshDevListener(final String devId, IDevListener devListener) {
        IDevListener listener = mListenerMap.get(devId);
        if (listener != null && devListener.equals(listener)) {
            mListenerMap.remove(devId);
        }
    }

    public void requestMeshStatus() {
        // When connected, online state is asked for over the local mesh link; otherwise the client
        // is brought up.
        if (TuyaHomeSdk.getTuyaSigMeshClient().getStatus() == MeshClientStatusEnum.CONNECTED) {
            if (mTuyaSigMesh != null) {

                mTuyaSigMesh.queryAllOnLineStatusByLocal(null);
            }
        }else{
            startClient();
        }
    }
}

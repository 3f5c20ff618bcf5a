/*
 * Finds a nearby node of the current home's first SIG mesh by BLE scan, checks the found addresses
 * against the cloud in small batches and connects to a match. startSearch resets state, binds the
 * mesh through initMesh and starts the scan. Each onSearched result is normalised and queued.
 * startCollection drains the queue on a single background thread into macList, then startRequest
 * on the main thread sends the batch for lookup and either calls startConnect or resumes
 * collecting. isRunning allows one collector at a time, hasConnected stops collection after a
 * connect, and mesh events go to listeners in mListenerMap keyed by cloud device id.
 */
package com.tuya.smart.bluemesh.manager;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.os.TuyaOSMesh;
import com.tuya.sdk.os.lighting.TuyaCommercialLightingDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearch;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearchListener;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.SearchBuilder;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.ProjectDeviceMacBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.tuya.smart.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class SigMeshSearchManager implements IMeshDevListener, ITuyaBlueMeshSearchListener {
    public static final String TAG = "SigMeshSearchManager";

    /**
     * mesh 是否已经初始化
     */
    private volatile boolean hasMeshInit = false;

    /**
     * Id of the mesh bound by initMesh. Like hasMeshInit, a non-blank value makes initMesh return
     * at once, and onDestroy passes it to destroyMesh before clearing it.
     */
    private volatile String meshId;

    // 搜索的服务uuid
    public UUID[] mSearchUuids = new UUID[]{UUID.fromString("00001828-0000-1000-8000-00805f9b34fb")};

    // mesh 设备DP监听
    private final Map<String, IDevListener> mListenerMap = new HashMap<>();

    //SigMesh信息
    private SigMeshBean mSigMeshBean;
    /**
     * Created in initMesh for the bound mesh; node ids from mesh events are resolved through it.
     */
    private ITuyaBlueMeshDevice mTuyaSigMesh;
    /**
     * Scan created by the latest startSearch; stopSearch stops it.
     */
    private ITuyaBlueMeshSearch mSigMeshSearch;

    /**
     * Raw scanned mac mapped to its normalised form; acts as the seen-set, so each address is
     * queued once per search.
     */
    private final Map<String, String> macMap = new ConcurrentHashMap<>();
    /**
     * Normalised mac mapped to its scan result; used to turn a cloud match back into the device to
     * connect to.
     */
    private final Map<String, SearchDeviceBean> mSearchData = new ConcurrentHashMap<>();
    /**
     * Normalised macs waiting to be batched; filled from the scan callback and drained by the
     * collector thread.
     */
    private final LinkedBlockingQueue<String> mBlockingQueue = new LinkedBlockingQueue<>();

    /**
     * Posts startRequest to the main looper, so lookups and connects begin on the main thread.
     */
    private final SafeHandler mHandler = new SafeHandler(Looper.getMainLooper());
    /**
     * Batch being filled by the collector; copy-on-write because the collector thread adds to it
     * while the main thread copies and removes from it.
     */
    private final List<String> macList = new CopyOnWriteArrayList<>();

    /**
     * True while a collection run is pending, from the compareAndSet in startCollection until
     * startRequest runs.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Set once startConnect hands a device to the client; from then on startCollection does
     * nothing until onDestroy clears it.
     */
    private final AtomicBoolean hasConnected = new AtomicBoolean(false);

    public static SigMeshSearchManager getInstance() {
        return ViewHolder.instance;
    }

    private static class ViewHolder {
        private static SigMeshSearchManager instance = new SigMeshSearchManager();
    }

    private SigMeshSearchManager() {
    }


    @Override
    public void onDpUpdate(String devId, String dps, boolean isLocal) {
        // mTuyaSigMesh is assigned before this object is registered in initMesh, so events arrive
        // only once it is in place. The incoming id is a node id, looked up to reach the cloud
        // device id used as the listener key.
        DeviceBean subDeviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(devId);
        if (subDeviceBean != null) {
            // 回调DP 数据
            IDevListener listener = mListenerMap.get(subDeviceBean.getDevId());
            if (listener != null) {
                listener.onDpUpdate(subDeviceBean.getDevId(), dps);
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

        // Both lists share one path; the flag passed on is the bean's own online state.
        if (onlines != null) {
            for (String onlineId : onlines) {
                DeviceBean subDeviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(onlineId);
                if (subDeviceBean != null) {
                    notifyDeviceStatusChange(subDeviceBean, subDeviceBean.getIsOnline());
                }
            }
        }

        if (offlines != null) {
            for (String offlineId : offlines) {
                DeviceBean subDeviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(offlineId);
                if (subDeviceBean != null) {
                    notifyDeviceStatusChange(subDeviceBean, subDeviceBean.getIsOnline());
                }
            }
        }
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {
        IDevListener listener = mListenerMap.get(devId);
        if (listener != null) {
            listener.onDevInfoUpdate(devId);
        }
    }

    @Override
    public void onRemoved(String devId) {
        IDevListener listener = mListenerMap.get(devId);
        if (listener != null) {
            listener.onRemoved(devId);
        }
    }

    @Override
    public void onRawDataUpdate(byte[] gwData) {

    }

    @Override
    public void onSearched(SearchDeviceBean searchDeviceBean) {
        // 每个mac只入队一次，入队的是去掉冒号的小写mac
        String macAdress = searchDeviceBean.macAdress;
        // Example: "DC:23:4F:10:52:AB" is queued as "dc234f1052ab", and its scan result is stored
        // under that key.
        if (!macMap.containsKey(macAdress)) {
            String mac = macAdress.replaceAll(":", "").toLowerCase();
            macMap.put(searchDeviceBean.macAdress, mac);

            mSearchData.put(mac, searchDeviceBean);
            mBlockingQueue.add(mac);
        }
        // Called for every result, repeats included; the isRunning and hasConnected guards keep
        // this to one collector.
        startCollection();
    }


    @Override
    public void onSearchFinish() {
        L.w(TAG, "onSearchFinish: ");
    }

    /**
     * 开启搜索
     */
    public synchronized void startSearch() {
        // A prior connect is only logged; scan state is still wiped and a new scan started, but
        // collection stays off while hasConnected is set.
        if (hasConnected.get()) {
            L.d(TAG, "sigMesh has connected");
        }
        macMap.clear();
        macList.clear();
        mSearchData.clear();
        mBlockingQueue.clear();

        // initMesh returns at once when a mesh is already bound; with no home, home bean or sig
        // mesh, nothing is scanned.
        initMesh();
        if (!hasMeshInit || null == mSigMeshBean) {
            return;
        }
        SearchBuilder searchBuilder = new SearchBuilder();
        // The scan is filtered to mSearchUuids and reports to this object's onSearched and
        // onSearchFinish.
        searchBuilder.setServiceUUIDs(mSearchUuids).setTimeOut(10)
                .setTuyaBlueMeshSearchListener(this)
                .build();
        mSigMeshSearch = TuyaOSMesh.activator().newTuyaBlueMeshSearch(searchBuilder);
        mSigMeshSearch.startSearch();
    }


    private void startCollection() {
        if (hasConnected.get()) {
            L.d(TAG, "sigMesh has connected");
            return;
        }
        // Only the caller that flips false to true starts a run; the others return, and their macs
        // are picked up by the running collector or by the follow-up in startRequest.
        if (!isRunning.compareAndSet(false, true)) {
            return;
        }
        TuyaExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                isRunning.getAndSet(true);
                long startTime = System.currentTimeMillis();
                // Loops taking queued macs until 2000 ms have passed or 5 are held. Example: with
                // 7 queued, the batch holds 5 and 2 stay queued; with 2 arriving during the
                // window, the batch holds 2 once 2000 ms have passed.
                do {
                    if (!mBlockingQueue.isEmpty()) {
                        macList.add(mBlockingQueue.remove());
                    }
                } while (System.currentTimeMillis() - startTime < 2000 && macList.size() < 5);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startRequest();
                    }
                });
            }
        });
    }

    private void startRequest() {
        // Clearing the flag first lets the startCollection calls below begin a new run.
        isRunning.getAndSet(false);
        L.d(TAG, "startRequest: " + macList.toString());
        // With an empty batch, a new run starts only if macs arrived after the collector finished.
        if (macList.isEmpty()) {
            if (!mBlockingQueue.isEmpty()) {
                startCollection();
            }
            return;
        }
        // The batch is copied and then removed from macList, so macs added meanwhile stay for the
        // next batch. It is sent as a JSON array along with the current home id.
        final List<String> batch = new ArrayList<>(macList);
        macList.removeAll(batch);
        long currentGid = ((AbsRelationService)MicroContext.getServiceManager().findServiceByInterface(AbsRelationService.class.getName())).getCurrentGid();
        TuyaCommercialLightingDevice.getSearchMacManager()
                .getDeviceListByMac(currentGid, JSONObject.toJSONString(batch.toArray()), new ITuyaDataCallback<ProjectDeviceMacBean>() {
                    @Override
                    public void onSuccess(ProjectDeviceMacBean projectDeviceMacBean) {
                        L.d(TAG, "onSuccess: " + (projectDeviceMacBean == null || projectDeviceMacBean.getDevices() == null ? 0 : projectDeviceMacBean.getDevices().size()));
                        if (projectDeviceMacBean == null || projectDeviceMacBean.getDevices() == null || projectDeviceMacBean.getDevices().isEmpty()) {
                            if (!mBlockingQueue.isEmpty()) {
                                startCollection();
                            }
                            return;
                        }
                        SearchDeviceBean result = null;
                        // Response macs are matched against the normalised keys of mSearchData,
                        // and when several match the last one is kept. With no match, result is
                        // null, startConnect does nothing, and no further collection starts here.
                        for (DeviceRespBean bean : projectDeviceMacBean.devices) {
                            if (mSearchData.containsKey(bean.getMac())) {
                                result = mSearchData.get(bean.getMac());
                            }
                        }
                        startConnect(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        L.e(TAG, "onError: " + errorCode + " errorMessage:" + errorMessage);
                        // Collection restarts even when the queue is empty, which costs one 2000
                        // ms run followed by an empty startRequest.
                        startCollection();
                    }
                });
    }

    /**
     * Synchronized with startSearch, so a scan restart and a connect do not interleave. Stopping
     * the search also clears the mac queue, and hasConnected then blocks further batches.
     */
    private synchronized void startConnect(SearchDeviceBean result) {
        if (null != mSigMeshBean && null != result) {
            stopSearch();
            TuyaOSMesh.getTuyaSigMeshClient().startConnect(mSigMeshBean, result);
            hasConnected.getAndSet(true);
        }
    }

    /**
     * 初始化mesh.
     */
    private void initMesh() {
        // Binding happens once until onDestroy resets these; the home id must be positive to name
        // a home.
        if (hasMeshInit || !StringUtils.isBlank(meshId)) {
            return;
        }
        long mRelationService = ((AbsRelationService)MicroContext.getServiceManager().findServiceByInterface(AbsRelationService.class.getName())).getCurrentGid();
        if (mRelationService <= 0) {
            return;
        }
        ITuyaHome tuyaHome = TuyaHomeSdk.newHomeInstance(mRelationService);
        if (tuyaHome.getHomeBean() == null) {
            L.w(TAG, "getHomeBean is null ");
            return;
        }
        List<SigMeshBean> mSigMeshList = tuyaHome.getHomeBean().getSigMeshList();
        if (null != mSigMeshList && !mSigMeshList.isEmpty()) {
            mSigMeshBean = mSigMeshList.get(0);
        }
        if (mSigMeshBean == null) {
            L.w(TAG, "SigMeshBean is null");
            return;
        }

        mTuyaSigMesh = TuyaHomeSdk.newSigMeshDeviceInstance(mSigMeshBean.getMeshId());
        mTuyaSigMesh.registerMeshDevListener(this);
        TuyaHomeSdk.getTuyaSigMeshClient().initMesh(mSigMeshBean.getMeshId());

        // Both are set only after init has gone through, so a failed attempt is retried on the
        // next startSearch.
        hasMeshInit = true;
        meshId = mSigMeshBean.getMeshId();


    }

    /**
     * Clears the seen-set and the queue, so a later scan queues every address again; mSearchData
     * and macList keep their entries.
     */
    public void stopSearch() {
        if (mSigMeshSearch != null) {
            mSigMeshSearch.stopSearch();
        }
        macMap.clear();
        mBlockingQueue.clear();
    }


    public void requestMeshStatus() {
        // When connected, online state is queried locally; otherwise a new scan-and-connect round
        // starts.
        if (TuyaHomeSdk.getTuyaSigMeshClient().getStatus() == MeshClientStatusEnum.CONNECTED) {
            if (mTuyaSigMesh != null) {
                mTuyaSigMesh.queryAllOnLineStatusByLocal(null);
            }
        } else {
            startSearch();
        }
    }

    public void registerMeshDevListener(final String devId, IDevListener devListener) {
        mListenerMap.put(devId, devListener);
    }

    public void unregisterMeshDevListener(final String devId, IDevListener devListener) {
        // Removes only when the stored listener equals the caller's, so a newer registration for
        // the id stays; devListener must be non-null.
        if (devListener.equals(mListenerMap.get(devId))) {
            mListenerMap.remove(devId);
        }
    }


    private void notifyDeviceStatusChange(DeviceBean deviceBean, boolean online) {
        // Devices that are both mesh and Wi-Fi also pass the state to each sub-device that has a
        // listener.
        if (deviceBean.isBleMeshWifi()) {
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
        } else {
            IDevListener listener = mListenerMap.get(deviceBean.getDevId());
            if (listener != null) {
                listener.onStatusChanged(deviceBean.getDevId(), online);
            }
        }
    }


    /**
     * Full reset: stop the scan, destroy the mesh by its saved id, drop the mesh listener, and
     * clear every flag and buffer, so the next startSearch binds and scans afresh. Entries in
     * mListenerMap are kept.
     */
    public void onDestroy() {
        stopSearch();
        if (hasMeshInit) {
            TuyaHomeSdk.getTuyaSigMeshClient().destroyMesh(meshId);
        }

        if (mTuyaSigMesh != null) {
            mTuyaSigMesh.unRegisterMeshDevListener();
            mTuyaSigMesh.onDestroy();
        }
        mSigMeshBean = null;

        hasMeshInit = false;
        hasConnected.getAndSet(false);
        isRunning.getAndSet(false);
        meshId = null;
        macMap.clear();
        mSearchData.clear();
        mBlockingQueue.clear();
        macList.clear();
    }

}

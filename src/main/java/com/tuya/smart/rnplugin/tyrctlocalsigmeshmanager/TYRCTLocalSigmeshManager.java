/*
 * Exposes local SIG mesh control to React Native as the module TYRCTLocalSigmeshManager. Each
 * bridge method forwards its arguments to an SDK manager, a service or the LocalMeshBusiness
 * request, then adapts the result. Beans are serialized to JSON strings and plain successes become
 * true. Failures reach JavaScript as a message, which is often localized text chosen from the
 * error code. The two vendor pass-through methods decode a hex string into bytes, trim the mode
 * and log a stat event before sending. A scene-event presenter is created with the module, then
 * torn down and rebuilt through the host lifecycle callbacks.
 */
package com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.os.TuyaOSMesh;
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.DeviceLocalMeshTotalBean;
import com.tuya.smart.sdk.bean.SharkSmallGroupBean;
import com.tuya.smart.statapi.StatService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TYRCTLocalSigmeshManager extends ReactContextBaseJavaModule implements
        ITYRCTLocalSigmeshManagerSpec,
        LifecycleEventListener {
    /**
     * Relays scene events; it is null after onHostDestroy until onHostResume can rebuild it.
     */
    private TYRCLocalSigMeshPresenter mPresenter;
    /**
     * Created once with the module; onHostDestroy calls onDestroy on it but never replaces it.
     */
    private LocalMeshBusiness mBusiness = new LocalMeshBusiness();
    /**
     * Event id under which vendorExecuteSceneLog reports each vendor send to the stat service.
     */
    public static final String POINT_VENDOR_DATA_SEND = "ty_fcr38f4ag5rwoihajqd4li3ndgdzjzmo";

    /**
     * SDK error codes that convertErrorCode maps to their own localized strings; any other code
     * gets the generic device error text.
     */
    public static final String LOCAL_SIG_MESH_DEVICE_IS_REMOVE = "11002";
    public static final String LOCAL_SIG_MESH_OFF_LINE = "13006";
    public static final String LOCAL_SIG_MESH_GROUP_FULL = "13015";
    public static final String LOCAL_SIG_MESH_TIME_OUT = "15002";

    @Override
    public String getName() {
        return "TYRCTLocalSigmeshManager";
    }

    @Override
    @ReactMethod
    public void getRelationDeviceList(int pageNo, String devId, String localId, int pageSize, String searchName,
                                      Callback onSuccess,
                                      Callback onFailed) {
        // The result bean is serialized with fastjson, so JavaScript receives a JSON string to
        // parse; on error only errorMessage is passed and errorCode is dropped.
        TuyaCommercialLightingArea.getLightingLocalMeshManager()
                .getRelationDeviceList(pageNo, devId, localId, pageSize, searchName,
                        new ITuyaResultCallback<DeviceLocalMeshTotalBean>() {
                            @Override
                            public void onSuccess(DeviceLocalMeshTotalBean result) {
                                String json = JSONObject.toJSONString(result);
                                onSuccess.invoke(json);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                               onFailed.invoke(errorMessage);
                            }
                        });
    }

    @Override
    @ReactMethod
    public void addRelationDevice(String devId, String subDevId,
                                  String serverId,
                                  Callback onSuccess,
                                  Callback onFailed) {
        // The interface names the third parameter meshId; here it is serverId and is forwarded
        // unchanged, and the Boolean result is passed to JavaScript as is.
        TuyaCommercialLightingArea.getLightingLocalMeshManager()
                .addRelationDevice(devId, subDevId, serverId, new ITuyaResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        onSuccess.invoke(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        onFailed.invoke(errorMessage);
                    }
                });
    }

    @Override
    @ReactMethod
    public void relieveRelationDevice(String devId, String
            subDevId,
                                      String serverId,
                                      Callback onSuccess,
                                      Callback onFailed) {
        // Same shape as addRelationDevice: identical arguments, and the result or error message is
        // mapped onto the callbacks the same way.
        TuyaCommercialLightingArea.getLightingLocalMeshManager()
                .relieveRelationDevice(devId, subDevId, serverId, new ITuyaResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        onSuccess.invoke(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        onFailed.invoke(errorMessage);
                    }
                });
    }

    @Override
    @ReactMethod
    public void allRelationDevice(String devId,
                                  String
                                          subDevId,
                                  String serverId, String configParam,
                                  Callback onSuccess,
                                  Callback onFailed) {
        // Like addRelationDevice, but configParam is forwarded as well, untouched.
        TuyaCommercialLightingArea.getLightingLocalMeshManager()
                .allRelationDevice(devId, subDevId, serverId, configParam, new ITuyaResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        onSuccess.invoke(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        onFailed.invoke(errorMessage);
                    }
                });
    }

    @Override
    @ReactMethod
    public void vendorChannel(String meshId, String nodeId, int mode, String data,
                              Callback onSuccess,
                              Callback onFailed) {
        // Null or empty data returns at once, and in that case neither callback is invoked.
        if (data == null || data.length() == 0) {
            return;
        }

        // Hex pairs become bytes; for example "0aff" gives {10, -1}.
        byte[] execDpValues = toBytes(data);
        // When the hex form of mode has two or more digits, only the first two are kept. For
        // example 0x1234 gives "1234", then "12", so mode becomes 18. A value under 16, such as 5,
        // stays 5. A negative mode such as -1 gives "ffffffff" and so 255.
        String s = Integer.toHexString(mode);
        if (s.length() >= 2) {
            String firstTwoChars = s.substring(0, 2);
            mode = Integer.parseInt(firstTwoChars, 16);
        }

        // nodeId may be a device id: when the cached device data knows it, that device's node id
        // becomes the local id; otherwise the argument itself is used.
        String localId = nodeId;
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(nodeId);
        if (null != deviceBean) {
            localId = deviceBean.getNodeId();
        }

        // The stat event is logged before the send, so every attempt is recorded even if the send
        // then fails.
        vendorExecuteSceneLog(meshId, localId, 131072004, mode, execDpValues);
        TuyaOSMesh.service().passThroughByLocal(meshId, localId, 131072004, mode, execDpValues, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // convertErrorCode turns the SDK code into a localized message for JavaScript.
                String message = convertErrorCode(code);
                onFailed.invoke(message != null ? message : error);
            }

            @Override
            public void onSuccess() {
                onSuccess.invoke(true);
            }
        });
    }

    /**
     * Maps the four known codes to their own string resources, and any other code, empty included,
     * to the generic device error resource. A null code would throw, because switching on a String
     * calls its hashCode.
     */
    private String convertErrorCode(String code) {
        switch (code) {
            case LOCAL_SIG_MESH_OFF_LINE: {
                return getReactApplicationContext().getString(R.string.ty_lamp_local_scene_mesh_off_line);
            }
            case LOCAL_SIG_MESH_GROUP_FULL: {
                return getReactApplicationContext().getString(R.string.ty_lamp_local_scene_group_is_full);
            }
            case LOCAL_SIG_MESH_TIME_OUT: {
                return getReactApplicationContext().getString(R.string.ty_lamp_local_scene_time_out);
            }
            case LOCAL_SIG_MESH_DEVICE_IS_REMOVE: {
                return getReactApplicationContext().getString(R.string.ty_lamp_local_scene_device_is_remove);
            }
            default: {
                return getReactApplicationContext().getString(R.string.ty_lamp_local_scene_device_error);
            }
        }
    }

    /**
     * Decodes a hex string two characters at a time. Null or blank input gives an empty array, and
     * an odd length drops the last character, so "abc" gives one byte, 0xab. A pair that fails to
     * parse is logged and its byte stays 0, so "zz10" gives {0, 16}. Values above 127 wrap through
     * the byte cast, so "ff" becomes -1.
     */
    public static byte[] toBytes(String str) {
        if (str == null || str.trim().equals("")) {
            return new byte[0];
        }

        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            try {
                String subStr = str.substring(i * 2, i * 2 + 2);
                bytes[i] = (byte) Integer.parseInt(subStr, 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    @Override
    @ReactMethod
    public void vendorChannelWithLocalId(String meshId, String localId, int mode, String data,
                              Callback onSuccess,
                              Callback onFailed) {
        // Same steps as vendorChannel, except that localId is used as given with no device cache
        // lookup; empty data again returns with no callback.
        if (data == null || data.length() == 0) {
            return;
        }

        byte[] execDpValues = toBytes(data);
        String s = Integer.toHexString(mode);
        if (s.length() >= 2) {
            String firstTwoChars = s.substring(0, 2);
            mode = Integer.parseInt(firstTwoChars, 16);
        }

        vendorExecuteSceneLog(meshId, localId, 131072004, mode, execDpValues);
        TuyaOSMesh.service().passThroughByLocal(meshId, localId, 131072004, mode, execDpValues, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                String message = convertErrorCode(code);
                onFailed.invoke(message != null ? message : error);
            }

            @Override
            public void onSuccess() {
                onSuccess.invoke(true);
            }
        });
    }

    @Override
    @ReactMethod
    public void getLocalSigMeshLocalId(String mCurrentNodeId, String mCurrentMeshId, Callback succ, Callback fail) {
        // The node id argument is sent as devId. On success the raw apiResponse string goes to
        // JavaScript; on failure, the error message from the BusinessResponse.
        mBusiness.getLocalId(mCurrentNodeId, mCurrentMeshId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String apiResponse, String apiName) {
                fail.invoke(bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String apiResponse, String apiName) {
               succ.invoke(apiResponse);
            }
        });
    }

    @Override
    @ReactMethod
    public void getSharkSmallGroup(String mCurrentMeshId, Callback succ, Callback fail) {
        // The group list is serialized to a JSON array string before it crosses the bridge.
        TuyaCommercialLightingArea.getLightingLocalMeshManager().getSharkSmallGroupList(mCurrentMeshId, new ITuyaResultCallback<List<SharkSmallGroupBean>>() {
            @Override
            public void onSuccess(List<SharkSmallGroupBean> result) {
                String json = JSONObject.toJSONString(result);
                succ.invoke(json);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
               fail.invoke(errorMessage);
            }
        });
    }

    @Override
    @ReactMethod
    public void addDeviceToLocalGroup(String meshId, String localId, String nodeId, Callback succ, Callback fail) {
        // All three ids must be non-empty; otherwise the failure callback gets "error params" and
        // no SDK call is made.
        if (meshId == null || meshId.isEmpty() || localId == null || localId.isEmpty() || nodeId == null || nodeId.isEmpty()) {
            fail.invoke("error params");
            return;
        }

        // A local group object is built from meshId, localId and the fixed "FFFF" argument, and
        // then asked to add the node.
        TuyaHomeSdk.newBlueMeshLocalGroupInstance(meshId, localId, "FFFF").addDevice(nodeId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                String message = convertErrorCode(code);
                fail.invoke(message != null ? message : error);
            }

            @Override
            public void onSuccess() {
                succ.invoke(true);
            }
        });
    }

    @Override
    @ReactMethod
    public void removeDeviceToLocalGroup(String meshId, String localId, String nodeId, Callback succ, Callback fail) {
        if (meshId == null || meshId.isEmpty() || localId == null || localId.isEmpty() || nodeId == null || nodeId.isEmpty()) {
            fail.invoke("error params");
            return;
        }

        // Same validation and group construction as addDeviceToLocalGroup, but the node is
        // removed.
        TuyaHomeSdk.newBlueMeshLocalGroupInstance(meshId, localId, "FFFF").removeDevice(nodeId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                String message = convertErrorCode(code);
                fail.invoke(message != null ? message : error);
            }

            @Override
            public void onSuccess() {
                succ.invoke(true);
            }
        });
    }

    @Override
    @ReactMethod
    public void localMulticastDps(String nodeId, String meshId, String localId, String dpValue, Callback succ, Callback fail) {
        // The mesh plugin is fetched from the plugin manager on each call; the device instance for
        // nodeId then sends dpValue through multicastDps with meshId and localId.
        ITuyaBlueMeshPlugin service = PluginManager.service(ITuyaBlueMeshPlugin.class);
        service.newSigMeshDeviceInstance(nodeId).multicastDps(meshId, localId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                String message = convertErrorCode(code);
                fail.invoke(message != null ? message : error);
            }

            @Override
            public void onSuccess() {
                succ.invoke(true);
            }
        });
    }

    /**
     * Registers for host lifecycle callbacks and creates the presenter immediately, so scene
     * events are relayed from construction onward.
     */
    public TYRCTLocalSigmeshManager(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addLifecycleEventListener(this);
        mPresenter = new TYRCLocalSigMeshPresenter(reactContext);
    }

    @Override
    public void onHostResume() {
        // The presenter is rebuilt only after onHostDestroy has cleared it, and only when an
        // activity is attached and the bridge instance is still active.
        if (mPresenter == null && getCurrentActivity() != null) {
            if (getReactApplicationContext().hasActiveCatalystInstance()) {
                mPresenter = new TYRCLocalSigMeshPresenter(getReactApplicationContext());
            }
        }
    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {
        // Unsubscribes the presenter and drops it, so a later resume can create a fresh one.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mBusiness != null) {
            mBusiness.onDestroy();
        }
    }

    /**
     * 直连本地场景日志上报
     */
    private void vendorExecuteSceneLog(String meshId, String localId, int nodeType, int opCode, byte[] executeDpValues) {
        // The stat service is looked up on each call; when none is registered, nothing is logged.
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            Map<String, String> statInfo = new HashMap<>();
            statInfo.put("meshId", meshId);
            statInfo.put("localId", localId);
            // The nodeType parameter is stored under modeId and opCode under opCode; the vendor
            // methods pass the fixed number and the trimmed mode in that order.
            statInfo.put("modeId", String.valueOf(nodeType));
            statInfo.put("opCode", String.valueOf(opCode));
            // Arrays.toString writes the bytes as signed decimals, for example "[10, -1]".
            statInfo.put("executeDpValues", Arrays.toString(executeDpValues));
            statInfo.put("type", "RN");
            statService.event(POINT_VENDOR_DATA_SEND, statInfo);
        }
    }

}

package com.tuya.smart.ipc.panelmore.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.ipccamerasdk.MqttIPCCamera;

/**
 * Model of a camera's "more settings" page: the camera the settings belong to.
 */
public class BasePanelMoreModel extends BaseModel {
    protected MqttIPCCamera mMQTTCamera;

    public BasePanelMoreModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        mMQTTCamera = new MqttIPCCamera(devId);
    }

    @Override
    public void onDestroy() {
    }
}

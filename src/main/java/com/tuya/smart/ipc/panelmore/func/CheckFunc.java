package com.tuya.smart.ipc.panelmore.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.ipccamerasdk.MqttIPCCamera;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Collections;
import java.util.List;

/**
 * A camera setting that is one switch data point: supported when the camera reports the data point;
 * checking the row sets it, and the page's handler hears 1203 once the camera took it (or refused).
 */
public class CheckFunc implements ICameraFunc {
    public static final int MSG_SETTING_DONE = 1203;
    private final MqttIPCCamera camera;
    private final String code;
    private final String title;

    CheckFunc(MqttIPCCamera camera, String code, String title) {
        this.camera = camera;
        this.code = code;
        this.title = title;
    }

    @Override
    public boolean isSupport() {
        return camera.getDp(code) instanceof Boolean;
    }

    @Override
    public String getId() {
        return code;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        return Collections.singletonList(new SwitchItem(code, title, Boolean.TRUE.equals(camera.getDp(code))));
    }

    @Override
    public void onOperate(String id, OPERATE_TYPE type, boolean status, final Handler handler) {
        camera.publishDp(code, status, new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                handler.sendEmptyMessage(MSG_SETTING_DONE);
            }

            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(MSG_SETTING_DONE);
            }
        });
    }
}

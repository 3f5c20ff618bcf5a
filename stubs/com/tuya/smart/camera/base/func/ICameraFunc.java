// This file stands in for the vendor camera kit (com.tuya.smart.camera.base.func.ICameraFunc).
package com.tuya.smart.camera.base.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/** One camera setting: whether the camera has it, its rows, and what a row's operation does. */
public interface ICameraFunc {
    enum OPERATE_TYPE {
        CHECK
    }

    boolean isSupport();

    String getId();

    List<IDisplayableItem> getDisplayableItemClassType(Context context);

    void onOperate(String id, OPERATE_TYPE type, boolean status, Handler handler);
}

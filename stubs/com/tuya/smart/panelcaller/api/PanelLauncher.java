// This file stands in for the vendor panel host (the React Native device panels that a panel caller opens).
package com.tuya.smart.panelcaller.api;

import android.app.Activity;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** The panel container is not rebuilt here: it keeps the device of each panel it was asked to open. */
public final class PanelLauncher {
    private static final List<DeviceBean> OPENED = new ArrayList<>();

    private PanelLauncher() {
    }

    public static synchronized void open(Activity activity, DeviceBean deviceBean) {
        OPENED.add(deviceBean);
    }

    public static synchronized List<DeviceBean> getOpened() {
        return new ArrayList<>(OPENED);
    }
}

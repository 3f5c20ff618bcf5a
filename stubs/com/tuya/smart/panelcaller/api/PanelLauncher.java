// This file stands in for the vendor panel host (the React Native device panels that a panel caller opens).
package com.tuya.smart.panelcaller.api;

import android.app.Activity;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** The panel container is not rebuilt here: it keeps each panel it was asked to open (device, home, room). */
public final class PanelLauncher {
    private static final List<Object[]> OPENED = new ArrayList<>();

    private PanelLauncher() {
    }

    public static synchronized void open(Activity activity, DeviceBean deviceBean, long homeId, long roomId) {
        OPENED.add(new Object[]{deviceBean, homeId, roomId});
    }

    /** The panels opened, oldest first: {DeviceBean, Long homeId, Long roomId}. */
    public static synchronized List<Object[]> getOpened() {
        return new ArrayList<>(OPENED);
    }
}

// This file stands in for the phone's Bluetooth radio and the mesh devices in range (devices: not rebuilt).
package com.tuya.smart.android.blemesh;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearch;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.SearchBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The devices advertising in range; a search reports each one advertising a wanted service, on the
 * main thread, and finishes after its time-out.
 */
public final class BleMeshRadio {
    private static final List<SearchDeviceBean> IN_RANGE = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BleMeshRadio() {
    }

    /** A device starts advertising in range. */
    public static synchronized void advertise(SearchDeviceBean device) {
        IN_RANGE.add(device);
    }

    public static ITuyaBlueMeshSearch newSearch(final SearchBuilder builder) {
        return new ITuyaBlueMeshSearch() {
            private boolean running;

            @Override
            public void startSearch() {
                running = true;
                List<SearchDeviceBean> found;
                synchronized (BleMeshRadio.class) {
                    found = new ArrayList<>(IN_RANGE);
                }
                for (SearchDeviceBean device : found) {
                    if (Arrays.asList(builder.getServiceUUIDs()).contains(device.serviceUuid)) {
                        MAIN.post(() -> {
                            if (running) {
                                builder.getListener().onSearched(device);
                            }
                        });
                    }
                }
                MAIN.postDelayed(() -> {
                    if (running) {
                        running = false;
                        builder.getListener().onSearchFinish();
                    }
                }, builder.getTimeOut() * 1000L);
            }

            @Override
            public void stopSearch() {
                running = false;
            }
        };
    }
}

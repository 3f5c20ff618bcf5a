/*
 * Sends one dps string to each member device of a group through TuyaHomeSdk and folds the replies
 * into one result. The caller's callback runs once, after the last reply. It reports success only
 * if no device failed, and otherwise reports the last error seen.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/** Controls a local (mesh) group: its dps go to each member device. */
public class LocalGroupController {
    private final GroupBean group;

    public LocalGroupController(GroupBean group) {
        this.group = group;
    }

    public void control(String dps, final IResultCallback callback) {
        // A null group is treated like an empty one. The ids are copied before the loop starts.
        final List<String> devIds = group == null ? new ArrayList<>() : new ArrayList<>(group.getDevIds());
        if (devIds.isEmpty()) {
            // An empty group fails at once and nothing is published.
            callback.onError("", "group has no device");
            return;
        }
        // Single-element arrays let the anonymous callbacks change a shared counter and error.
        // With 3 devices, the third reply brings left to 0 and fires the final callback.
        final int[] left = {devIds.size()};
        final String[] error = {null, null};
        for (String devId : devIds) {
            TuyaHomeSdk.newDeviceInstance(devId).publishDps(dps, new IResultCallback() {
                @Override
                public void onError(String code, String message) {
                    // A later failure overwrites the code and message of an earlier one.
                    error[0] = code;
                    error[1] = message;
                    done();
                }

                @Override
                public void onSuccess() {
                    done();
                }

                private void done() {
                    // left reaches 0 only once, so the caller is answered once provided each
                    // publish replies exactly once.
                    if (--left[0] == 0) {
                        if (error[0] == null) {
                            callback.onSuccess();
                        } else {
                            callback.onError(error[0], error[1]);
                        }
                    }
                }
            });
        }
    }
}

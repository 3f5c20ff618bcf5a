/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): a recorded clip to play. */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class LCRecordCamera extends Camera {
    private final LCRecordCameraParam param;

    public LCRecordCamera(LCRecordCameraParam param) {
        this.param = param;
    }

    public LCRecordCameraParam getParam() {
        return param;
    }
}

/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): a recording of a cloud camera, played like a live one. */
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

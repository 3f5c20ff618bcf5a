/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): a live cloud camera. */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class LCRTCamera extends Camera {
    private final LCRTCameraParam param;

    public LCRTCamera(LCRTCameraParam param) {
        this.param = param;
    }

    public LCRTCameraParam getParam() {
        return param;
    }
}

// This file stands in for the vendor robot-vacuum map kit (com.tuya.reactnativesweeper.view.sweepercommon.MatrixView).
package com.tuya.reactnativesweeper.view.sweepercommon;

import android.graphics.PointF;

/** A map layer that follows the map's pan and zoom. */
public interface MatrixView {
    void postTranslate(float dx, float dy);

    void postScale(float scale, PointF pointF);
}

// This file stands in for the vendor robot-vacuum map kit (com.tuya.reactnativesweeper.view.lasermap.callback.LaserMapStateListener).
package com.tuya.reactnativesweeper.view.lasermap.callback;

import android.graphics.Matrix;
import android.graphics.PointF;

/** Told when the laser map's origin or transform changes. */
public interface LaserMapStateListener {
    void onOriginPointChanged(PointF originPointStart);

    void onMatrixChanged(Matrix currentMatrix, Matrix outerMatrix);
}

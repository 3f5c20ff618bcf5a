/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): easing functions. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;
}

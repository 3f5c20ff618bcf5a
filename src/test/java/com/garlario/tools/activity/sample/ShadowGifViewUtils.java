package com.garlario.tools.activity.sample;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The GIF library's native decoder can't load under Robolectric: GIF views show their resource as a plain image. */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}

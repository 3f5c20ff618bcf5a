package com.syteno.stencil.utils

import com.tuya.sdk.lighting_sdk.startSdk
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Tablet layout: this pack does not support pads; popup size on a 1024x768 screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h768dp-xlarge-land-mdpi")
class PadUtilTest {
    @Test
    fun padSupportAndPopupSize() {
        startSdk()
        assertFalse(PadUtil.isPad())
        assertArrayEquals(intArrayOf(375, 608, 80), PadUtil.getPadPopupSizeSpec(RuntimeEnvironment.getApplication()))
    }
}

package com.garlario.tools.activity.monitor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Live view of one Hik channel picked in the channel grid (extras deviceSerial, channelNo,
 * channelName): the full-screen live view with PTZ.
 */
class RealPlayActivity : FullActivity() {
    companion object {
        /** Decodes a captured picture from its file path; null when it cannot be read. */
        @JvmStatic
        fun getLocalBitmap(url: String?): Bitmap? =
            try { FileInputStream(url).use { BitmapFactory.decodeStream(it) } } catch (e: FileNotFoundException) { null }
    }
}

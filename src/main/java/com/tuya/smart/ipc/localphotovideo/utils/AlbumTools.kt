package com.tuya.smart.ipc.localphotovideo.utils

import android.content.Context
import android.os.Environment
import java.io.File

/** The local album: one folder of pictures and videos per camera under the app's pictures folder. */
class AlbumTools {
    interface AlbumDeleteCallback {
        fun onResult(success: Boolean)
    }

    fun removeFile(path: String, callBack: AlbumDeleteCallback?) {
        val file = File(path)
        val removed = !file.exists() || file.delete()
        callBack?.onResult(removed)
    }

    companion object {
        @JvmStatic
        fun albumDir(context: Context, albumName: String): File =
            File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, "ipc/$albumName")
    }
}

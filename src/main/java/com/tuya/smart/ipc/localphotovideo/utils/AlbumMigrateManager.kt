package com.tuya.smart.ipc.localphotovideo.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * Moves the cameras' album folders from the shared pictures folder, where older versions kept them, into
 * the app's own pictures folder (the only one writable from Android 11 on).
 */
object AlbumMigrateManager {
    @Volatile
    private var cancelled = false

    private fun legacyRoot(): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ipc")

    private fun legacyFiles(): List<File> =
        legacyRoot().listFiles()?.flatMap { dir -> dir.listFiles()?.filter { it.isFile } ?: emptyList() } ?: emptyList()

    fun isNeedMigrateIPCAlbum(): Boolean = legacyFiles().isNotEmpty()

    fun cancelMigrateAlbum() {
        cancelled = true
    }

    /** Moves the files on a worker thread; messageCallback gets " n/total" per file, doneAction runs at the end. */
    fun startMigrateIPCAlbum(context: Context, messageCallback: (String) -> Unit, doneAction: () -> Unit) {
        cancelled = false
        val main = Handler(Looper.getMainLooper())
        Thread {
            val files = legacyFiles()
            for ((index, file) in files.withIndex()) {
                if (cancelled) break
                val target = File(AlbumTools.albumDir(context, file.parentFile!!.name), file.name)
                target.parentFile?.mkdirs()
                if (file.renameTo(target) || runCatching { file.copyTo(target, true).exists() && file.delete() }.getOrDefault(false)) {
                    main.post { messageCallback(" ${index + 1}/${files.size}") }
                }
            }
            main.post { doneAction() }
        }.start()
    }
}

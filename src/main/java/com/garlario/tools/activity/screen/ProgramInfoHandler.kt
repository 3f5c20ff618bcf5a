/*
 * Receives a captured Bitmap on the activity's handler and uploads it in chunks. Message 6 stores
 * the bitmap on the activity; a worker thread then compresses it to a file and calls uploadFileN
 * once per 2 MiB piece, in order. Other message codes are ignored.
 */
package com.garlario.tools.activity.screen

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import com.garlario.tools.utils.FileSizeUtil
import com.garlario.tools.utils.FileUtils
import java.io.File
import kotlin.concurrent.thread

class ProgramInfoHandler(private val activity: ProgramInfoActivity): Handler(){
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when(msg.what){
            6->{
                activity.bitmap = msg.obj as Bitmap
                thread {
                    val imgFile = FileUtils.compressImageToFileDir(
                        activity,
                        activity.bitmap,
                        "camera_"
                    )
                    if (imgFile == null) {
                        // The dialog and toast calls are posted to the UI thread because this
                        // block runs on the worker thread.
                        activity.runOnUiThread { activity.loadingDialog.dismiss(); activity.showToast("保存失败", false) }
                        return@thread
                    }
                    activity.compressImgPath = imgFile.path
                    var file = File(activity.compressImgPath)
                    // Ceiling division by 2 MiB: a 5 MiB file gives 2 plus 1 for the remainder, so
                    // 3 chunks; an empty file gives 0, which the max below raises to 1.
                    var tomalTimes = file.length() / (1024 * 1024 * 2) + if (file.length() % (1024 * 1024 * 2) > 0) 1 else 0
                    var byt1 = FileSizeUtil.getFileOrFilesSize(activity.compressImgPath, 1)
                    for (item in 0 until Math.max(tomalTimes,1).toInt()){
                        activity.uploadFileN(file, byt1.toLong(), Math.max(tomalTimes,1).toInt(), item + 1, 1024 * 1024 * 2L)
                    }
                }
            }
        }
    }
}

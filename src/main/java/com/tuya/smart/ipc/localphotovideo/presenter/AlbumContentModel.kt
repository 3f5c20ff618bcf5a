/*
 * Wraps an AlbumTools instance in the MVP BaseModel so that presenters can delete a file by its
 * path, passing the callback, which may be null, straight to AlbumTools.removeFile.
 */
package com.tuya.smart.ipc.localphotovideo.presenter

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.ipc.localphotovideo.utils.AlbumTools

class AlbumContentModel(ctx: Context, handler: SafeHandler) :
        BaseModel(ctx, handler) {

    private val mTools: AlbumTools = AlbumTools()

    fun deleteFile(path: String, callBack: AlbumTools.AlbumDeleteCallback?) {
        mTools.removeFile(path, callBack)
    }

    override fun onDestroy() {

    }
}

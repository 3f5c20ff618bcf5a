package com.tuya.smart.ipc.localphotovideo.presenter

import com.tuya.smart.camera.utils.L
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean
import com.tuya.smart.ipc.localphotovideo.utils.AlbumTools

/** The end of AlbumContentPresenter.deleteFile: the bean's file is gone, or it could not be deleted. */
class DeleteFileCallback(private val path: String, private val presenter: AlbumContentPresenter, private val mediaBean: MediaBean) :
    AlbumTools.AlbumDeleteCallback {
    override fun onResult(success: Boolean) {
        if (success) mediaBean.isSelect = false
        L.i(AlbumContentPresenter.TAG, "delete $path: $success")
    }
}

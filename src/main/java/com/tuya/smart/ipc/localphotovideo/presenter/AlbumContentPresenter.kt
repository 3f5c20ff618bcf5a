/*
 * Sends the deletion of one MediaBean to AlbumContentModel, which passes the path to AlbumTools
 * with a DeleteFileCallback built from that path, this presenter and the bean.
 */
package com.tuya.smart.ipc.localphotovideo.presenter

import android.content.Context
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean
import com.tuya.smart.ipc.localphotovideo.view.IAlbumContentView

class AlbumContentPresenter(context: Context, private val mView: IAlbumContentView) :
        BasePresenter() {

    private val mModel: AlbumContentModel = AlbumContentModel(context, mHandler)

    fun deleteFile(mediaBean: MediaBean?) {
        // A null bean or a null path makes this call do nothing.
        mediaBean?.path?.let {
            mModel.deleteFile(it, DeleteFileCallback(it, this, mediaBean))
        }
    }

    companion object {
        const val TAG = "AlbumContentPresenter"
    }

    override fun onDestroy() {
        // The base presenter's cleanup runs before the model's.
        super.onDestroy()
        mModel.onDestroy()
    }
}

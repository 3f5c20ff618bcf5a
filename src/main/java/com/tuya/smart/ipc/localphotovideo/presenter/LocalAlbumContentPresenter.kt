/*
 * Presents one local album item. It loads the full image into a Drawee view, deletes
 * LocalAlbumBean entries and cancels downloads by handing each call to a LocalAlbumContentModel.
 * It then turns the model's handler messages into view updates. The model is built in init with
 * the presenter's mHandler, so its results arrive in handleMessage keyed by msg.what. deleteFile
 * stores the bean in deletingBean before it calls the model, and the delete-success branch reads
 * it back to tell the view which item was removed.
 */
package com.tuya.smart.ipc.localphotovideo.presenter

import android.content.Context
import android.os.Message
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeView
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.camera.uiview.view.ToastUtil
import com.tuya.smart.camera.utils.L
import com.tuya.smart.ipc.camera.ui.R
import com.tuya.smart.ipc.localphotovideo.bean.LocalAlbumBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaContentBean
import com.tuya.smart.ipc.localphotovideo.model.ILocalAlbumContentModel
import com.tuya.smart.ipc.localphotovideo.model.LocalAlbumContentModel
import com.tuya.smart.ipc.localphotovideo.view.ContentViewState
import com.tuya.smart.ipc.localphotovideo.view.ILocalAlbumContentView
import com.tuya.smart.android.mvp.bean.Result

class LocalAlbumContentPresenter(context: Context, mView: ILocalAlbumContentView, devId: String, albumName: String) : BasePresenter(),
    IAlbumContentPresenter {
    private val mModel: ILocalAlbumContentModel
    private val mView: ILocalAlbumContentView
    private var showThumbnailSuc = false
    private val context: Context
    private val albumName: String
    /**
     * Holds only the bean most recently passed to deleteFile. A second delete that starts before
     * the first one finishes overwrites it, so the success branch reports the later bean.
     */
    private var deletingBean: MediaContentBean? = null
    fun loadOriginImg(view: DraweeView<GenericDraweeHierarchy?>, bean: LocalAlbumBean) {
        L.i(TAG, "loadOriginImg " + bean.filename)
        // The view is reset to NORMAL before loading starts, so an earlier ERROR state is cleared
        // for the new image.
        mView.updateViewState(ContentViewState.NORMAL)
        mModel.loadOriginImg(albumName, view, bean)
    }

    override fun deleteFile(mediaBean: MediaContentBean?) {
        // Null and any other MediaContentBean type are ignored, with no view update.
        if (mediaBean is LocalAlbumBean) {
            deletingBean = mediaBean
            mModel.deleteFile(mediaBean)
        }
    }

    override fun cancelDownload() {
        mModel.cancelDownload()
        mView.dismissProgress()
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            100 -> {
                // msg.obj must be a Result whose obj is an Int, or the cast throws.
                val progress = (msg.obj as Result).obj as Int
                mView.updateProgress(progress)
            }
            101 -> {
                mView.dismissProgress()
            }
            102 -> {
                mView.dismissProgress()
                mView.updateViewState(ContentViewState.ERROR)
                ToastUtil.showToast(context, R.string.ipc_cloud_download_failed)
            }
            103 -> {
                mView.showDownloadProgress()
            }
            104 -> {
                showThumbnailSuc = (msg.obj as Result).obj as Boolean
            }
            105 -> {
                mView.resetVideoView()
            }
            106 -> {
                mView.updateViewState(ContentViewState.ERROR)
            }
            118 -> {
                mView.showLoading()
            }
            119, 120 -> {
                mView.hideLoading()
            }
            109 -> {
                mView.deleting()
            }
            110 -> {
                // If no delete was started, deletingBean is null and only deleteSuc is called.
                deletingBean?.let { mView.onDeleteMediaFinish(it) }
                mView.deleteSuc()
            }
            111 -> {
                mView.deleteFailed()
            }
            else -> {
            }
        }
        // Every code, handled or not, is also passed on to the base handler.
        return super.handleMessage(msg)
    }

    companion object {
        const val TAG = "AlbumContentPresenter"
    }

    /**
     * mHandler comes from BasePresenter, whose constructor has already run, so the model can be
     * given the handler here.
     */
    init {
        this.context = context
        this.mView = mView
        this.albumName = albumName
        mModel = LocalAlbumContentModel(context, mHandler, devId, albumName)
    }
}

package com.tuya.smart.ipc.localphotovideo.view

import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaContentBean

enum class ContentViewState { NORMAL, ERROR }

/** A page that shows one album file. */
interface IAlbumContentView

/** A page that shows one file of the local album and can delete it. */
interface ILocalAlbumContentView : IAlbumContentView {
    fun updateViewState(state: ContentViewState)
    fun dismissProgress()
    fun updateProgress(progress: Int)
    fun showDownloadProgress()
    fun resetVideoView()
    fun showLoading()
    fun hideLoading()
    fun deleting()
    fun onDeleteMediaFinish(bean: MediaContentBean)
    fun deleteSuc()
    fun deleteFailed()
}

/** The list of a camera's local pictures and videos. */
interface ILocalPhotoOrVideoView {
    fun updateData(list: List<IMediaBean>)
}

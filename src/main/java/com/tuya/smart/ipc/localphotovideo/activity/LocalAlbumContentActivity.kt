/*
 * Opens a single album picture: the presenter is built with the camera id, draws the named file
 * into the drawee view and deletes it from the delete button. Among the view callbacks only
 * deleteSuc acts, by finishing the page; the others are left empty. onDestroy releases the
 * presenter.
 */
package com.tuya.smart.ipc.localphotovideo.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.view.GenericDraweeView
import com.tuya.smart.ipc.camera.ui.R
import com.tuya.smart.ipc.localphotovideo.bean.LocalAlbumBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaContentBean
import com.tuya.smart.ipc.localphotovideo.presenter.LocalAlbumContentPresenter
import com.tuya.smart.ipc.localphotovideo.view.ContentViewState
import com.tuya.smart.ipc.localphotovideo.view.ILocalAlbumContentView

/** One file ("filename") of a camera's ("devId") local album, shown whole; delete removes it and closes the page. */
class LocalAlbumContentActivity : AppCompatActivity(), ILocalAlbumContentView {
    private lateinit var presenter: LocalAlbumContentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ipc_activity_album_content)
        // Missing extras become empty strings, so the presenter and the bean never receive null.
        val devId = intent.getStringExtra("devId") ?: ""
        val bean = LocalAlbumBean(intent.getStringExtra("filename") ?: "")
        // The camera id is given for both of the last two arguments.
        presenter = LocalAlbumContentPresenter(this, this, devId, devId)
        presenter.loadOriginImg(findViewById<GenericDraweeView>(R.id.iv_album_content), bean)
        findViewById<android.view.View>(R.id.btn_delete).setOnClickListener { presenter.deleteFile(bean) }
    }

    override fun updateViewState(state: ContentViewState) {}
    override fun dismissProgress() {}
    override fun updateProgress(progress: Int) {}
    override fun showDownloadProgress() {}
    override fun resetVideoView() {}
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun deleting() {}
    override fun onDeleteMediaFinish(bean: MediaContentBean) {}
    /**
     * After the page closes, LocalPhotoOrVideoActivity reloads its list in onRestart, so the
     * deleted file drops out of it.
     */
    override fun deleteSuc() = finish()
    override fun deleteFailed() {}

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}

/*
 * Drives the local photo and video list for one device. PhotoAndVideoModel loads the files for
 * devId and posts FIND_ALL_FILES_SUCCESS or FIND_ALL_FILES_ERROR to mHandler. handleMessage then
 * keeps the returned list in mMediaBeans and pushes it to the view. The first successful load may
 * offer an album migration, and when that migration completes it calls update() to reload.
 * deleteFiles edits the same cached list in place, sends the selected paths to the model and
 * removes time headers left with no media, so the view and the cache keep sharing one list object.
 */
package com.tuya.smart.ipc.localphotovideo.presenter

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Message
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.camera.utils.L
import com.tuya.smart.camera.utils.permission.PermissionChecker
import com.tuya.smart.ipc.camera.ui.R
import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaTimeBean
import com.tuya.smart.ipc.localphotovideo.model.PhotoAndVideoModel
import com.tuya.smart.ipc.localphotovideo.utils.AlbumMigrateManager
import com.tuya.smart.ipc.localphotovideo.view.ILocalPhotoOrVideoView
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

class LocalPhotoOrVideoPresenter(val context: Context, val view: ILocalPhotoOrVideoView, val devId: String) : BasePresenter() {

    companion object {
        private const val TAG = "PhotoOrVideoPresenter"
        const val FIND_ALL_FILES_SUCCESS = 100
        const val FIND_ALL_FILES_ERROR = 101
    }

    val mModel: PhotoAndVideoModel
    /**
     * Null until the first successful load, so before then hasSelectFiles returns false and
     * deleteFiles does nothing.
     */
    private var mMediaBeans: ArrayList<IMediaBean>? = null
    /**
     * Set on the first non-null success, so the migration prompt is considered at most once per
     * presenter, even after update() reloads.
     */
    private var isCheckedAlbumMigrate = false


    fun update() {
        mModel.findAllFiles(devId)
    }

    /**
     * Files load at construction only if the storage permission request returns true; otherwise
     * nothing is fetched until update() is called.
     */
    init {
        mModel = PhotoAndVideoModel(context, mHandler)
        (if (PermissionChecker.requestPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, R.string.pps_open_storage)) {
            mModel.findAllFiles(devId)
        } else Unit)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            FIND_ALL_FILES_SUCCESS -> {
                // A null list skips both the view update and the migration check, and
                // isCheckedAlbumMigrate stays false until a later load returns a list.
                mMediaBeans = (msg.obj as Result).obj as ArrayList<IMediaBean>?
                mMediaBeans?.run {
                    view.updateData(this)
                    if (!isCheckedAlbumMigrate) {
                        isCheckedAlbumMigrate = true
                        // The flag is already set before this test, so on older Android versions,
                        // or without storage permission, this presenter never shows the prompt.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && PermissionChecker.hasStoragePermission()) {
                            checkAlbumMigrate()
                        }
                    }
                }
            }
            FIND_ALL_FILES_ERROR -> {
                L.d(TAG, "handleMessage: ${(msg.obj as Result).obj}")
            }
        }
        return super.handleMessage(msg)
    }

    fun hasSelectFiles(): Boolean {
        mMediaBeans?.forEach {
            if (it is MediaBean && it.isSelect) return true
        }
        return false
    }

    private fun checkAlbumMigrate() {
        // Returns without showing any dialog when the manager reports that nothing needs
        // migrating.
        if (!AlbumMigrateManager.isNeedMigrateIPCAlbum()) {
            return
        }
        context.run {
            FamilyDialogUtils.showConfirmAndCancelDialog(this,
                getString(R.string.ipc_update_datebase),
                getString(R.string.ipc_update_datebase_reminder),
                getString(R.string.Confirm),
                getString(R.string.cancel), object : BooleanConfirmAndCancelListener{
                override fun onConfirm(source: Any): Boolean {
                    context.run {
                        // The second dialog shows progress. Its confirm button carries the cancel
                        // label, and pressing it stops the migration through cancelMigrateAlbum.
                        val progressDialog =
                            FamilyDialogUtils.showConfirmAndCancelDialog(this@LocalPhotoOrVideoPresenter.context,
                                    this.getString(R.string.ipc_updating),
                                        this.getString(R.string.ipc_updating_reminder),
                                        this.getString(R.string.cancel),
                                        "",
                                        false,
                                        object : BooleanConfirmAndCancelListener {
                                            override fun onConfirm(source: Any): Boolean {
                                                AlbumMigrateManager.cancelMigrateAlbum()
                                                return true
                                            }

                                            override fun onCancel(source: Any): Boolean {
                                                return true
                                            }
                                        })

                            progressDialog.apply {
                                // Each progress message is appended to the updating title. When
                                // migration is done the dialog closes and update() reloads the
                                // files, and that reload comes back through FIND_ALL_FILES_SUCCESS
                                // without prompting again.
                                AlbumMigrateManager.startMigrateIPCAlbum(this@LocalPhotoOrVideoPresenter.context,
                                                    messageCallback = {
                                                        setTitle(this@LocalPhotoOrVideoPresenter.context.getString(R.string.ipc_updating) + it)
                                                    },
                                                    doneAction = {
                                                        dismiss()
                                                        update()
                                                    })
                            }
                        return true
                    }
                }

                override fun onCancel(source: Any): Boolean {
                    return true
                }
            })
        }
    }

    /**
     * Works only on the cached list; if no list has been loaded, nothing is deleted.
     */
    fun deleteFiles() {
        mMediaBeans?.let {
            val paths = ArrayList<String>()
            val iterator = it.iterator()
            // An explicit iterator lets selected beans be removed while the list is walked. A
            // selected bean with a null path is still removed from the list, but no path is sent
            // for it.
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean is MediaBean){
                    if (bean.isSelect) {
                        bean.path?.run {
                            paths.add(this)
                        }
                        iterator.remove()
                    }
                }
            }
            // If nothing was selected, paths is empty and is still passed to the model.
            mModel.deleteFiles(paths)

            // Drop time headers that no longer have any media after them
            val mediaTimeBeans = ArrayList<IMediaBean>()
            // Example: with [T1, M1, T2, M2] and M2 selected, the list becomes [T1, M1, T2]. T2 at
            // index 2 is last, so it is collected and the result is [T1, M1]. T1 is kept because
            // M1 follows it.
            for (index in 0 until it.size) {
                if (it[index] is MediaTimeBean && (index == it.size - 1 || it[index + 1] is MediaTimeBean)) {
                    mediaTimeBeans.add(it[index])
                }
            }
            it.removeAll(mediaTimeBeans)

            // The view receives the same list object it was given on load, now edited in place.
            view.updateData(it)
        }
    }


    /**
     * The model is torn down before the base presenter's own cleanup.
     */
    override fun onDestroy() {
        mModel.onDestroy()
        super.onDestroy()
    }

}

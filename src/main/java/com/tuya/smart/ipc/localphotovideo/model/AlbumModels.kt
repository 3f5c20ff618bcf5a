/*
 * Reads and deletes files in a camera's album folder, the one AlbumTools.albumDir gives, and
 * reports progress through BaseModel.resultSuccess with numeric codes. LocalAlbumContentModel
 * decodes one file into a drawee view and deletes it, with a code before and after each step.
 * PhotoAndVideoModel turns a folder into dated rows for LocalPhotoOrVideoPresenter and deletes
 * paths without reporting.
 */
package com.tuya.smart.ipc.localphotovideo.model

import android.content.Context
import android.graphics.BitmapFactory
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeView
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean
import com.tuya.smart.ipc.localphotovideo.bean.LocalAlbumBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaTimeBean
import com.tuya.smart.ipc.localphotovideo.presenter.LocalPhotoOrVideoPresenter
import com.tuya.smart.ipc.localphotovideo.utils.AlbumTools
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

interface ILocalAlbumContentModel {
    fun loadOriginImg(albumName: String, view: DraweeView<GenericDraweeHierarchy?>, bean: LocalAlbumBean)
    fun deleteFile(bean: LocalAlbumBean)
    fun cancelDownload()
}

/** One file of a camera's local album: shows it, deletes it. Messages as LocalAlbumContentPresenter reads them. */
class LocalAlbumContentModel(ctx: Context, handler: SafeHandler, private val devId: String, private val albumName: String) :
    BaseModel(ctx, handler), ILocalAlbumContentModel {

    /**
     * The folder comes from the albumName parameter, not the field. 118 is sent before decoding
     * and 119 after, in both cases; 106 is sent between them only when decodeFile returns null.
     */
    override fun loadOriginImg(albumName: String, view: DraweeView<GenericDraweeHierarchy?>, bean: LocalAlbumBean) {
        resultSuccess(118, null)
        val bitmap = BitmapFactory.decodeFile(File(AlbumTools.albumDir(mContext, albumName), bean.filename).path)
        if (bitmap == null) {
            resultSuccess(106, null)
        } else {
            view.setImageBitmap(bitmap)
        }
        resultSuccess(119, null)
    }

    /**
     * The folder comes from the constructor's albumName. removeFile calls back synchronously, so
     * 110 or 111 follows 109 before this returns; a file that is already missing counts as removed
     * and gives 110.
     */
    override fun deleteFile(bean: LocalAlbumBean) {
        resultSuccess(109, null)
        AlbumTools().removeFile(File(AlbumTools.albumDir(mContext, albumName), bean.filename).path,
            object : AlbumTools.AlbumDeleteCallback {
                override fun onResult(success: Boolean) {
                    resultSuccess(if (success) 110 else 111, null)
                }
            })
    }

    /** Local files are read in place, so there is no download to cancel. */
    override fun cancelDownload() {
    }

    override fun onDestroy() {
    }
}

/** A camera's local album as rows: newest first, a header before each day's files. */
class PhotoAndVideoModel(ctx: Context, handler: SafeHandler) : BaseModel(ctx, handler) {
    private val tools = AlbumTools()

    fun findAllFiles(devId: String) {
        // listFiles returns null for a missing or unreadable folder, which is reported as an
        // error; an existing empty folder succeeds with no rows.
        val files = AlbumTools.albumDir(mContext, devId).listFiles()?.filter { it.isFile }
        if (files == null) {
            resultSuccess(LocalPhotoOrVideoPresenter.FIND_ALL_FILES_ERROR, "no album for $devId")
            return
        }
        // Days are formatted with the default locale and time zone.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val rows = ArrayList<IMediaBean>()
        var lastDay: String? = null
        // Sorted newest first, a header is added whenever the day changes; two files from one day
        // and one from the day before give header, file, file, header, file.
        for (file in files.sortedByDescending { it.lastModified() }) {
            val fileDay = day.format(Date(file.lastModified()))
            if (fileDay != lastDay) {
                rows.add(MediaTimeBean(fileDay))
                lastDay = fileDay
            }
            rows.add(MediaBean(file.path))
        }
        resultSuccess(LocalPhotoOrVideoPresenter.FIND_ALL_FILES_SUCCESS, rows)
    }

    fun deleteFiles(paths: List<String>) {
        // No callback is given, so these deletions send no result message.
        paths.forEach { tools.removeFile(it, null) }
    }

    override fun onDestroy() {
    }
}

/*
 * Delete requests and download cancels for an album file page.
 */
package com.tuya.smart.ipc.localphotovideo.presenter

import com.tuya.smart.ipc.localphotovideo.bean.MediaContentBean

interface IAlbumContentPresenter {
    fun deleteFile(mediaBean: MediaContentBean?)
    fun cancelDownload()
}

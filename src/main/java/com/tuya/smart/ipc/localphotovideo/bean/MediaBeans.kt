package com.tuya.smart.ipc.localphotovideo.bean

/** A row of the local album: a day's header or one picture or video. */
interface IMediaBean

/** The header of the files taken on one day. */
class MediaTimeBean(val time: String) : IMediaBean

/** One picture or video file of the album, and whether it is selected for deletion. */
class MediaBean(val path: String?, var isSelect: Boolean = false) : IMediaBean

/** What an album content page shows. */
open class MediaContentBean

/** A file of the local album, by its name in the album folder. */
class LocalAlbumBean(val filename: String) : MediaContentBean()

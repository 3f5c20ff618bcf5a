/*
 * Mutable, Java-serializable data class holding program timing, ordering, background, thumbnail
 * and child-list fields.
 */
package com.garlario.tools.bean

import java.io.Serializable

    /**
     * Serializing succeeds only when the Children elements and whatever the Any-typed fields hold
     * are themselves serializable.
     */
    data class DataProgra(
        var animationType: String,
        var bgColor: String,
        var bgImgUrl: String,
        var children: List<Children>,
        var createTime: Long,
        var id: Long,
        var oldBgImgUrl: String,
        var oldThumbnail: Any,
        var pageDuration: Long,
        var pageOrder: Long,
        var playDuration: Long,
        var programDuration: Any,
        var programId: Long,
        var thumbnail: String,
        var timeline: String
    ): Serializable

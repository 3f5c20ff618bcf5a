package com.garlario.tools.bean

/** A music device's play plan as the server sends it in planJson: the songs in play order. */
class PlayDetail {
    var musics: MutableList<MusicsBean> = ArrayList()

    class MusicsBean {
        var name: String = ""
        var time: String = ""
        var url: String = ""
        var num: Int = 0
        var isCheckFlag: Boolean = false
    }
}

package com.garlario.tools.bean

/** EventBus event from the player to the now-playing page: the current song and its progress in ms. */
class MusicDetailData {
    var name: String = ""
    var singer: String = ""
    var id: Long = 0
    var begin: Int = 0
    var over: Int = 0
    var isPlaying: Boolean = false
    var currIndex: Int = 0
}

package com.garlario.tools.bean

/** EventBus event from the now-playing page to the player: 1 previous, 2 next, 3 play/pause, else a seek position. */
class MusicData {
    var type: Int = 0
}

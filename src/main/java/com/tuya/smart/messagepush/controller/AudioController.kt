/*
 * Relays bracelet commands to the phone's audio. The media methods send one key press to whichever
 * player takes media keys, and the volume methods step the music stream by one. The AudioManager
 * is fetched from the application on every access. One shared instance is reached through
 * getInstance.
 */
package com.tuya.smart.messagepush.controller

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.KeyEvent
import com.tuya.smart.api.MicroContext

/**
 * The phone's music playback and volume, driven from a bracelet: media keys to the active player,
 * music stream volume.
 */
class AudioController private constructor() {
    private val audioManager: AudioManager
        get() = MicroContext.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun isMusicActive(): Boolean = audioManager.isMusicActive

    fun getCurrentVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    fun getMaxVolume(): Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    fun musicPrevious() = mediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS)

    fun musicPlayPause() = mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)

    fun musicNext() = mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT)

    fun musicStop() = mediaKey(KeyEvent.KEYCODE_MEDIA_STOP)

    fun musicPlay() = mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY)

    fun volumeUp() = setVolume(getCurrentVolume() + 1)

    fun volumeDown() = setVolume(getCurrentVolume() - 1)

    /**
     * coerceIn bounds the step: with maximum 15, volumeUp at 15 sets 15 again, and volumeDown at 0
     * stays 0. Flags 0 means no volume UI is shown.
     */
    private fun setVolume(volume: Int) =
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.coerceIn(0, getMaxVolume()), 0)

    private fun mediaKey(keyCode: Int) {
        val time = SystemClock.uptimeMillis()
        // A down then an up with the same timestamp form one full key press.
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0))
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0))
    }

    companion object {
        private val instance = AudioController()

        @JvmStatic
        fun getInstance(): AudioController = instance
    }
}

/* Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not published; it drives cameras, so no video is played): a player that keeps what it was asked to do and reports success to its listeners on the main thread. */
package com.hikvision.cloud.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

public class CloudVideoPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String deviceSerial;
    private final int channelNo;
    private final EZPlayer ezPlayer = new EZPlayer(() -> this.realPlaying || this.playbackFile != null);
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private CloudOpenSDKListener.OnRealPlayListener realPlayListener;
    private CloudOpenSDKListener.OnBackPlayListener backPlayListener;
    private CloudOpenSDKListener.OnVoiceTalkListener voiceTalkListener;
    private volatile boolean realPlaying;
    private volatile Object playbackFile;
    private boolean soundOn;
    private boolean talking;
    private boolean voiceTalkStatus;
    /** The stream level is the camera's setting (serial/channel), so a new player plays at the level set last. */
    private static final java.util.Map<String, Integer> VIDEO_LEVELS = new java.util.concurrent.ConcurrentHashMap<>();
    private EZConstants.EZPlaybackRate playbackRate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;
    private boolean released;

    public CloudVideoPlayer(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void setPlayVerifyCode(String code) {
        verifyCode = code;
    }

    public void setOnRealPlayListener(CloudOpenSDKListener.OnRealPlayListener listener) {
        realPlayListener = listener;
    }

    public void setOnBackPlayListener(CloudOpenSDKListener.OnBackPlayListener listener) {
        backPlayListener = listener;
    }

    public void setOnVoicTalkListener(CloudOpenSDKListener.OnVoiceTalkListener listener) {
        voiceTalkListener = listener;
    }

    public void startRealPlay() {
        realPlaying = true;
        main.post(() -> {
            if (realPlayListener != null) realPlayListener.onRealPlaySuccess();
        });
    }

    public void stopRealPlay() {
        realPlaying = false;
        main.post(() -> {
            if (realPlayListener != null) realPlayListener.onStopRealPlaySuccess();
        });
    }

    public boolean isRealPlaying() {
        return realPlaying;
    }

    public void startPlayback(EZCloudRecordFile file) {
        startPlaybackOf(file);
    }

    public void startPlayback(EZDeviceRecordFile file) {
        startPlaybackOf(file);
    }

    private void startPlaybackOf(Object file) {
        playbackFile = file;
        main.post(() -> {
            if (backPlayListener != null) backPlayListener.onBackPlaySuccess();
        });
    }

    public void stopPlayback() {
        playbackFile = null;
        main.post(() -> {
            if (backPlayListener != null) backPlayListener.onStopBackPlaySuccess();
        });
    }

    public Object getPlaybackFile() {
        return playbackFile;
    }

    public boolean openSound() {
        soundOn = true;
        return true;
    }

    public boolean closeSound() {
        soundOn = false;
        return true;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void startVoiceTalk() {
        talking = true;
        main.post(() -> {
            if (voiceTalkListener != null) voiceTalkListener.onStartVoiceTalkSuccess();
        });
    }

    public void stopVoiceTalk() {
        talking = false;
        main.post(() -> {
            if (voiceTalkListener != null) voiceTalkListener.onStopVoiceTalkSuccess();
        });
    }

    public boolean isTalking() {
        return talking;
    }

    /** Half-duplex talk: true while this side speaks. */
    public void setVoiceTalkStatus(boolean speaking) {
        voiceTalkStatus = speaking;
    }

    public boolean startLocalRecordWithFile(String path) {
        return ezPlayer.startLocalRecordWithFile(path);
    }

    public boolean stopLocalRecord() {
        return ezPlayer.stopLocalRecord();
    }

    public boolean setVideoLevel(int level) {
        VIDEO_LEVELS.put(deviceSerial + "/" + channelNo, level);
        return true;
    }

    public int getVideoLevel() {
        return VIDEO_LEVELS.getOrDefault(deviceSerial + "/" + channelNo, -1);
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        playbackRate = rate;
        return true;
    }

    public EZConstants.EZPlaybackRate getPlaybackRate() {
        return playbackRate;
    }

    public EZPlayer getEzPlayer() {
        return ezPlayer;
    }

    public void release() {
        released = true;
        realPlaying = false;
        playbackFile = null;
        talking = false;
    }

    public boolean isReleased() {
        return released;
    }
}

/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): plays cameras in windows; it keeps each window's state and reports success to the listeners on the main thread; a snapshot of a playing window is a plain frame (one solid colour). Return codes: 0 success. */
package com.android.dahua.dhplaycomponent;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.android.dahua.dhplaycomponent.audiotalk.param.LCOpenTalk;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.common.TalkResultType;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each window's state in sets and maps keyed by window index, with no video behind it.
 * playSingle accepts only an index within the added cameras, marks that window playing and
 * selected, then posts the stream-played and first-frame callbacks to the main looper. startTalk
 * likewise posts a talk success. Both posts check the listener when they run, so after uninit they
 * do nothing. Recording and snapshots need a playing window and otherwise return -1. stopAll and
 * removeAllCamera clear playing, sound, recording and talk state but keep the need-audio, PTZ,
 * zoom and resume flags.
 */
public class PlayManagerProxy {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Camera> cameras = new ArrayList<>();
    private final Set<Integer> playing = new HashSet<>();
    private final Set<Integer> audio = new HashSet<>();
    private final Set<Integer> needAudio = new HashSet<>();
    private final Set<Integer> ptz = new HashSet<>();
    private final Set<Integer> eZoom = new HashSet<>();
    private final Set<Integer> resume = new HashSet<>();
    private final Map<Integer, String> recording = new HashMap<>();
    private final Map<Integer, LCOpenTalk> talks = new HashMap<>();
    private PlayWindow playWindow;
    private int cellNumber = 1;
    private int selectedWindow;
    private ITalkListener talkListener;
    private IPTZListener ptzListener;
    private IOperationListener operationListener;
    private IMediaPlayListener mediaPlayListener;

    public void init(Context context, int maxWindowCount, int cellNumber, PlayWindow playWindow) {
        this.playWindow = playWindow;
        this.cellNumber = cellNumber;
    }

    public void setOnTalkListener(ITalkListener listener) {
        talkListener = listener;
    }

    public void setOnPTZListener(IPTZListener listener) {
        ptzListener = listener;
    }

    public void setOnOperationListener(IOperationListener listener) {
        operationListener = listener;
    }

    public void setOnMediaPlayListener(IMediaPlayListener listener) {
        mediaPlayListener = listener;
    }

    public void addCameras(List<Camera> list) {
        cameras.addAll(list);
    }

    public void removeAllCamera() {
        cameras.clear();
        playing.clear();
        audio.clear();
        recording.clear();
        talks.clear();
    }

    /** Stops every window: playing, sound, recording and talk. */
    public void stopAll() {
        playing.clear();
        audio.clear();
        recording.clear();
        talks.clear();
    }

    /** Lets the window and the listeners go. */
    public void uninit() {
        stopAll();
        playWindow = null;
        talkListener = null;
        ptzListener = null;
        operationListener = null;
        mediaPlayListener = null;
    }

    public List<Camera> getCameras() {
        return cameras;
    }

    /** Plays the camera of this window (when there is one) and reports the stream and first frame. */
    public void playSingle(int winIndex) {
        if (winIndex < 0 || winIndex >= cameras.size()) return;
        playing.add(winIndex);
        selectedWindow = winIndex;
        main.post(() -> {
            if (mediaPlayListener == null) return;
            mediaPlayListener.onPlayeStatusCallback(winIndex, PlayStatusType.eStreamPlayed, 0);
            mediaPlayListener.onPlayeStatusCallback(winIndex, PlayStatusType.ePlayFirstFrame, 0);
        });
    }

    public int getSelectedWindowIndex() {
        return selectedWindow;
    }

    public int getPageCellNumber() {
        return cellNumber;
    }

    public boolean isStreamPlayed(int winIndex) {
        return playing.contains(winIndex);
    }

    public boolean isPlaying(int winIndex) {
        return playing.contains(winIndex);
    }

    public boolean isRecording(int winIndex) {
        return recording.containsKey(winIndex);
    }

    public boolean isOpenAudio(int winIndex) {
        return audio.contains(winIndex);
    }

    public boolean isOpenPTZ(int winIndex) {
        return ptz.contains(winIndex);
    }

    public boolean isNeedOpenAudio(int winIndex) {
        return needAudio.contains(winIndex);
    }

    public int openAudio(int winIndex) {
        audio.add(winIndex);
        return 0;
    }

    public int closeAudio(int winIndex) {
        audio.remove(winIndex);
        return 0;
    }

    public void setNeedOpenAudio(int winIndex, boolean need) {
        if (need) needAudio.add(winIndex); else needAudio.remove(winIndex);
    }

    /** path holds the video file and its cover picture. */
    public int startRecord(int winIndex, String[] path, int recordType) {
        if (!playing.contains(winIndex)) return -1;
        recording.put(winIndex, path[0]);
        return 0;
    }

    public int stopRecord(int winIndex) {
        return recording.remove(winIndex) != null ? 0 : -1;
    }

    public String getRecordPath(int winIndex) {
        return recording.get(winIndex);
    }

    /** 0 when a picture was written: for a playing window, a frame of one colour, since no video is decoded. */
    public int snapShot(int winIndex, String path, boolean notify) {
        return playing.contains(winIndex) ? com.videogo.openapi.EZPlayer.writeFrame(path, Color.rgb(140, 90, 40)) : -1;
    }

    public void startTalk(int winIndex, LCOpenTalk talk) {
        talks.put(winIndex, talk);
        main.post(() -> {
            if (talkListener != null) talkListener.onTalkResult(winIndex, TalkResultType.eTalkSuccess, "", 0);
        });
    }

    public void stopTalk(int winIndex) {
        talks.remove(winIndex);
    }

    public boolean hasTalking() {
        return !talks.isEmpty();
    }

    public void setResumeFlag(int winIndex, boolean resumeFlag) {
        if (resumeFlag) resume.add(winIndex); else resume.remove(winIndex);
    }

    public int setPTZEnable(int winIndex, boolean enable) {
        if (enable) ptz.add(winIndex); else ptz.remove(winIndex);
        return 0;
    }

    public void setEZoomEnable(int winIndex, boolean enable) {
        if (enable) eZoom.add(winIndex); else eZoom.remove(winIndex);
    }
}

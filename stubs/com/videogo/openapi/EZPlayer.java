/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): the low-level player: local recording is kept and reported done; a capture while the player plays writes a plain frame (one solid colour) as JPEG to the file it was asked for. */
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

public class EZPlayer {
    private final BooleanSupplier playing;
    private EZOpenSDKListener.EZStreamDownloadCallback downloadCallback;
    private String recordFile;
    private String capturePath;

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        downloadCallback = callback;
    }

    /** playing tells whether the owning player has a stream (live or playback) to capture from. */
    public EZPlayer(BooleanSupplier playing) {
        this.playing = playing;
    }

    /** 0 when a picture was written: a 320x180 frame of one colour, since no video is decoded. */
    public int capturePicture(String path) {
        capturePath = path;
        return playing.getAsBoolean() ? writeFrame(path, Color.rgb(40, 90, 140)) : -1;
    }

    /** Writes a 320x180 JPEG of one colour to path (the Dahua stand-in's snapshot too): 0 when written. */
    public static int writeFrame(String path, int color) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            return frame.compress(Bitmap.CompressFormat.JPEG, 90, out) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        } finally {
            frame.recycle();
        }
    }

    public boolean startLocalRecordWithFile(String path) {
        recordFile = path;
        return true;
    }

    public boolean stopLocalRecord() {
        String file = recordFile;
        recordFile = null;
        if (file != null && downloadCallback != null) downloadCallback.onSuccess(file);
        return file != null;
    }

    /** The file the last capture was asked to write. */
    public String getCapturePath() {
        return capturePath;
    }

    public String getRecordFile() {
        return recordFile;
    }
}

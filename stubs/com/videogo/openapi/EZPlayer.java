/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): the low-level player: local recording is kept and reported done; a capture keeps the file it was asked for, but no frame can be captured. */
package com.videogo.openapi;

public class EZPlayer {
    private EZOpenSDKListener.EZStreamDownloadCallback downloadCallback;
    private String recordFile;
    private String capturePath;

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        downloadCallback = callback;
    }

    /** 0 when a picture was written; this stand-in has no video frame, so it always fails. */
    public int capturePicture(String path) {
        capturePath = path;
        return -1;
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

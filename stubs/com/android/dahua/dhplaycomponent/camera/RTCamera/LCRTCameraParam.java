/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): what a live cloud camera needs. */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

public class LCRTCameraParam {
    private String token;
    private String deviceID;
    private int channelID;
    private String encryptKey;
    private int bateMode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public int getBateMode() {
        return bateMode;
    }

    public void setBateMode(int bateMode) {
        this.bateMode = bateMode;
    }
}

/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): one video quality a camera offers. */
package com.videogo.openapi.bean;

public class EZVideoQualityInfo {
    private final int videoLevel;

    public EZVideoQualityInfo(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public int getVideoLevel() {
        return videoLevel;
    }
}

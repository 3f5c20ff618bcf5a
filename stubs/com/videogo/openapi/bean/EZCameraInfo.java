/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): one camera of a device. */
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;

public class EZCameraInfo {
    private final int cameraNo;
    private final ArrayList<EZVideoQualityInfo> videoQualityInfos = new ArrayList<>();
    private final EZConstants.EZVideoLevel videoLevel;

    public EZCameraInfo(int cameraNo, EZConstants.EZVideoLevel videoLevel) {
        this.cameraNo = cameraNo;
        this.videoLevel = videoLevel;
        for (EZConstants.EZVideoLevel level : EZConstants.EZVideoLevel.values()) {
            videoQualityInfos.add(new EZVideoQualityInfo(level.getVideoLevel()));
        }
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public ArrayList<EZVideoQualityInfo> getVideoQualityInfos() {
        return videoQualityInfos;
    }

    public EZConstants.EZVideoLevel getVideoLevel() {
        return videoLevel;
    }
}

/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): what a device can do. */
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.List;

public class EZDeviceInfo {
    private final String deviceSerial;
    private final List<EZCameraInfo> cameraInfoList = new ArrayList<>();

    public EZDeviceInfo(String deviceSerial) {
        this.deviceSerial = deviceSerial;
        cameraInfoList.add(new EZCameraInfo(1, EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET));
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        return EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex;
    }

    public boolean isSupportPTZ() {
        return true;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }
}

/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): a recorded file to play back. */
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZCloudRecordFile {
    private final Calendar startTime;
    private final Calendar stopTime;

    public EZCloudRecordFile(Calendar startTime, Calendar stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }
}

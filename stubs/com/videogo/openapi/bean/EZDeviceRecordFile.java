/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): a recorded file to play back. */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class EZDeviceRecordFile implements Parcelable {
    private Calendar startTime;
    private Calendar stopTime;

    public EZDeviceRecordFile(Calendar startTime, Calendar stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime.getTimeInMillis());
        dest.writeLong(stopTime.getTimeInMillis());
    }

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static final Creator<EZDeviceRecordFile> CREATOR = new Creator<EZDeviceRecordFile>() {
        @Override
        public EZDeviceRecordFile createFromParcel(Parcel in) {
            return new EZDeviceRecordFile(at(in.readLong()), at(in.readLong()));
        }

        @Override
        public EZDeviceRecordFile[] newArray(int size) {
            return new EZDeviceRecordFile[size];
        }
    };
}

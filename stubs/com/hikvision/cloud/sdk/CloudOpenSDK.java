/* Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not published; it drives cameras, so no video is played): makes players, runs pan/tilt/zoom commands (kept, reported as done) and describes devices. */
package com.hikvision.cloud.sdk;

import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.disposables.Disposables;

public class CloudOpenSDK {
    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();
    private final List<String> ptzCommands = new ArrayList<>();

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(deviceSerial, channelNo);
    }

    /** Keeps the command ("serial/channel command action speed") and reports it done. */
    public void controlPTZ(String deviceSerial, int channelNo, PTZCommand command, PTZAction action, int speed,
                           OnCommonCallBack callBack) {
        synchronized (ptzCommands) {
            ptzCommands.add(deviceSerial + "/" + channelNo + " " + command + " " + action + " " + speed);
        }
        if (callBack != null) {
            callBack.onSubscribe(Disposables.empty());
            callBack.onSuccess();
        }
    }

    public List<String> getPtzCommands() {
        synchronized (ptzCommands) {
            return new ArrayList<>(ptzCommands);
        }
    }

    /** The camera records all the time: one file per hour of the range, up to now. */
    public List<EZDeviceRecordFile> searchDeviceRecordFiles(String deviceSerial, int channelNo, Calendar begin, Calendar end) {
        List<EZDeviceRecordFile> files = new ArrayList<>();
        long stop = Math.min(end.getTimeInMillis(), System.currentTimeMillis());
        for (long t = begin.getTimeInMillis(); t < stop; t += 3600_000L) {
            Calendar from = Calendar.getInstance();
            from.setTimeInMillis(t);
            Calendar to = Calendar.getInstance();
            to.setTimeInMillis(Math.min(t + 3600_000L, stop));
            files.add(new EZDeviceRecordFile(from, to));
        }
        return files;
    }

    /** No cloud storage is subscribed, so there are no cloud files. */
    public List<EZCloudRecordFile> searchCloudRecordFiles(String deviceSerial, int channelNo, Calendar begin, Calendar end) {
        return new ArrayList<>();
    }

    /** A device with camera 1, full-duplex talk and pan/tilt/zoom. */
    public static EZDeviceInfo getEZDeviceInfo(String deviceSerial) throws BaseException {
        if (deviceSerial == null || deviceSerial.isEmpty()) throw new BaseException("no device serial", 400);
        return new EZDeviceInfo(deviceSerial);
    }
}

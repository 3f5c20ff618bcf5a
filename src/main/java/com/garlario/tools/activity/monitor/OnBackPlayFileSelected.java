package com.garlario.tools.activity.monitor;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

/**
 * Callback for selecting a playback record file
 * 回放文件选中回调
 */

public interface OnBackPlayFileSelected {

    void onLocalBackFileSelected(EZDeviceRecordFile item);

    void onCloudBackFileSelected(EZCloudRecordFile item);

    /**
     * Called when the user asks to choose a different day instead of a file.
     */
    void onSelectOtherDay();
}

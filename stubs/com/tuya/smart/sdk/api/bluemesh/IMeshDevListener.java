// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.bluemesh.IMeshDevListener).
package com.tuya.smart.sdk.api.bluemesh;

import java.util.List;

public interface IMeshDevListener {
    void onDpUpdate(String nodeId, String dps, boolean isLocal);

    void onStatusChanged(List<String> onlineNodeIds, List<String> offlineNodeIds, String cloudDevId);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);

    void onRemoved(String devId);

    void onRawDataUpdate(byte[] data);
}

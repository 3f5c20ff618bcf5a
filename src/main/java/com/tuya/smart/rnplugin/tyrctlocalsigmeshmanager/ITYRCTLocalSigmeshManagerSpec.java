/*
 * Declares the calls a React Native module offers JavaScript for a local SIG mesh: paging and
 * changing device relations, vendor pass-through sends by node id or local id, local id lookup,
 * the group list, local group membership and dp multicast. Every method takes a success callback
 * and then a failure callback as its last two parameters. Results therefore come back
 * asynchronously instead of as return values.
 */
package com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager;

import com.facebook.react.bridge.Callback;

public interface ITYRCTLocalSigmeshManagerSpec {

    /**
     * pageNo and pageSize pick one page of the list, and the implementing module hands all five
     * values unchanged to the lighting manager.
     */
    void getRelationDeviceList(int pageNo,
                               String devId,
                               String localId,
                               int pageSize,
                               String searchName,
                               Callback onSuccess,
                               Callback onFailed);

    void addRelationDevice(String devId, String subDevId, String meshId,
                           Callback onSuccess,
                           Callback onFailed);

    void relieveRelationDevice(String devId, String subDevId, String meshId,
                               Callback onSuccess,
                               Callback onFailed);

    void allRelationDevice(String devId, String subDevId, String serverId, String configParam,
                           Callback onSuccess,
                           Callback onFailed);

    /**
     * mode is an int and execDpValue is a hex string; the implementation keeps only the leading
     * two hex digits of mode and turns the string into bytes, two characters per byte.
     */
    void vendorChannel(String meshId, String nodeId, int mode, String execDpValue,
                       Callback onSuccess,
                       Callback onFailed);

    void vendorChannelWithLocalId(String meshId, String localId, int mode, String execDpValue,
                       Callback onSuccess,
                       Callback onFailed);

    void getLocalSigMeshLocalId(String devId, String meshId,
                                Callback succ,
                                Callback fail);

    void getSharkSmallGroup(String meshId,
                            Callback succ,
                            Callback fail);

    void addDeviceToLocalGroup(String meshId, String localId, String nodeId,
                               Callback succ,
                               Callback fail);

    void removeDeviceToLocalGroup(String meshId, String localId, String nodeId,
                                  Callback succ,
                                  Callback fail);

    void localMulticastDps(String nodeId, String meshId, String localId, String dpValue,
                           Callback succ,
                           Callback fail);

}

// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.DeviceBean).
package com.tuya.smart.sdk.bean;

import com.tuya.smart.interior.device.bean.CommunicationEnum;

import java.util.HashMap;
import java.util.Map;

public class DeviceBean {
    private String devId;
    private String name;
    private String uiName;
    private String iconUrl;
    private String productId;
    private String category;
    private String deviceCategory;
    private String mac;
    private String ip;
    private String verSw;
    private String uuid;
    private String parentId;
    private String communicationId;
    private String nodeId;
    private String meshId;
    private String localKey;
    private String pv;
    private long time;
    private long devAttribute;
    private boolean blueMesh;
    private boolean bleMeshWifi;
    private boolean virtual;
    private boolean rnFind;
    private Boolean isOnline = Boolean.FALSE;
    private Boolean isShare = Boolean.FALSE;
    private Map<String, Object> dps = new HashMap<>();
    private ProductBean productBean;
    private String panelConfig;
    private int wifiEnableState;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDeviceCategory() {
        return deviceCategory == null ? "" : deviceCategory;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVerSw() {
        return verSw;
    }

    public void setVerSw(String verSw) {
        this.verSw = verSw;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDevAttribute() {
        return devAttribute;
    }

    public void setDevAttribute(long devAttribute) {
        this.devAttribute = devAttribute;
    }

    public boolean isBlueMesh() {
        return blueMesh;
    }

    public void setBlueMesh(boolean blueMesh) {
        this.blueMesh = blueMesh;
    }

    /** A mesh gateway (BLE mesh and Wi-Fi). */
    public boolean isBleMeshWifi() {
        return bleMeshWifi;
    }

    public void setBleMeshWifi(boolean bleMeshWifi) {
        this.bleMeshWifi = bleMeshWifi;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public boolean getRnFind() {
        return rnFind;
    }

    public void setRnFind(boolean rnFind) {
        this.rnFind = rnFind;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(Boolean isShare) {
        this.isShare = isShare;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public String getPanelConfig() {
        return panelConfig;
    }

    public void setPanelConfig(String panelConfig) {
        this.panelConfig = panelConfig;
    }

    /** Whether the device is reachable; the stand-in keeps one online state for every channel. */
    public boolean getCommunicationOnline(CommunicationEnum communication) {
        return Boolean.TRUE.equals(isOnline);
    }

    /** A sub-device that reaches the cloud through its (Zigbee) gateway. */
    public boolean isZigBeeSubDev() {
        return parentId != null && !parentId.isEmpty() && !blueMesh;
    }

    /** A gateway that Zigbee sub-devices can join. */
    public boolean hasConfigZigbee() {
        return "wg2".equals(category);
    }

    /** 0 while a dual-mode device has not had its Wi-Fi set up. */
    public int getWifiEnableState() {
        return wifiEnableState;
    }

    public void setWifiEnableState(int wifiEnableState) {
        this.wifiEnableState = wifiEnableState;
    }
}

/*
 * Holds one group firmware update record for a product: its name, id and image, the devices
 * involved, success and failure counts, timestamps, ids and target version. Each field is set and
 * read through plain accessors with no validation, so callers fill it field by field and read
 * values back unchanged.
 */
package com.tuya.smart.sdk.bean;

import java.util.List;

public class TuyaDeviceGroupOTARecordBean {
    private String productName;
    private String productId;
    private String productImage;

    /**
     * The setter keeps the given list reference rather than a copy, so later changes to that list
     * show through the getter, and a null list stays null.
     */
    private List<TuyaDeviceGroupOTADeviceBean> deviceBatchOtaRecordDeviceList;
    /**
     * Public as well as exposed by a getter and setter, so code can change it directly without
     * calling setOTASuccNumber.
     */
    public int OTASuccNumber;
    /**
     * Nothing ties the two counts to the size of the device list; both start at zero.
     */
    public int OTAFailNumber;
    private long upgradeTimestamp;
    private long recordId;
    private long deviceOTAGroupId;
    private String updateVersion;
    /**
     * Kept apart from upgradeTimestamp; neither value is set or derived from the other.
     */
    private long upgradeTime;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getOTASuccNumber() {
        return OTASuccNumber;
    }

    public void setOTASuccNumber(int OTASuccNumber) {
        this.OTASuccNumber = OTASuccNumber;
    }

    public int getOTAFailNumber() {
        return OTAFailNumber;
    }

    public void setOTAFailNumber(int OTAFailNumber) {
        this.OTAFailNumber = OTAFailNumber;
    }

    public long getUpgradeTimestamp() {
        return upgradeTimestamp;
    }

    public void setUpgradeTimestamp(long upgradeTimestamp) {
        this.upgradeTimestamp = upgradeTimestamp;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getDeviceOTAGroupId() {
        return deviceOTAGroupId;
    }

    public void setDeviceOTAGroupId(long deviceOTAGroupId) {
        this.deviceOTAGroupId = deviceOTAGroupId;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public long getUpgradeTime() {
        return upgradeTime;
    }

    public void setUpgradeTime(long upgradeTime) {
        this.upgradeTime = upgradeTime;
    }

    public List<TuyaDeviceGroupOTADeviceBean> getDeviceBatchOtaRecordDeviceList() {
        return deviceBatchOtaRecordDeviceList;
    }

    public void setDeviceBatchOtaRecordDeviceList(List<TuyaDeviceGroupOTADeviceBean> deviceBatchOtaRecordDeviceList) {
        this.deviceBatchOtaRecordDeviceList = deviceBatchOtaRecordDeviceList;
    }
}

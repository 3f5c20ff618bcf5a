/*
 * Describes one firmware upgrade as a flat, mutable Serializable holder. It keeps version strings,
 * several description texts, integer type and status codes, a download url with its md5, sign and
 * size, two timestamps, an upgrade flag and a reminder text. Every field has a plain getter and
 * setter with no validation. Java serialization writes all of these fields, the deprecated one
 * included, because none is transient.
 */
package com.tuya.smart.android.device.bean;

import java.io.Serializable;

public class UpgradeListBean implements Serializable {
    /**
     * 升级状态
     */
    private int upgradeStatus;
    private String currentVersion;
    private String version;
    private String desc;
    private String upgradingDesc;
    /**
     * The deprecation mark is on the field only, so getDownloadingDesc and setDownloadingDesc
     * below still read and write it without warning their callers.
     */
    @Deprecated
    private String downloadingDesc;
    private String waitingDesc;
    /**
     * These int codes default to 0 when never set, so an unset code reads the same as a real 0.
     */
    private int devType;
    private int timeout;
    private int upgradeType;
    private int type;
    private String typeDesc;
    /**
     * url, md5, sign and fileSize are stored as separate strings, and nothing here checks one
     * against another.
     */
    private String url;
    private String md5;
    private String sign;
    /**
     * The size is kept as a String, so callers must parse it before doing any arithmetic.
     */
    private String fileSize;
    private int controlType;
    /**
     * These are boxed Long rather than long, so an unset time stays null. Unboxing the getter's
     * result into a long while it is null throws NullPointerException.
     */
    private Long lastUpgradeTime;
    private Long firmwareDeployTime;
    /**
     * A boxed Boolean has three states: null, true and false. A test such as if
     * (bean.getCanUpgrade()) throws NullPointerException when the value was never set.
     */
    private Boolean canUpgrade;
    /**
     * 可升级提醒文字
     */
    private String remind;

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUpgradingDesc() {
        return upgradingDesc;
    }

    public void setUpgradingDesc(String upgradingDesc) {
        this.upgradingDesc = upgradingDesc;
    }

    public String getDownloadingDesc() {
        return downloadingDesc;
    }

    public void setDownloadingDesc(String downloadingDesc) {
        this.downloadingDesc = downloadingDesc;
    }

    public String getWaitingDesc() {
        return waitingDesc;
    }

    public void setWaitingDesc(String waitingDesc) {
        this.waitingDesc = waitingDesc;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public Long getLastUpgradeTime() {
        return lastUpgradeTime;
    }

    public void setLastUpgradeTime(Long lastUpgradeTime) {
        this.lastUpgradeTime = lastUpgradeTime;
    }

    public Long getFirmwareDeployTime() {
        return firmwareDeployTime;
    }

    public void setFirmwareDeployTime(Long firmwareDeployTime) {
        this.firmwareDeployTime = firmwareDeployTime;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public Boolean getCanUpgrade() {
        return canUpgrade;
    }

    public void setCanUpgrade(Boolean canUpgrade) {
        this.canUpgrade = canUpgrade;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}

/*
 * Holder for lighting device entries: the nested DataBean carries one device's fields with getters
 * and setters. String fields start as empty strings and deviceStatus as "offline", so a fresh bean
 * reads as an unnamed offline device instead of returning null. switchStatus, rnFind and share
 * each have an is- and a get- accessor over the same field.
 */
package com.garlario.tools.bean;

/**
 * Lighting devices as device/getList and getDetail answer them: each device of a store or gateway
 * with its state, and the on-screen selection flag (rnFind) the lists keep beside it.
 */
public class LightDevData {
    /**
     * Static, so beans are created without an outer LightDevData; the outer class has no fields of
     * its own.
     */
    public static class DataBean {
        /**
         * Numeric type code, kept apart from the deviceType string; nothing here ties the two
         * together.
         */
        private int deviceTypeValue;
        private String deviceId = "";
        private String deviceSaasId = "";
        private String deviceName = "";
        /**
         * Until setDeviceStatus runs, the device reads as offline.
         */
        private String deviceStatus = "offline";
        private String deviceType = "";
        private String iconUrl = "";
        private int main;
        /**
         * Held as a long; 0 until set, with no unit fixed by this class.
         */
        private long installTime;
        private String firmwareVersion = "";
        private String deviceMac = "";
        /**
         * workMode, windSpeed and temperatureSetting are held as text, so a numeric setting must
         * be parsed by the caller.
         */
        private String workMode = "";
        private String windSpeed = "";
        private String temperatureSetting = "";
        private boolean switchStatus;
        /**
         * Selection flag kept beside the device data; false for each new bean.
         */
        private boolean rnFind;
        private boolean share;
        /**
         * roomName, switchDpCode and category have getters but no setters, so code can read them
         * here but not change them.
         */
        private String roomName = "";
        private String switchDpCode = "";
        private String category = "";

        public String getRoomName() {
            return roomName;
        }

        public String getSwitchDpCode() {
            return switchDpCode;
        }

        public String getCategory() {
            return category;
        }

        public int getDeviceTypeValue() {
            return deviceTypeValue;
        }

        /**
         * Leaves the deviceType string as it was.
         */
        public void setDeviceTypeValue(int deviceTypeValue) {
            this.deviceTypeValue = deviceTypeValue;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceSaasId() {
            return deviceSaasId;
        }

        public void setDeviceSaasId(String deviceSaasId) {
            this.deviceSaasId = deviceSaasId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        /**
         * Any string is accepted; no check keeps it to "offline" or another known value.
         */
        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public String getDeviceType() {
            return deviceType;
        }

        /**
         * Replaces the type text only; deviceTypeValue is left unchanged.
         */
        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        /**
         * A null here replaces the empty default, so getIconUrl can then return null.
         */
        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getMain() {
            return main;
        }

        public void setMain(int main) {
            this.main = main;
        }

        public long getInstallTime() {
            return installTime;
        }

        public void setInstallTime(long installTime) {
            this.installTime = installTime;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        public String getWorkMode() {
            return workMode;
        }

        public void setWorkMode(String workMode) {
            this.workMode = workMode;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getTemperatureSetting() {
            return temperatureSetting;
        }

        public void setTemperatureSetting(String temperatureSetting) {
            this.temperatureSetting = temperatureSetting;
        }

        public boolean isSwitchStatus() {
            return switchStatus;
        }

        /** The same flag under the name the Kotlin screens read it by. */
        public boolean getSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(boolean switchStatus) {
            this.switchStatus = switchStatus;
        }

        public boolean isRnFind() {
            return rnFind;
        }

        /** The same flag under the name the Kotlin screens read it by. */
        public boolean getRnFind() {
            return rnFind;
        }

        /**
         * The same field serves both isRnFind and getRnFind, so one call updates both readings.
         */
        public void setRnFind(boolean rnFind) {
            this.rnFind = rnFind;
        }

        public boolean isShare() {
            return share;
        }

        /** The same flag under the name the Kotlin screens read it by. */
        public boolean getShare() {
            return share;
        }

        public void setShare(boolean share) {
            this.share = share;
        }
    }
}

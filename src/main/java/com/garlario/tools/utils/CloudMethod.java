package com.garlario.tools.utils;

/**
 * Builds the endpoint URLs by appending each path to the fixed server base.
 */
public class CloudMethod {
    /** The camera cloud; system property garlario.cloud (the app's server setting) points it at another host. */
    private static String server() {
        return System.getProperty("garlario.cloud", "https://www.cloud-dahua.com");
    }

    /**
     * Drops the scheme by splitting on the first "//". With a slash added to the base, that gives
     * the host followed by a trailing slash.
     */
    public static String getServer() {
        String[] strArray = (server() + "/").split("//");
        return strArray[1];
    }
    public static String getTokenUrl() {
        return server() + "/gateway/auth/oauth/token";
    }
    public static String getDeviceList() {
        return server() + "/gateway/device/api/page/deviceList";
    }
    public static String getCameraToken() {
        return server() + "/gateway/device/api/lechangeToken";
    }
    public static String getLocalRecord() {
        return server() + "/gateway/device/api/getVideoLocalRecords";
    }
    public static String getCloudRecord() {
        return server() + "/gateway/device/api/getCloudVideoRecords";
    }
    public static String getLCConfig() {
        return server() + "/gateway/membership/api/common/getLechangeConfig";
    }
}

/*
 * Lazily created, process-wide singleton that holds an EnvironmentConfig passed to build and
 * forwards host and safe-code settings to the LeChange open SDK. build must run before setHost is
 * called.
 */
package com.garlario.tools.utils;

import com.lechange.common.log.Logger;
import com.lechange.opensdk.LCOpenSDK_Api;

public class Business {
    private static String TAG = "Business";
    private static String SafeCode = "YOUR_SAFE_CODE";
    private static volatile Business instance = null;

    private EnvironmentConfig environmentConfig;

    public void build(EnvironmentConfig config) {
        environmentConfig = config;
    }

    private Business() {
    }

    /**
     * Double-checked locking: the volatile field publishes a fully built instance, and the lock is
     * taken only while it is still null.
     */
    public static Business getInstance() {
        if (instance == null) {
            synchronized (Business.class) {
                if (instance == null) {
                    instance = new Business();
                }
            }
        }
        return instance;
    }

    public void setLechangeHost(String host, String safecode) {
        LCOpenSDK_Api.setHost(host);

        //init log
        Logger.setLogLevel(5, "");
        LCOpenSDK_Api.setClientSafeCode(safecode);
    }

    public void setHost(String host) {
        // Throws NullPointerException until build has stored a config.
        environmentConfig.setHost(host);
    }

    /**
     * 设置APPToken（当前为空实现）
     *
     * @param appToken
     */
    public void setAppToken(String appToken) {
    }

    /**
     * 设置用户Id（当前为空实现）
     *
     * @param userId
     */
    public void setUserId(String userId) {

    }

    public EnvironmentConfig getEnvironmentConfig() {
        return environmentConfig;
    }
}

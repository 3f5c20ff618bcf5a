/*
 * Implements the cloud request interface by passing each call, with its arguments unchanged, to
 * the CloudManager singleton. A single instance is created lazily through a nested holder class.
 */
package com.garlario.tools.utils;

public class CloudModuleImpl implements CloudModuleInterface
{
    /**
     * Captured once, when this object is constructed, so every method here uses the same manager
     * and its shared client.
     */
    private final CloudManager cloudManager = CloudManager.instance();

    public static CloudModuleInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public void getAccessToken(String content, String url, BaseHandler handler) {
        cloudManager.getAccessToken(content, url, handler);
    }

    @Override
    public void getDeviceList(String content, String url, BaseHandler handler) {
        cloudManager.getDeviceList(content, url, handler);
    }

    @Override
    public void getCameraToken(String content, String url, BaseHandler handler) {
        cloudManager.getCameraToken(content, url, handler);
    }

    @Override
    public void getLocalRecord(String content, String url, BaseHandler handler) {
        cloudManager.getLocalRecord(content, url, handler);
    }

    @Override
    public void getCloudRecord(String content, String url, BaseHandler handler) {
        cloudManager.getCloudRecord(content, url, handler);
    }

    @Override
    public void getLCConfig(String content, String url, BaseHandler handler) {
        cloudManager.getLCConfig(content, url, handler);
    }

    /**
     * The JVM initializes this nested class on the first access from getInstance, so exactly one
     * CloudModuleImpl is created, without explicit locking.
     */
    private static class Instance
    {
        static CloudModuleImpl instance = new CloudModuleImpl();
    }
}

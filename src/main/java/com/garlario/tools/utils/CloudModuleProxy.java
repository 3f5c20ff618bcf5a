/*
 * Singleton front end that callers use for cloud requests. Each method forwards to the
 * CloudModuleImpl singleton, which in turn calls CloudManager, so a call goes from proxy to
 * implementation to manager and returns immediately. The result arrives later through the handler
 * passed in.
 */
package com.garlario.tools.utils;

public class CloudModuleProxy {
    private static CloudModuleProxy cloudModuleProxy;
    private static byte[] cloudModuleProxyLock = new byte[0];
    /**
     * Typed as the interface, so the forwarding methods depend only on CloudModuleInterface.
     */
    private CloudModuleInterface cloudModuleInterface = CloudModuleImpl.getInstance();

    /**
     * Creates the proxy on the first call that finds the field null, guarded by the lock array,
     * and returns the stored object on later calls.
     */
    public static CloudModuleProxy instance() {
        if (cloudModuleProxy == null) {
            synchronized (cloudModuleProxyLock) {
                cloudModuleProxy = new CloudModuleProxy();
            }
        }
        return cloudModuleProxy;
    }

    public void getAccessToken(String content, String url, BaseHandler handler) {
        cloudModuleInterface.getAccessToken(content, url, handler);
    }

    public void getDeviceList(String content, String url, BaseHandler handler) {
        cloudModuleInterface.getDeviceList(content, url, handler);
    }

    public void getCameraToken(String content, String url, BaseHandler handler) {
        cloudModuleInterface.getCameraToken(content, url, handler);
    }

    public void getLocalRecord(String content, String url, BaseHandler handler) {
        cloudModuleInterface.getLocalRecord(content, url, handler);
    }

    public void getCloudRecord(String content, String url, BaseHandler handler) {
        cloudModuleInterface.getCloudRecord(content, url, handler);
    }

    public void getLCConfig(String content, String url, BaseHandler handler) {
        cloudModuleInterface.getLCConfig(content, url, handler);
    }
}

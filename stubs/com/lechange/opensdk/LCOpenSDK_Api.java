/* Stand-in for the LeChange open SDK (com.lechange.opensdk, not published; a camera cloud, so it only keeps its settings). */
package com.lechange.opensdk;

public class LCOpenSDK_Api {
    private static String host;
    private static String clientSafeCode;

    public static void setHost(String value) {
        host = value;
    }

    public static String getHost() {
        return host;
    }

    public static void setClientSafeCode(String value) {
        clientSafeCode = value;
    }

    public static String getClientSafeCode() {
        return clientSafeCode;
    }
}

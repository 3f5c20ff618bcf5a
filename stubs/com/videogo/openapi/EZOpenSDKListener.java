/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): listeners. */
package com.videogo.openapi;

public class EZOpenSDKListener {
    public enum EZStreamDownloadError {
        ERROR_EZSTREAM_DOWNLOAD_FAILED
    }

    public interface EZStreamDownloadCallback {
        void onSuccess(String filePath);

        void onError(EZStreamDownloadError code);
    }
}

/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): an SDK error. */
package com.videogo.exception;

public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

/* Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not published; it drives cameras, so no video is played): result of a device command. */
package com.hikvision.cloud.sdk.core;

import io.reactivex.disposables.Disposable;

public interface OnCommonCallBack {
    default void onSubscribe(Disposable disposable) {
    }

    void onSuccess();

    void onFailed(Exception e);
}

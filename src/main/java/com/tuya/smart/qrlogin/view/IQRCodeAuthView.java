/*
 * Callbacks the presenter uses to update the QR login screen.
 */
package com.tuya.smart.qrlogin.view;

public interface IQRCodeAuthView {
    void reFreshQRLoginTips(String tips);

    void loginFailure(String error);

    void loginSuccess();

    void reFreshAppInfo(String appName);
}

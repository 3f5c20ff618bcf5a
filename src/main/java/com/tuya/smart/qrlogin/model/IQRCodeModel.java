/*
 * Cloud requests for QR login: token sign-in, app info, release.
 */
package com.tuya.smart.qrlogin.model;

public interface IQRCodeModel {
    void tokenLogin(long homeId, String token);

    void getInfo(String token);

    void onDestroy();
}

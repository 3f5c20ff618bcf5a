// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.http.pin.TuyaCertificatePinner).
package com.tuya.smart.android.network.http.pin;

import okhttp3.CertificatePinner;

public class TuyaCertificatePinner {
    /** No pins are configured. */
    public CertificatePinner createPinner() {
        return null;
    }
}

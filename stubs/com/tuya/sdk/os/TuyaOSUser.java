// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.TuyaOSUser).
package com.tuya.sdk.os;

import com.tuya.smart.android.user.api.ITuyaUser;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class TuyaOSUser {
    public static ITuyaUser getUserInstance() {
        return TuyaHomeSdk.getUserInstance();
    }
}

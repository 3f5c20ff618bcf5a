// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaUserPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.android.user.api.ITuyaUser;

public interface ITuyaUserPlugin {
    ITuyaUser getUserInstance();
}

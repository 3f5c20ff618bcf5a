// This file stands in for the vendor lighting SDK (com.tuya.smart.android.base.event.NetWorkStatusEvent).
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel model);
}

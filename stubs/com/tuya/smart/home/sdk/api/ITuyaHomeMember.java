// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.api.ITuyaHomeMember).
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.api.IResultCallback;

public interface ITuyaHomeMember {
    void removeMember(long memberId, IResultCallback callback);

    void processInvitation(long messageId, boolean accept, IResultCallback callback);
}

// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.TuyaHomeMember).
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.sdk.api.IResultCallback;

/** Members of homes and invitations to them, through the cloud. */
class TuyaHomeMember implements ITuyaHomeMember {
    static final TuyaHomeMember INSTANCE = new TuyaHomeMember();

    @Override
    public void removeMember(long memberId, IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.cl.member.remove", "1.0");
        params.putPostData("memberId", memberId);
        send(params, callback);
    }

    @Override
    public void processInvitation(long messageId, boolean accept, IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.cl.invitation.process", "1.0");
        params.putPostData("messageId", messageId);
        params.putPostData("accept", accept);
        send(params, callback);
    }

    private void send(ApiParams params, final IResultCallback callback) {
        new Business().asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bean, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bean, String apiName) {
                callback.onSuccess();
            }
        });
    }
}

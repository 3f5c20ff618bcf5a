// This file stands in for the vendor device activator kit (com.tuya.smart.android.user.api.IQurryDomainCallback).
package com.tuya.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String url);

    void onError(String code, String error);
}

// This file stands in for the vendor device activator kit (com.tuya.smart.activator.relation.api.callback.IDataCallBack).
package com.tuya.smart.activator.relation.api.callback;

public interface IDataCallBack<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}

// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.callback.IDataResponse).
package com.tuya.smart.activator.core.api.callback;

public interface IDataResponse<T> {
    void onResponse(T bean);
}

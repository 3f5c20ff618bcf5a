// This file stands in for the vendor lighting SDK (com.tuya.smart.android.mvp.model.BaseModel).
package com.tuya.smart.android.mvp.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;

/** Base model: posts its results to the presenter's handler. */
public abstract class BaseModel {
    protected Context mContext;
    protected SafeHandler mHandler;

    public BaseModel(Context context, SafeHandler handler) {
        mContext = context;
        mHandler = handler;
    }

    protected void resultSuccess(int what, Object obj) {
        Result result = new Result();
        result.setObj(obj);
        mHandler.sendMessage(mHandler.obtainMessage(what, result));
    }

    protected void resultError(int what, String errorCode, String error) {
        Result result = new Result();
        result.setErrorCode(errorCode);
        result.setError(error);
        mHandler.sendMessage(mHandler.obtainMessage(what, result));
    }

    public abstract void onDestroy();
}

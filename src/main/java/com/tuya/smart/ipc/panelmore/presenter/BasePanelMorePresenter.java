/*
 * Holds the page context and the model once setmModel is called; mModel stays null until then, so
 * subclasses must set it before use.
 */
package com.tuya.smart.ipc.panelmore.presenter;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * Presenter of a camera's "more settings" page.
 */
public class BasePanelMorePresenter extends BasePresenter {
    protected Context mContext;
    protected BaseModel mModel;

    public BasePanelMorePresenter(Context context) {
        mContext = context;
    }

    public void setmModel(BaseModel model) {
        mModel = model;
    }
}

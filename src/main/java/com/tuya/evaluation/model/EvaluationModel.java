/*
 * An MVP model with no behaviour: it passes context and handler to BaseModel and does nothing on
 * destroy.
 */
package com.tuya.evaluation.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;

public class EvaluationModel extends BaseModel {
    public EvaluationModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {

    }
}

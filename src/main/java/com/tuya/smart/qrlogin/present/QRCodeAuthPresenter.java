/*
 * Runs the QR-code login screen's logic: it checks a scanned token, asks the model for the app's
 * info, logs in with the token for the current home, and passes results to the view. The model
 * gets the presenter's handler, and handleMessage turns codes 4 to 7 into view updates. A token
 * carrying the cloud platform flag is refused before any request.
 */
package com.tuya.smart.qrlogin.present;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.qrlogin.R;
import com.tuya.smart.qrlogin.activity.QRCodeOverTimeActivity;
import com.tuya.smart.qrlogin.model.IQRCodeModel;
import com.tuya.smart.qrlogin.model.QRCodeLoginModel;
import com.tuya.smart.qrlogin.view.IQRCodeAuthView;
import com.syteno.stencil.utils.ActivityUtils;

public class QRCodeAuthPresenter extends BasePresenter {

    private IQRCodeAuthView view;
    private Context context;
    private IQRCodeModel model;
    private final AbsFamilyService familyService;

    /**
     * The flag is only checked on tokens exactly this long, and it must be their last two
     * characters.
     */
    public static final int QR_TOKEN_MAX_LENGTH = 56;
    public static final String QR_TOKEN_CLOUD_PLATFORM_FLAG = "01";

    public QRCodeAuthPresenter(Context context, IQRCodeAuthView view) {
        this.context = context;
        this.view = view;
        this.model = new QRCodeLoginModel(context, mHandler);

        // Null when no family service is found; qrCodeAuthLogin then logs in with home id 0.
        familyService = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
    }

    public void qrCodeAuthLogin(String token) {
        if (model != null) {
            if (familyService != null) {
                model.tokenLogin(familyService.getCurrentHomeId(), token);
            } else {
                model.tokenLogin(0, token);
            }
        }
    }

    public void getAppInfo(String token) {
        // A refused token and a null model both show the cloud platform tips, and no info request
        // is made.
        boolean valid = handleToken(token);
        if (model != null && valid) {
            model.getInfo(token);
        } else {
            view.reFreshQRLoginTips(context.getString(R.string.ty_login_cloud_platform));
        }

    }

    // Cloud platform tokens are rejected here; an expired one also opens the overtime page.
    private boolean handleToken(String token) {
        // The flag check ignores case. A token of any other length, or one not ending in the flag,
        // counts as valid.
        if (token != null && token.length() == QR_TOKEN_MAX_LENGTH && token.substring(QR_TOKEN_MAX_LENGTH - 2, QR_TOKEN_MAX_LENGTH).equalsIgnoreCase(QR_TOKEN_CLOUD_PLATFORM_FLAG)) {
            // Characters 41 to 53 (13 digits) are parsed as epoch milliseconds; a non-digit there
            // rejects the token.
            String northStart = token.substring(41, 54);
            long nortTime;
            try {
                nortTime = Long.parseLong(northStart);
            } catch (NumberFormatException e) {
                return false;
            }
            long curr = System.currentTimeMillis();
            // The token is refused even if it has not expired; the time only decides whether the
            // overtime page opens. The cast requires context to be an Activity.
            if (curr > nortTime) {
                Intent intent = new Intent(context, QRCodeOverTimeActivity.class);
                ActivityUtils.startActivity((Activity) context, intent, 0, true);
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4: // token login failed
                view.loginFailure(((Result) msg.obj).getError());
                L.i("QRCodeAuthPresenter", "GET_QR_TOKEN_LOGIN_FAILED");
                break;
            case 5: // token login succeeded
                L.i("QRCodeAuthPresenter", "GET_QR_TOKEN_LOGIN_SUCCESS");
                view.loginSuccess();
                break;
            case 7: // app info received
                String name = ((String) ((Result) msg.obj).getObj());
                view.reFreshAppInfo(name);
                break;
            case 6: // app info request failed
                view.reFreshAppInfo(context.getString(R.string.login_qr_defalut_device));
                break;
        }
        // Runs after every code, and also for codes not listed in the switch.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }
}

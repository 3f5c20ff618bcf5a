/*
 * Builds its views in code, then asks the presenter for the app name tied to the token. The
 * presenter answers through the IQRCodeAuthView methods. Confirm sends the same token to the
 * presenter's login: success finishes the activity, and failure shows the error. The presenter is
 * released in onDestroy.
 */
package com.tuya.smart.qrlogin.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuya.smart.qrlogin.present.QRCodeAuthPresenter;
import com.tuya.smart.qrlogin.view.IQRCodeAuthView;

/**
 * Confirms a scanned login QR code (extra "token"): shows which app asks to sign in, and signs it in
 * with this user's session on confirm.
 */
public class QRCodeAuthActivity extends AppCompatActivity implements IQRCodeAuthView {
    public static final String EXTRA_TOKEN = "token";
    private QRCodeAuthPresenter presenter;
    private TextView appView;
    private TextView tipView;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String token = getIntent().getStringExtra(EXTRA_TOKEN);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        appView = new TextView(this);
        tipView = new TextView(this);
        confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> presenter.qrCodeAuthLogin(token));
        root.addView(appView);
        root.addView(tipView);
        root.addView(confirm);
        setContentView(root);
        presenter = new QRCodeAuthPresenter(this, this);
        presenter.getAppInfo(token);
    }

    @Override
    public void reFreshQRLoginTips(String tips) {
        tipView.setText(tips);
        // No other method enables confirm again, so after tips arrive this screen can no longer
        // log in.
        confirm.setEnabled(false);
    }

    @Override
    public void loginFailure(String error) {
        tipView.setText(error);
    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void reFreshAppInfo(String appName) {
        appView.setText(appName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

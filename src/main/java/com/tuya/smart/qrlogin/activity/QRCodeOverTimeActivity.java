package com.tuya.smart.qrlogin.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuya.smart.qrlogin.R;

/**
 * Tells the user that the scanned cloud-platform QR code has expired.
 */
public class QRCodeOverTimeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText(R.string.ty_login_cloud_platform);
        setContentView(tip);
    }
}

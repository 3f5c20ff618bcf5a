package com.garlario.tools.base;

import android.os.Bundle;
import android.widget.Toast;

import com.garlario.tools.utils.ManagerActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' base: sets the layout, then initView and initData; registers the screen in the
 * activity stack and offers a permission requester and toasts.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected RxPermissions rxPermissions;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManagerActivity.Companion.getInstance().addActivity(this);
        rxPermissions = new RxPermissions(this);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        initData();
    }

    public void showToast(String msg, boolean longTime) {
        Toast.makeText(this, msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}

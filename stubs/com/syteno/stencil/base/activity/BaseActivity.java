// This file stands in for the vendor UI kit (com.syteno.stencil.base.activity.BaseActivity).
package com.syteno.stencil.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Base screen of the vendor kit: a page name, an optional toolbar (a Toolbar in the content view) and toasts. */
public abstract class BaseActivity extends AppCompatActivity {
    protected Toolbar mToolBar;

    public abstract String getPageName();

    /** Makes the first Toolbar of the content view, if the layout has one, the screen's action bar. */
    protected void initToolbar() {
        mToolBar = findToolbar(findViewById(android.R.id.content));
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

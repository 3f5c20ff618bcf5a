// This file stands in for the vendor UI kit (com.syteno.stencil.base.fragment.BaseFragment).
package com.syteno.stencil.base.fragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Base fragment of the vendor kit: a page name and toasts. */
public abstract class BaseFragment extends Fragment {
    public abstract String getPageName();

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

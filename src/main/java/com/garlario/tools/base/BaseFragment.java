/*
 * Inflates the subclass's layout and runs two hooks in order: initViews after the view is created,
 * then initData once onActivityCreated fires, so both can find views through findViewById.
 */
package com.garlario.tools.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Fragments on one layout: initViews once the view exists, initData when the host is ready. */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutRes();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected <T extends View> T findViewById(int id) {
        View view = getView();
        // Null before the view is created or after it is destroyed.
        return view == null ? null : view.findViewById(id);
    }
}

/*
 * Builds a settings page in code: a hidden spinner above a vertical list of switches, one for each
 * item given to updateSettingList. Subclasses provide createPresenter, called at the end of
 * onCreate with the device id, and onChecked, which receives the row id and new state when a
 * switch flips. showLoading and hideLoading show and hide the spinner.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * A camera's settings page (extra "extra_camera_uuid": the camera's device id): one switch a setting.
 */
public abstract class CameraSettingListActivity extends AppCompatActivity implements IBaseListView {
    public static final String EXTRA_DEV_ID = "extra_camera_uuid";
    private LinearLayout list;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; for example, density 2.0 gives 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(loading);
        root.addView(list);
        setContentView(root);
        // The views exist before this call, so a presenter that reports at once can already use
        // them; a missing extra passes null.
        createPresenter(getIntent().getStringExtra(EXTRA_DEV_ID));
    }

    protected abstract void createPresenter(String devId);

    protected abstract void onChecked(String id, boolean checked);

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void updateSettingList(List<IDisplayableItem> items) {
        // Every update rebuilds all rows from the new items; null items are skipped.
        list.removeAllViews();
        for (IDisplayableItem item : items) {
            if (item == null) {
                continue;
            }
            final String id = item.getId();
            Switch row = new Switch(this);
            row.setText(item.getTitle());
            // Only Boolean TRUE shows as on; null or non-Boolean data shows off.
            row.setChecked(Boolean.TRUE.equals(item.getData()));
            // The listener is attached after setChecked, so filling the list does not call
            // onChecked.
            row.setOnCheckedChangeListener((button, checked) -> onChecked(id, checked));
            list.addView(row);
        }
    }
}

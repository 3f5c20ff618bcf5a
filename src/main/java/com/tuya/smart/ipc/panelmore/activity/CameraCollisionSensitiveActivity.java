/*
 * Ties CameraSettingListActivity to CameraCollisionSensitivePresenter: the presenter is built with
 * the intent's device id, gets each switch change by row id and is destroyed with the page.
 */
package com.tuya.smart.ipc.panelmore.activity;

/** The camera setting page of CameraCollisionSensitivePresenter. */
public class CameraCollisionSensitiveActivity extends CameraSettingListActivity {
    private CameraCollisionSensitivePresenter presenter;

    @Override
    protected void createPresenter(String devId) {
        presenter = new CameraCollisionSensitivePresenter(this, this, devId);
    }

    @Override
    protected void onChecked(String id, boolean checked) {
        presenter.onChecked(id, checked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Ties CameraSettingListActivity to CameraSingleRecordingTimePresenter: the presenter is built
 * with the intent's device id, gets each switch change by row id and is destroyed with the page.
 */
package com.tuya.smart.ipc.panelmore.activity;

/** The camera setting page of CameraSingleRecordingTimePresenter. */
public class CameraSingleRecordingTimeActivity extends CameraSettingListActivity {
    private CameraSingleRecordingTimePresenter presenter;

    @Override
    protected void createPresenter(String devId) {
        presenter = new CameraSingleRecordingTimePresenter(this, this, devId);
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

// This file stands in for the vendor camera kit (com.tuya.smart.camera.base.view.IBaseListView).
package com.tuya.smart.camera.base.view;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface IBaseListView {
    void showLoading();

    void hideLoading();

    void updateSettingList(List<IDisplayableItem> list);
}

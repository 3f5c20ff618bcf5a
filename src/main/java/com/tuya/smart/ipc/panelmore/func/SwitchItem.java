/*
 * An unchangeable row value whose id, title and checked flag are set in the constructor.
 * CameraSettingListActivity shows it as a switch titled getTitle, on when getData is true, and
 * reports flips under getId.
 */
package com.tuya.smart.ipc.panelmore.func;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

/** An on/off row of a camera settings list. */
public class SwitchItem implements IDisplayableItem<Boolean> {
    private final String id;
    private final String title;
    private final boolean checked;

    public SwitchItem(String id, String title, boolean checked) {
        this.id = id;
        this.title = title;
        this.checked = checked;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Boolean getData() {
        return checked;
    }
}

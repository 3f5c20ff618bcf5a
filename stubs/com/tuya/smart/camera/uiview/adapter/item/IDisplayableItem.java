// This file stands in for the vendor camera kit (com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem).
package com.tuya.smart.camera.uiview.adapter.item;

/** A row of a settings list: its id, title and value. */
public interface IDisplayableItem<T> {
    String getId();

    String getTitle();

    T getData();
}

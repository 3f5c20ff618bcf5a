/*
 * Adds list callbacks for freshly loaded items and locally stored items to IView's loading hooks.
 */
package com.garlario.tools.activity.monitor.mvp.view;

import java.util.List;

public interface BaseListView<T> extends IView {

    void renderData(List<T> data);


    void renderDataFromLocal(List<T> data);
}

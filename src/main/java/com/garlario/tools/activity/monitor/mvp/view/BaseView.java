/*
 * Adds success and failure callbacks without arguments to IView's loading hooks.
 */
package com.garlario.tools.activity.monitor.mvp.view;

public interface BaseView extends IView {
    void onSuccess();

    void onFailure();

}

/*
 * Base view contract, with a pair of hooks that show and hide a loading state.
 */
package com.garlario.tools.activity.monitor.mvp.view;

public interface IView {
    void showLoading();

    void hideLoading();
}

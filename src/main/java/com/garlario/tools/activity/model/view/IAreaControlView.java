/*
 * Callbacks a view implements to show messages and area state.
 */
package com.garlario.tools.activity.model.view;

import com.garlario.tools.bean.AreaBeanWrapper;

public interface IAreaControlView {

    void toast (String msg);

    void setAreaInfo(AreaBeanWrapper areaBeanWrapper);

}

package com.garlario.tools.bean;

/** An area's state as handed to an area control view (IAreaControlView.setAreaInfo); the screens read nothing from it. */
public class AreaBeanWrapper {
}

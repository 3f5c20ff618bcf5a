/*
 * Wraps a single list of iceBean elements, which stays null until setList is called.
 */
package com.garlario.tools.bean;

import java.util.List;

public class IceBeanList {

    private List<iceBean> list;

    public List<iceBean> getList() {
        return list;
    }

    public void setList(List<iceBean> list) {
        this.list = list;
    }
}

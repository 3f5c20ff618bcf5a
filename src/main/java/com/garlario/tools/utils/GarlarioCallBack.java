/*
 * Callback interface that hands one long time value to its implementer.
 */
package com.garlario.tools.utils;

public interface GarlarioCallBack {
    void getTime(long time);
}

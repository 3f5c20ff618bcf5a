/*
 * Callback interface whose getText passes one int value to its implementer.
 */
package com.garlario.tools.utils;

public interface GarlarioLongCallBack {
    void getText(int text);
}

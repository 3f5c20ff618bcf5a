// This file stands in for the vendor UI kit (com.tuya.smart.uispecs.component.toast.core.ToastIcon).
package com.tuya.smart.uispecs.component.toast.core;

public enum ToastIcon {
    RIGHT
}

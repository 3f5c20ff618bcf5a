// This file stands in for the vendor UI kit (com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener).
package com.tuya.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener {
    boolean onConfirm(Object source);

    boolean onCancel(Object source);
}

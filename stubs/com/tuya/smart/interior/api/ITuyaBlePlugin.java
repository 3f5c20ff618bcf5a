// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaBlePlugin).
package com.tuya.smart.interior.api;

public interface ITuyaBlePlugin {
}

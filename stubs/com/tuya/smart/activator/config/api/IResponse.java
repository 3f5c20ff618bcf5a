// This file stands in for the vendor device activator kit (com.tuya.smart.activator.config.api.IResponse).
package com.tuya.smart.activator.config.api;

public interface IResponse {
}

// This file stands in for the vendor app framework (com.tuya.smart.tuyatangramapi.TangramApiService): remote configuration.
package com.tuya.smart.tuyatangramapi;

import com.tuya.smart.api.service.MicroService;

/** Remote configuration by path and key. This app pack has no remote configuration: each key gives its default. */
public class TangramApiService extends MicroService {
    public Path path(String path) {
        return new Path();
    }

    public static class Path {
        public String valueString(String key, String defaultValue) {
            return defaultValue;
        }
    }
}

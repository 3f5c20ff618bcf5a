// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.enums.AreaDpMode).
package com.tuya.smart.lighting.sdk.enums;

/** Working mode of the lights of an area, as its mode data point carries it. */
public enum AreaDpMode {
    WHITE("white"),
    COLOUR("colour"),
    SCENE("scene"),
    MUSIC("music");

    private final String value;

    AreaDpMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static AreaDpMode of(Object value) {
        for (AreaDpMode mode : values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return WHITE;
    }
}

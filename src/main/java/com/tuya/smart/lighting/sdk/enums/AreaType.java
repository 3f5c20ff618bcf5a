/*
 * Deprecated mapping between area kinds and integer codes, with a lookup from code to constant.
 */
package com.tuya.smart.lighting.sdk.enums;

@Deprecated
public enum AreaType {
    /**
     * 子区域为同一种Sku
     */
    ALL(0),
    /**
     * 子区域为同一种Sku,且子区域不可分割
     */
    UN_SUBAREA(2),
    /**
     * 子区域为不同Sku
     */
    NORMAL(1),
    ERROR(Integer.MAX_VALUE);

    int type;

    AreaType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Scans the constants for a matching code: 2 gives UN_SUBAREA and 1 gives NORMAL, while an
     * unknown code such as 5 gives ERROR rather than null.
     */
    public static AreaType createByTyoe(int type) {

        AreaType areaType = null;

        for (AreaType at : AreaType.values()) {
            if (type == at.getType()) {
                areaType = at;
                break;
            }
        }
        if (areaType == null) {
            areaType = ERROR;
        }
        return areaType;

    }
}

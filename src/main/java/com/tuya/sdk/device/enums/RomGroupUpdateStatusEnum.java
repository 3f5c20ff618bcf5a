/*
 * Lists status values for a group firmware-update check, each with an integer code, and looks a
 * constant up from its code.
 */
package com.tuya.sdk.device.enums;

public enum RomGroupUpdateStatusEnum {
    // 待检测状态
    READY(0),
    // 全部入组
    ALL_ENTER_THE_GROUP(1),
    // 部分入组
    PART_ENTER_THE_GROUP(2),
    // 升级中
    UPGRADING(3),
    // 全部升级完成
    ALL_UPGRADE_COMPLETE(4),
    // 部分升级完成
    PART_UPGRADE_COMPLETE(5),
    // 无效状态
    INVALID(6);

    public int type;

    RomGroupUpdateStatusEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    /**
     * Changes the code on the shared constant itself, so every user of the enum sees it.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Linear search over values(). It returns null when no constant has the code, so to(7) gives
     * null, and it matches on the current type after any setType.
     */
    public static RomGroupUpdateStatusEnum to(int type) {
        for (RomGroupUpdateStatusEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }

}

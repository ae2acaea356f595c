package com.garvirio.support.v2.user;

/**
 * 用户类型枚举
 */

public enum UserType {
    /**
     * 用户类型未知
     */
    UNKNOWN(-1),

    /**
     * LAMY 用户类型本地用户
     */
    LOCAL_USER(0),

    /**
     * LAMY 用户类型RPC用户
     */
    RPC_USER(1),

    /**
     * LAMY 用户类型ONVIF用户
     */
    ONVIF_USER(2),

    /**
     * LAMY 用户类型NETSDK用户
     */
    NETSDK_USER(3),
    /**
     * The trailing semicolon ends the constant list; getValue returns the int given to the
     * manager.
     */
    ;

    private int mValue;

    private UserType(int value) {
        this.mValue = value;
    }
    public int getValue() {
        return mValue;
    }
}

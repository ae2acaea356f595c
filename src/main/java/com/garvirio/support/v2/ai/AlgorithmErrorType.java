/*
 * Two error kinds, each tied to an int code, with a linear search that maps a code back to its
 * constant.
 */
package com.garvirio.support.v2.ai;

/** 算法运行异常时类型
 */
public enum  AlgorithmErrorType {
    ERROR_RESTART_ALGORITHM(0),
    ERROR_RELOAD_FACE_DB(1);

    private final int mValue;

    private AlgorithmErrorType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static AlgorithmErrorType getEnumFromValue(int value) {
        for (AlgorithmErrorType errorType : AlgorithmErrorType.values()) {
            if(errorType.getValue() == value){
                return errorType;
            }
        }
        // An unknown code, such as 2 or -1, gives null, so callers must check before using the
        // result.
        return null;
    }
}

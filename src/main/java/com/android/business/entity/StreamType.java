/*
 * Maps stream kinds to the integer codes 0, 1, 2, 3 and 5 and back; no constant has code 4.
 */
package com.android.business.entity;

public enum StreamType {
    STREAM_ALL(0), STREAM_MAIN(1), STREAM_SUB(2), STREAM_THIRD(3), STREAM_SIGNAL(5);

    private int value;

    /**
     * Linear search over all constants; a code with no constant, such as 4 or -1, returns null, so
     * callers must check the result.
     */
    public static StreamType getValue(int value) {
        for (StreamType type : StreamType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static int parseToInt(StreamType status) {
        return status.value;
    }

    // 未指定值时自动分配的下一个枚举值
    public static class Counter {
        /**
         * Each int constructor sets this to its code plus one, so after STREAM_SIGNAL(5) it holds
         * 6.
         */
        public static int nextValue = 0;
    }

    StreamType() {
        this(Counter.nextValue);
    }

    StreamType(int value) {
        this.value = value;
        Counter.nextValue = value + 1;
    }
}

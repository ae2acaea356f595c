/*
 * Assigns each audio coding an int code: constants given no argument take the next number in
 * sequence, so TALK_CODING_DEFAULT is 0 up to TALK_CODING_AAC at 8, then TALK_CODING_G722 is 101
 * and TALK_CODING_G711_MU 102.
 */
package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: define audio encode type
 */

public enum AudioType {
    TALK_CODING_DEFAULT,
    TALK_CODING_PCM,
    TALK_CODING_G711a,
    TALK_CODING_AMR,
    TALK_CODING_G711u,
    TALK_CODING_G726,
    TALK_CODING_G723_53,
    TALK_CODING_G723_63,
    TALK_CODING_AAC, // 8 AAC
    TALK_CODING_G722(101),
    TALK_CODING_G711_MU(102);

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    AudioType(){
        // Takes the code one above the previous constant's, since constants are built in
        // declaration order.
        this(Counter.nextValue);
    }

    AudioType(int value) {
        this.value = value;
        Counter.nextValue = value + 1;
    }

    /**
     * The counter sits in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields; nextValue starts at 0.
     */
    public static class Counter {
        private static int nextValue;

        private Counter() {}
    }
}

package com.android.dahua.dhplaycomponent.windowcomponent.entity;

/**
 * The button of a cell that was clicked: refresh, replay or open.
 */
public enum ControlType {
    /**
     * A new constant needs a case wherever a switch handles these three.
     */
    Control_Reflash,
    Control_Replay,
    Control_Open
}

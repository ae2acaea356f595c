package com.android.dahua.dhplaycomponent.windowcomponent.entity;

/**
 * Direction of a swipe on a cell, or the part of a cell a touch falls in.
 */
public enum Direction {
    /**
     * Eight values: four straight sides, then four diagonals, so a full switch has eight cases.
     */
    Left,
    Right,
    Up,
    Down,
    Left_up,
    Right_up,
    Left_down,
    Right_down
}

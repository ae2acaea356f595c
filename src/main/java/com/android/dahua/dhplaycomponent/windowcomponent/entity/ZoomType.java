package com.android.dahua.dhplaycomponent.windowcomponent.entity;

/**
 * Direction of a pinch on a cell.
 */
public enum ZoomType {
    /**
     * There is no neutral value; each pinch has to be one of these two.
     */
    ZOOM_IN,
    ZOOM_OUT
}

/*
 * play_com_style holds the delete_view and indicator_view attribute ids, and the two constants
 * index it as 0 and 1.
 */
package com.android.dahua.dhplaycomponent;

public final class R$styleable {
    public static final int[] play_com_style = new int[]{2130903293, 2130903444};
    public static final int play_com_style_delete_view = 0;
    public static final int play_com_style_indicator_view = 1;

    private R$styleable() {
    }
}

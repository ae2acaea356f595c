/*
 * Integer ids of the selected delete and indicator-item drawables.
 */
package com.android.dahua.dhplaycomponent;

public final class R$drawable {
    public static final int play_com_icon_delete_sel = 2131165324;
    public static final int play_com_icon_indicator_item_sel = 2131165325;

    private R$drawable() {
    }
}

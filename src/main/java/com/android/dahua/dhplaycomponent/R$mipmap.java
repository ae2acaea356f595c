/*
 * Integer ids of the delete and indicator icons, each in an _h and an _n variant.
 */
package com.android.dahua.dhplaycomponent;

public final class R$mipmap {
    public static final int play_com_icon_delete_h = 2131492872;
    public static final int play_com_icon_delete_n = 2131492873;
    public static final int play_com_icon_indicator_h = 2131492874;
    public static final int play_com_icon_indicator_n = 2131492875;

    private R$mipmap() {
    }
}

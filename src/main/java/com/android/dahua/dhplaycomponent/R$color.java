/*
 * Integer id of the component's red delete color resource.
 */
package com.android.dahua.dhplaycomponent;

public final class R$color {
    public static final int play_com_delete_red = 2131034337;

    private R$color() {
    }
}

/*
 * Integer ids of the default delete-view and indicator-view layouts.
 */
package com.android.dahua.dhplaycomponent;

public final class R$layout {
    public static final int play_com_default_delete_view = 2131427420;
    public static final int play_com_default_indicator_view = 2131427421;

    private R$layout() {
    }
}

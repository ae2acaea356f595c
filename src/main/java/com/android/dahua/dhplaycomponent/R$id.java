/*
 * Integer view ids for the delete icon, dot container and text indicator.
 */
package com.android.dahua.dhplaycomponent;

public final class R$id {
    public static final int ivDelete = 2131230925;
    public static final int llDotContainer = 2131230946;
    public static final int tvTextIndicator = 2131231138;

    private R$id() {
    }
}

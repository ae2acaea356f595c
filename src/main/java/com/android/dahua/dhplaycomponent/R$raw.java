/*
 * Integer id of the raw capture resource.
 */
package com.android.dahua.dhplaycomponent;

public final class R$raw {
    public static final int capture = 2131623936;

    private R$raw() {
    }
}

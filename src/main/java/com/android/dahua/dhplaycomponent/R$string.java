/*
 * Integer id of the app_name string resource.
 */
package com.android.dahua.dhplaycomponent;

public final class R$string {
    public static final int app_name = 2131689504;

    private R$string() {
    }
}

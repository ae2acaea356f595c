/*
 * Integer ids of the component's two view-reference attributes.
 */
package com.android.dahua.dhplaycomponent;

public final class R$attr {
    public static final int delete_view = 2130903293;
    public static final int indicator_view = 2130903444;

    private R$attr() {
    }
}

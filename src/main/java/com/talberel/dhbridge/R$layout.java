/*
 * Constant holder, never instantiated, giving the integer resource id of the web view activity
 * layout.
 */
package com.talberel.dhbridge;

public final class R$layout {
  public static final int activity_dhbridge_web_view = 0x7f0b001d;

  private R$layout() {
  }
}

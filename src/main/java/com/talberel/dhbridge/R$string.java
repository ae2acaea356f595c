/*
 * Constant holder, never instantiated, giving the integer resource id of the app_name string.
 */
package com.talberel.dhbridge;

public final class R$string {
  public static final int app_name = 0x7f0f0020;

  private R$string() {
  }
}

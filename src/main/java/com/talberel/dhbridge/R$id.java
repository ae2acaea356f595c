/*
 * Constant holder, never instantiated, giving the integer resource id of the webview view.
 */
package com.talberel.dhbridge;

public final class R$id {
  public static final int webview = 0x7f0801bc;

  private R$id() {
  }
}

/*
 * Callback reporting whether the gate is open.
 */
package com.garvirio.support.v2.peripheral;

public interface GateOpenListener {
    void onGateOpen(boolean isOpen);
}

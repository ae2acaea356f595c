/*
 * Receives decoded packets, discarded raw frames, and notice of the read loop starting and
 * stopping.
 */
package com.garvirio.support.v2.serial;

public interface Callback {
    void onReceive(Object pkt);
    void onDiscard(int code, byte[] pkt,int len);
    void onStoped();
    void onRunning();
}

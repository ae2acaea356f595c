/*
 * Pairs each Ethernet connect mode with the string EthernetManager sends to and reads from the
 * platform.
 */
package com.garvirio.support.v2.net;

public enum EthernetMode {

    DHCP(EthernetManager.ETHERNET_CONNECT_MODE_DHCP),
    MANUAL(EthernetManager.ETHERNET_CONNECT_MODE_MANUAL);

    private String mValue;

    EthernetMode(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}

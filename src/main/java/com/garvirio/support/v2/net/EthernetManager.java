/*
 * Wraps the platform Ethernet manager instance fetched once at construction. DHCP info and MAC
 * queries pass straight through, and the mode is translated between plain strings and
 * EthernetMode. The broadcast action, extra key and state codes are published here for callers; no
 * method in this class uses them.
 */
package com.garvirio.support.v2.net;

import android.lamy.net.eth.LamyEthernetManager;
import android.net.DhcpInfo;
import android.text.TextUtils;

public class EthernetManager {
    private LamyEthernetManager mLamyEthernetManager;

    public final static String ETHERNET_STATE_CHANGED_ACTION = "android.net.ethernet.ETHERNET_STATE_CHANGED";
    public final static String EXTRA_ETHERNET_STATE = "ethernet_state";

    public final static int ETHER_STATE_DISCONNECTED    = 0;
    public final static int ETHER_STATE_CONNECTING      = 1;
    public final static int ETHER_STATE_CONNECTED       = 2;
    public final static int ETHER_STATE_DISCONNECTING   = 3;

    public final static String ETHERNET_CONNECT_MODE_DHCP   = "dhcp";
    public final static String ETHERNET_CONNECT_MODE_MANUAL = "manual";

    public EthernetManager() {
        mLamyEthernetManager = LamyEthernetManager.instance();
    }

    public DhcpInfo getDhcpInfo() {
        return mLamyEthernetManager.getDhcpInfo();
    }

    public String getMacAddr() {
        return mLamyEthernetManager.getEthernetMacAddr();
    }

    public EthernetMode getMode() {
        String ethernetMode = mLamyEthernetManager.getEthernetMode();
        // Anything other than exactly "dhcp", null included, is reported as MANUAL.
        if (TextUtils.equals(ethernetMode, ETHERNET_CONNECT_MODE_DHCP)) {
            return EthernetMode.DHCP;
        }
        return EthernetMode.MANUAL;
    }

    public void setEthernetMode(EthernetMode mode, DhcpInfo dhcpInfo) {
        // mode must not be null, because its string value is read before the call.
        mLamyEthernetManager.setEthernetMode(mode.getValue(), dhcpInfo);
    }

}

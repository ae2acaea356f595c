// Stand-in for the device's Ethernet service (android.lamy.net.eth): the connect mode ("dhcp"
// until set) and the address settings given with it are kept as set; the MAC address is this
// machine's first network interface that has one.
package android.lamy.net.eth;

import android.net.DhcpInfo;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class LamyEthernetManager {
    private static final LamyEthernetManager INSTANCE = new LamyEthernetManager();
    private String mMode = "dhcp";
    private DhcpInfo mDhcpInfo = new DhcpInfo();

    public static LamyEthernetManager instance() {
        return INSTANCE;
    }

    public synchronized String getEthernetMode() {
        return mMode;
    }

    public synchronized void setEthernetMode(String mode, DhcpInfo dhcpInfo) {
        mMode = mode;
        if (dhcpInfo != null) {
            mDhcpInfo = dhcpInfo;
        }
    }

    public synchronized DhcpInfo getDhcpInfo() {
        return mDhcpInfo;
    }

    /** "aa:bb:cc:dd:ee:ff", or null when no interface has a hardware address. */
    public String getEthernetMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac != null && mac.length == 6) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xff));
                    }
                    return sb.toString();
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }
}

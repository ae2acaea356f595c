/*
 * Converts between IPv4 addresses and ints: InetAddress to int is done here, while the reverse and
 * string parsing go to platform NetUtils.
 */
package com.garvirio.support.v2.net;

import android.lamy.utils.NetUtils;

import java.net.InetAddress;

public class NetworkUtils {

    public static int inetAddressToInt(InetAddress inetAddress)
            throws IllegalArgumentException {
        byte[] addressBytes = inetAddress.getAddress();
        if (addressBytes.length == 4) {
            return (addressBytes[3] & 255) << 24 | (addressBytes[2] & 255) << 16 | (addressBytes[1] & 255) << 8 | addressBytes[0] & 255;
        }
        throw new IllegalArgumentException("Not an IPv4 address");
    }

    public static InetAddress intToInetAddress(int ipAddress) {
        return NetUtils.intToInetAddress(ipAddress);
    }

    public static InetAddress numericToInetAddress(String address) {
        return NetUtils.numericToInetAddress(address);
    }
}

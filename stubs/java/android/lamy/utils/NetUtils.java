// Stand-in for the device SDK's network helper (android.lamy.utils): IPv4 addresses as ints, with
// the first octet in the low byte, and numeric address strings parsed without a name lookup.
package android.lamy.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetUtils {

    public static InetAddress intToInetAddress(int hostAddress) {
        byte[] address = {(byte) hostAddress, (byte) (hostAddress >> 8), (byte) (hostAddress >> 16),
                (byte) (hostAddress >> 24)};
        try {
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw new AssertionError(e);
        }
    }

    /** Throws IllegalArgumentException for anything but an IPv4 or IPv6 literal. */
    public static InetAddress numericToInetAddress(String address) {
        if (address == null || !(address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":"))) {
            throw new IllegalArgumentException("not a numeric address: " + address);
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

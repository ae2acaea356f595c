// Stand-in for the device's serial port service (android.lamy.serialport), which the device's
// system SDK provides and no registry serves. Each port index is a line whose far end is played by
// whoever calls receive(index, bytes): read() hands those bytes back in order, as much as has
// arrived, waiting up to its timeout when none has. Written bytes go to the absent far end.
package android.lamy.serialport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LamySerialPortManager {
    private static final Map<Integer, ByteArrayOutputStream> PORTS = new HashMap<>();

    private final Map<Integer, Integer> mAttrs = new HashMap<>();
    private volatile ByteArrayOutputStream mPort;

    private static ByteArrayOutputStream port(int index) {
        synchronized (PORTS) {
            return PORTS.computeIfAbsent(index, i -> new ByteArrayOutputStream());
        }
    }

    /** Bytes that arrive on port index from the device at its far end. */
    public static void receive(int index, byte[] data) {
        ByteArrayOutputStream port = port(index);
        synchronized (port) {
            port.write(data, 0, data.length);
            port.notifyAll();
        }
    }

    public void setAttr(int key, int value) {
        mAttrs.put(key, value);
    }

    public boolean open(int index) {
        mPort = port(index);
        return true;
    }

    /** Up to maxLen bytes that have arrived, waiting up to timeoutMs for the first; null if none. */
    public byte[] read(int timeoutMs, int maxLen) {
        ByteArrayOutputStream port = mPort;
        if (port == null) {
            return null;
        }
        synchronized (port) {
            long end = System.currentTimeMillis() + timeoutMs;
            while (port.size() == 0 && mPort == port && System.currentTimeMillis() < end) {
                try {
                    port.wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    return null;
                }
            }
            if (port.size() == 0 || mPort != port) {
                return null;
            }
            byte[] all = port.toByteArray();
            int count = Math.min(maxLen, all.length);
            port.reset();
            port.write(all, count, all.length - count);
            byte[] data = new byte[count];
            System.arraycopy(all, 0, data, 0, count);
            return data;
        }
    }

    public void write(byte[] data) throws IOException {
        if (mPort == null) {
            throw new IOException("port not open");
        }
    }

    /** Closes the port: what it held is dropped and a waiting read returns. */
    public boolean close() {
        ByteArrayOutputStream port = mPort;
        if (port != null) {
            synchronized (port) {
                mPort = null;
                port.reset();
                port.notifyAll();
            }
        }
        return true;
    }
}

// Stand-in for the device's state service (android.lamy.state): device-wide states by type and
// channel, each with the realtime it last changed. The camera stand-in sets state 1 (recording)
// per camera; nothing else sets a state here.
package android.lamy.state;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LamyStateManager {
    private static final Map<Integer, Map<Integer, LamyStateInfo>> STATES = new HashMap<>();

    public static synchronized void setState(int type, int channel, boolean state) {
        STATES.computeIfAbsent(type, t -> new HashMap<>())
                .put(channel, new LamyStateInfo(channel, state, SystemClock.elapsedRealtime()));
    }

    public boolean checkState(int type) {
        LamyStateInfo[] infos = getStateInfo(type);
        if (infos != null) {
            for (LamyStateInfo info : infos) {
                if (info.isState()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The channels of this state type, or null when none was ever set. */
    public LamyStateInfo[] getStateInfo(int type) {
        synchronized (LamyStateManager.class) {
            Map<Integer, LamyStateInfo> channels = STATES.get(type);
            if (channels == null) {
                return null;
            }
            List<LamyStateInfo> infos = new ArrayList<>(channels.values());
            return infos.toArray(new LamyStateInfo[0]);
        }
    }
}

// Stand-in for the device's power service (android.lamy.power): the scheduled power on/off time
// is kept as set; reboot goes to android.os.PowerManager and setTime to SystemClock, which
// Robolectric records.
package android.lamy.power;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

public class LamyPowerManager {
    private static volatile String sRebootTime;
    private final Context mContext;

    public LamyPowerManager(Context context) {
        mContext = context;
    }

    public boolean setRebootTime(String timeInfo) {
        sRebootTime = timeInfo;
        return true;
    }

    public String getRebootTime() {
        return sRebootTime;
    }

    /** confirm: ask the user first; the stand-in has no one to ask and reboots. */
    public boolean reboot(boolean confirm) {
        PowerManager pm = mContext == null ? null : mContext.getSystemService(PowerManager.class);
        if (pm == null) {
            return false;
        }
        pm.reboot(null);
        return true;
    }

    public boolean setTime(long when) {
        return SystemClock.setCurrentTimeMillis(when);
    }
}

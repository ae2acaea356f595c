// Stand-in for the device's misc service (android.lamy.misc): the USB OTG mode, kept as set and
// reported as the service's JSON reply ({"usbOtgMode": mode}); null before any mode is set.
package android.lamy.misc;

import org.json.JSONException;
import org.json.JSONObject;

public class Misc {
    private static final Misc MISC = new Misc();
    private volatile String mUsbOtgMode;

    public static Misc getMisc() {
        return MISC;
    }

    public String getUsbOtgMode() {
        if (mUsbOtgMode == null) {
            return null;
        }
        try {
            return new JSONObject().put("usbOtgMode", mUsbOtgMode).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean setUsbOtgMode(String mode) {
        mUsbOtgMode = mode;
        return true;
    }
}

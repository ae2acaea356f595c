/*
 * Static helpers that read and set the USB OTG mode through the platform Misc service and log each
 * result; the read side unwraps a JSON reply, and the write side filters the requested mode before
 * calling the service.
 */
package com.garvirio.support.v2.misc;

import android.lamy.misc.Misc;
import android.lamy.utils.LamyLog;
import android.text.TextUtils;

import org.json.JSONObject;

public class MiscProxy {

    private static final String TAG = "MiscProxy";

    public static String getUsbOtgMode() {
        String usbOtgMode = Misc.getMisc().getUsbOtgMode();
        if (TextUtils.isEmpty(usbOtgMode)) {
            return "";
        }
        LamyLog.d(TAG, "getUsbOtgMode=>" + usbOtgMode);
        try {
            JSONObject jsonObject = new JSONObject(usbOtgMode);
            // optString gives an empty string when the key is absent, so a missing key, an empty
            // reply and a parse error all end in "".
            return jsonObject.optString("usbOtgMode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean setUsbOtgMode(String mode) {
        boolean success = false;
        // Only "host" or "peripheral" reach the service; any other value, null included, returns
        // false without a call.
        if (TextUtils.equals(mode, "host") || TextUtils.equals(mode, "peripheral")) {
            success = Misc.getMisc().setUsbOtgMode(mode);
        }
        LamyLog.d(TAG, "setUsbOtgMode(" + mode + ")=>" + success);
        return success;
    }
}

// Stand-in for the device SDK's media log helper (android.lamy.media.utils): writes to
// android.util.Log.
package android.lamy.media.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

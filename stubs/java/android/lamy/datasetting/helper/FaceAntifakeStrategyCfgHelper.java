// Stand-in for the device's face anti-fake setting (android.lamy.datasetting.helper), kept in
// memory; the resolver of the device's settings provider is not used here.
package android.lamy.datasetting.helper;

import android.content.ContentResolver;

public class FaceAntifakeStrategyCfgHelper {
    private static volatile boolean sEnabled;

    public static boolean getFaceAntiFakeEnable() {
        return sEnabled;
    }

    public static boolean setFaceAntiFakeEnable(ContentResolver resolver, boolean enabled) {
        return setFaceAntiFakeEnable(enabled);
    }

    public static boolean setFaceAntiFakeEnable(boolean enabled) {
        sEnabled = enabled;
        return true;
    }
}

// Stand-in for the device's face snapshot timing settings (android.lamy.datasetting.helper), kept
// in memory (0 until set); the resolver of the device's settings provider is not used here.
package android.lamy.datasetting.helper;

import android.content.ContentResolver;

public class FaceSnapshotCfgHelper {
    private static volatile int sOptimalTime;
    private static volatile int sRecognizeTimeout;

    public static int getOptimalTime() {
        return sOptimalTime;
    }

    public static int getRecognizeTimeout() {
        return sRecognizeTimeout;
    }

    public static boolean setOptimalTime(ContentResolver resolver, int time) {
        return setOptimalTime(time);
    }

    public static boolean setOptimalTime(int time) {
        sOptimalTime = time;
        return true;
    }

    public static boolean setRecognizeTimeout(ContentResolver resolver, int time) {
        return setRecognizeTimeout(time);
    }

    public static boolean setRecognizeTimeout(int time) {
        sRecognizeTimeout = time;
        return true;
    }
}

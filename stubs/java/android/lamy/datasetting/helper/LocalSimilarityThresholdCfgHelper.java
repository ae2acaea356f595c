// Stand-in for the device's face similarity threshold setting (android.lamy.datasetting.helper),
// kept in memory (0 until set); a threshold is a percentage, 0 to 100, and the setters refuse any
// other. The resolver of the device's settings provider is not used here.
package android.lamy.datasetting.helper;

import android.content.ContentResolver;

public class LocalSimilarityThresholdCfgHelper {
    private static volatile int sThreshold;

    public static int getSimilarityThreshold() {
        return sThreshold;
    }

    public static boolean isSimilarityThresholdValid(int value) {
        return value >= 0 && value <= 100;
    }

    public static boolean setSimilarityThreshold(ContentResolver resolver, int threshold) {
        return setSimilarityThreshold(threshold);
    }

    public static boolean setSimilarityThreshold(int threshold) {
        if (!isSimilarityThresholdValid(threshold)) {
            return false;
        }
        sThreshold = threshold;
        return true;
    }
}

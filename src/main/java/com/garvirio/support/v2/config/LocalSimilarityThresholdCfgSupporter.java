/*
 * Static pass-through to LocalSimilarityThresholdCfgHelper for the local similarity threshold:
 * read it, test a candidate value, or store it with or without a ContentResolver.
 */
package com.garvirio.support.v2.config;

import android.content.ContentResolver;
import android.lamy.datasetting.helper.LocalSimilarityThresholdCfgHelper;

public class LocalSimilarityThresholdCfgSupporter {

    private LocalSimilarityThresholdCfgSupporter() {
    }

    public static int getSimilarityThreshold() {
        return LocalSimilarityThresholdCfgHelper.getSimilarityThreshold();
    }

    public static boolean isSimilarityThresholdValid(int value) {
        return LocalSimilarityThresholdCfgHelper.isSimilarityThresholdValid(value);
    }

    /**
     * Neither setter calls isSimilarityThresholdValid first, so callers who need that check must
     * make it themselves before storing.
     */
    public static boolean setSimilarityThreshold(ContentResolver resolver, int threshold) {
        return LocalSimilarityThresholdCfgHelper.setSimilarityThreshold(resolver, threshold);
    }

    public static boolean setSimilarityThreshold(int threshold) {
        return LocalSimilarityThresholdCfgHelper.setSimilarityThreshold(threshold);
    }
}

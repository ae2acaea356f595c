/*
 * Exposes the face anti-fake enable flag as static calls that pass straight through to
 * FaceAntifakeStrategyCfgHelper, adding no checks of its own.
 */
package com.garvirio.support.v2.config;

import android.content.ContentResolver;
import android.lamy.datasetting.helper.FaceAntifakeStrategyCfgHelper;

public class FaceAntifakeStrategyCfgSupporter {

    private FaceAntifakeStrategyCfgSupporter() {
    }

    public static boolean getFaceAntiFakeEnable() {
        return FaceAntifakeStrategyCfgHelper.getFaceAntiFakeEnable();
    }

    public static boolean setFaceAntiFakeEnable(ContentResolver resolver, boolean enabled) {
        return FaceAntifakeStrategyCfgHelper.setFaceAntiFakeEnable(resolver, enabled);
    }

    /**
     * Same as the overload above, but no ContentResolver is passed to the helper.
     */
    public static boolean setFaceAntiFakeEnable(boolean enabled) {
        return FaceAntifakeStrategyCfgHelper.setFaceAntiFakeEnable(enabled);
    }
}

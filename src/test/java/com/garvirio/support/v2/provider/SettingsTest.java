/*
 * Writes 90 to the camera display rotation setting through Settings.Common and reads it back as an
 * int and as the string "90". It runs as plain JUnit, without the Robolectric runner.
 */
package com.garvirio.support.v2.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsTest {

    @Test
    public void settingRoundTrips() {
        String name = Settings.Common.CAMERA_DISPLAY_ROTATION;
        assertTrue(Settings.Common.putInt(name, 90));
        assertEquals(90, Settings.Common.getInt(name, 0));
        assertEquals("90", Settings.Common.getString(name));
    }
}

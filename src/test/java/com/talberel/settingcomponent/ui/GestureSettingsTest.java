/*
 * Walks from the home screen through settings to the gesture screen, then toggles the lock three
 * times. Turning it on takes the pattern drawn twice. Turning it off clears the stored pattern and
 * marks the next login as first. Turning it on again with the user's address removed must leave
 * the switch off. Each screen is reached by a click followed by following the activity it started.
 */
package com.talberel.settingcomponent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.core.AppGlobals;
import app.lock.pattern.verify.FirstLoginStore;

import com.android.dahua.verifycomponent.GestureLockTest;
import com.android.dahua.verifycomponent.GestureSettingActivity;
import com.talberel.mpt.R;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureSettingsTest {

    @Test
    public void lockSwitchedOnSetsAGestureAndSwitchedOffClearsIt() throws Exception {
        Activity home = AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        ((android.view.ViewGroup) home.findViewById(R.id.frameRightBottom)).getChildAt(0).performClick();
        // Clicking the first child of the bottom-right frame opens settings.
        Activity settings = AppHost.follow(home, true);
        settings.findViewById(R.id.kviGesture).performClick();
        Activity gesture = AppHost.follow(settings, true);
        assertEquals(GestureSettingsActivity.class, gesture.getClass());
        View lockSwitch = gesture.findViewById(R.id.gestureSwitch);
        assertFalse(lockSwitch.isSelected());

        lockSwitch.performClick();
        Activity draw = AppHost.follow(gesture, true);
        assertEquals(GestureSettingActivity.class, draw.getClass());
        // The same pattern is drawn twice before the draw screen closes.
        GestureLockTest.draw(draw, GestureLockTest.RIGHT);
        GestureLockTest.draw(draw, GestureLockTest.RIGHT);
        // Finishing returns to the same gesture screen instance, so lockSwitch still refers to its
        // live view.
        assertEquals(gesture, AppHost.follow(draw, true));
        assertTrue(lockSwitch.isSelected());
        assertTrue(FirstLoginStore.getInstance().isPatternSet());

        lockSwitch.performClick();
        assertFalse(lockSwitch.isSelected());
        // With the lock off, the change-pattern entry is hidden.
        assertEquals(View.GONE, gesture.findViewById(R.id.kviChange).getVisibility());
        assertFalse(FirstLoginStore.getInstance().isPatternSet());
        assertTrue(FirstLoginStore.getInstance().isFirstLogin());

        // a pattern that can't be saved (the user's address is gone) leaves the lock off
        lockSwitch.performClick();
        draw = AppHost.follow(gesture, true);
        // The address is cleared after the draw screen opens and before drawing, so only the save
        // step meets it missing.
        AppGlobals.loginSession.getUser().setMIP(null);
        GestureLockTest.draw(draw, GestureLockTest.RIGHT);
        GestureLockTest.draw(draw, GestureLockTest.RIGHT);
        assertEquals(gesture, AppHost.follow(draw, true));
        assertFalse(lockSwitch.isSelected());
    }
}

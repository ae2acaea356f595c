/*
 * Drives the gesture lock from first login to lockout. After the first login, the setting screen
 * takes the same pattern twice and opens home. The next start opens the verify screen. There a
 * wrong pattern lowers the GESTURE_LEFT_TIMES count in PreferenceStore and shows the count in
 * tv_errorMsg. Five wrong patterns open login with an empty password field. draw() turns cell
 * numbers into one touch gesture on the PatternLockerView.
 */
package com.android.dahua.verifycomponent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.prefs.PreferenceStore;

import com.talberel.homecomponent.HomeActivity;
import com.talberel.login.ui.LoginActivity;
import com.talberel.mpt.R;
import com.velvara.lock.gesture.patternlocker.PatternLockerView;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    /**
     * Across the top row 0,1,2, down the right column through 5 to 8, then back along the bottom
     * to 6: seven cells, used as the correct pattern.
     */
    public static final int[] RIGHT = {0, 1, 2, 5, 8, 7, 6};

    /** Draws cells (0..8, row by row) on the screen's pattern grid with a finger. */
    public static void draw(Activity screen, int... cells) {
        PatternLockerView grid = screen.findViewById(R.id.patternLockerView);
        // Runs pending main-thread work before the grid's width and height are read.
        ShadowLooper.idleMainLooper();
        // Each cell is a third of the shorter side. For a 900 by 1200 grid a cell is 300, so cell
        // 5 (row 1, column 2) is touched at (750, 450).
        float size = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long down = SystemClock.uptimeMillis();
        // The loop runs cells.length + 1 times. Step 0 is DOWN on the first cell and the middle
        // steps are MOVEs. The extra last step is UP on the last cell, which Math.min repeats.
        // Seven cells give one DOWN, six MOVEs and one UP.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times rise by 1 ms per step from the shared down time, so the view sees a
            // single ordered gesture.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, (cell % 3 + 0.5f) * size, (cell / 3 + 0.5f) * size, 0));
        }
    }

    @Test
    public void gestureSetAtFirstLoginGuardsTheNextStarts() throws Exception {
        Activity login = AppHost.start(true);
        ((EditText) login.findViewById(R.id.edtAccount)).setText("bob");
        ((EditText) login.findViewById(R.id.edtPwd)).setText("Bob@2024");
        ((EditText) login.findViewById(R.id.edtHost)).setText("127.0.0.1");
        ((EditText) login.findViewById(R.id.edtPort)).setText(String.valueOf(AppHost.platform().getPort()));
        login.findViewById(R.id.loginBtn).performClick();
        // The fields are filled here instead of calling AppHost.login, because AppHost.login gives
        // up the gesture offer that this test needs.
        Activity offer = AppHost.follow(login, true);
        assertEquals(GestureSettingActivity.class, offer.getClass());
        draw(offer, RIGHT);
        // The second draw confirms the first, and the two must match for home to open.
        draw(offer, RIGHT);
        assertEquals(HomeActivity.class, AppHost.follow(offer, true).getClass());

        Activity verify = AppHost.start(true);
        assertEquals(VerifyActivity.class, verify.getClass());
        // A different path: down the left column, along the bottom and up the right column.
        draw(verify, 0, 3, 6, 7, 8, 5, 2);
        // After one wrong draw the stored count of tries left is 4, and the same number is
        // formatted into the error text.
        assertEquals(4, PreferenceStore.getInstance().getInt("GESTURE_LEFT_TIMES"));
        assertEquals(verify.getString(R.string.pattern_check_pswd_err, 4),
                ((TextView) verify.findViewById(R.id.tv_errorMsg)).getText().toString());
        draw(verify, RIGHT);
        assertEquals(HomeActivity.class, AppHost.follow(verify, true).getClass());

        // five wrong patterns: the stored password is forgotten and the login screen opens
        verify = AppHost.start(true);
        // Five wrong draws in a row on a fresh start use up the tries.
        for (int i = 0; i < 5; i++) {
            draw(verify, 0, 3, 6, 7, 8, 5, 2);
        }
        Activity front = AppHost.follow(verify, true);
        assertEquals(LoginActivity.class, front.getClass());
        // An empty password field on the login screen shows the stored password was dropped.
        assertEquals("", ((EditText) front.findViewById(R.id.edtPwd)).getText().toString());
    }
}

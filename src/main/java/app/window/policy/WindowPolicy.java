/*
 * Contract for a pluggable gesture policy. attach binds it to a play window, and it then receives
 * scroll and fling events with a swipe direction, plus down events from the gesture listener. Each
 * boolean result reports whether the policy handled the event.
 */
package app.window.policy;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

public interface WindowPolicy {

    void attach(PlayWindow playWindow);

    boolean onScroll(CellWindow cell, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY,
                     Direction direction, boolean isFullScreen);

    boolean onFling(CellWindow cell, MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY, Direction direction);

    boolean onDown(CellWindow playerWin, MotionEvent event);
}

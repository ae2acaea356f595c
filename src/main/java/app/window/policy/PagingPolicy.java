/*
 * Paging policy in which a horizontal scroll turns the attached window's page, while fling and
 * down do nothing and return false.
 */
package app.window.policy;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

/**
 * 翻页策略
 */
public class PagingPolicy implements WindowPolicy {

    public PlayWindow playWindow;

    @Override
    public void attach(PlayWindow playWindow) {
        // attach must run before onScroll, because the page handle is reached through this field.
        this.playWindow = playWindow;
    }

    @Override
    public boolean onScroll(CellWindow cell, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, Direction direction, boolean isFullScreen) {
        // Right shows the previous page and Left the next one; diagonal and vertical directions
        // leave the page alone.
        if (direction == Direction.Right) {

            playWindow.getPageHandle().previousPage();

        } else if (direction == Direction.Left) {

            playWindow.getPageHandle().nextPage();

        }
        return false;
    }

    @Override
    public boolean onFling(CellWindow cell, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, Direction direction) {
        return false;
    }

    @Override
    public boolean onDown(CellWindow playerWin, MotionEvent event) {
        return false;
    }

}

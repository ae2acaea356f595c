package app.window.policy;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

/**
 * 拖动策略: a touch picks the cell up at once, so the page window drags it and swaps it on release
 * instead of paging.
 */
public class DragPolicy implements WindowPolicy {

    /**
     * Null until attach; onDown reads it, so attach has to come first.
     */
    public PlayWindow playWindow;

    @Override
    public void attach(PlayWindow playWindow) {
        this.playWindow = playWindow;
    }

    @Override
    public boolean onScroll(CellWindow cell, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, Direction direction, boolean isFullScreen) {
        // Scrolls are never handled here.
        return false;
    }

    @Override
    public boolean onFling(CellWindow cell, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, Direction direction) {
        return false;
    }

    /**
     * A cell expanded to the whole window stays where it is.
     */
    @Override
    public boolean onDown(CellWindow playerWin, MotionEvent event) {
        // In cell mode nothing is picked up. Otherwise the touched cell becomes the selected one,
        // which needs the event handle to be a PageWindowController; any other type throws
        // ClassCastException.
        if (!playWindow.getPageHandle().pageManager.cellMode) {
            ((PageWindowController) playWindow.getEventHandle()).selectedCell = playerWin;
        }
        return false;
    }
}

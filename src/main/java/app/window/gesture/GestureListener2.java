/*
 * Turns Android gesture callbacks on one cell window into double-tap handling, swipe-direction
 * detection and fling dispatch. Every callback casts target to CellWindow and reads that cell's
 * zoomSource as a PageWindowController, so both casts must hold for any event. onDown detects
 * double taps itself, using lastDownTime here and the controller's lastTapTime, isBusy and
 * isAnimating. onScroll classifies the drag, latches the first direction into swipeDirection and
 * hands it to the cell and the window listener. onFling reports the latched direction to the
 * listener, then endFling passes it to the cell and clears it.
 */
package app.window.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;

import player.page.PageManager;
import player.page.ZoomHelper;
import app.window.policy.PageWindowController;
import app.window.policy.PolicyProvider;

public class GestureListener2 implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    public GestureTarget target;
    public boolean handled = false;
    public boolean scrolled = false;

    public GestureListener2(GestureTarget target, PolicyProvider provider) {
        this.target = target;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Per-gesture state is cleared on every down before the double-tap check, so a new gesture
        // never inherits a latched direction.
        handled = false;
        scrolled = false;
        swipeDirection = null;
        CellWindow playWindow = (CellWindow) target;
        PageWindowController pageWin = (PageWindowController) playWindow.zoomSource;
        // The policy sees every down event, including ones that are later swallowed as double
        // taps.
        pageWin.handler.onDown(playWindow, event);

        // A zero lastDownTime means no first tap is pending, so this down is recorded as the first
        // tap and not consumed.
        if (lastDownTime == 0) {
            lastDownTime = System.currentTimeMillis();
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long dur = currentTimeMillis - lastDownTime;

        // a second single-pointer down within 300 ms is a double tap
        if (dur < 300 && event.getPointerCount() == 1) {
            // While the controller is animating or busy, the double tap is swallowed and the
            // pending state cleared, so the next down starts a fresh pair.
            if (pageWin.isAnimating || pageWin.isBusy) {
                lastDownTime = 0;
                swipeDirection = null;
                return true;
            }
            // a double tap within one second of the last one is ignored
            if (pageWin.lastTapTime == 0 || System.currentTimeMillis() - pageWin.lastTapTime >= 1000) {
                pageWin.lastTapTime = System.currentTimeMillis();
            } else {
                lastDownTime = 0;
                swipeDirection = null;
                return true;
            }
        } else {
            // A slow or multi-touch down becomes the new first tap: downs at 1000 ms and 1400 ms
            // give dur 400, so 1400 becomes the pending tap.
            lastDownTime = currentTimeMillis;
            return false;
        }

        // Clearing lastDownTime means a quick third down starts a new pair instead of forming a
        // second double tap.
        lastDownTime = 0;
        swipeDirection = null;
        int win = pageWin.playWindow.getPageHandle().toWindowIndex(playWindow.getPosition());
        boolean isScale = false;
        PageManager.WindowEntry playerEntry = pageWin.playWindow.getPlayerComponent().pageManager.getWindowEntry(win);
        // isScale starts true only for an entry that is not ready; a missing entry leaves it
        // false.
        if (playerEntry != null) {
            isScale = playerEntry.ready ? false : true;
        }
        if (isScale) {
            ZoomHelper zoomHelper = pageWin.playWindow.getPlayerComponent();
            // isScale stays true only if that window's stream is playing at a zoom other than 1.0.
            // In that case setIdentity is called on the player and the cell selection below is
            // skipped.
            if ((zoomHelper.pageManager.getPlayer(win) != null ? zoomHelper.pageManager.getPlayer(win).isStreamPlayed() : false) && pageWin.playWindow.getPlayerComponent().getZoom(win) != 1.0F) {
                ZoomHelper zoomHelper2 = pageWin.playWindow.getPlayerComponent();
                if (zoomHelper2.pageManager.getPlayer(win) != null) {
                    zoomHelper2.pageManager.getPlayer(win).setIdentity();
                }
            } else {
                isScale = false;
            }
        }

        if (pageWin.playWindow.getListener() != null) {
            // mode is 1 in cellMode and 0 otherwise; a true result from the listener consumes the
            // tap before any page is saved or cell selected.
            if (pageWin.playWindow.getListener().onCellDoubleTap(win, pageWin.playWindow.getPageHandle().pageManager.cellMode ? 1 : 0)) {
                return true;
            }
        }

        // When the page manager is locked nothing is selected, but the tap is still consumed.
        if (pageWin.playWindow.getPageHandle().pageManager.locked) {
        } else if (!isScale) {
            // savedPage keeps the page that was shown before selectWindow can change it.
            pageWin.savedPage = pageWin.playWindow.getPageHandle().getCurrentPage();

            pageWin.playWindow.getPageHandle().pageManager.selectWindow(playWindow.getPosition(), false);
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    /**
     * Time of the pending first down in ms, where 0 means none; onScroll also clears it, so a drag
     * cancels a pending double tap.
     */
    public long lastDownTime = 0;
    /**
     * First direction found in the current gesture; it stays fixed for the rest of the drag and is
     * cleared by onDown and endFling.
     */
    public Direction swipeDirection = null;


    @Override
    public boolean onSingleTapUp(MotionEvent event) {
         return false;
    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent event2,
                            float distanceX, float distanceY) {
        // Multi-pointer moves are ignored and not classified.
        if (event.getPointerCount() > 1 || event2.getPointerCount() > 1) {
            return false;
        }
        lastDownTime = 0;
        Direction direction = null;
        // Diagonals need over 40 px on both axes from the down point, with a slope magnitude
        // between 0.2 and 5.6. Left 100 px and up 100 px gives slope 1, so Left_up. Left 50 px and
        // up 300 px gives slope 6, which matches no direction.
        if (event.getX() - event2.getX() > 40
                && event.getY() - event2.getY() > 40
                && (event.getY() - event2.getY())
                / (event.getX() - event2.getX()) > 0.2F
                && (event.getY() - event2.getY())
                / (event.getX() - event2.getX()) < 5.6F) {
            direction = Direction.Left_up;
        } else if (event2.getX() - event.getX() > 40
                && event.getY() - event2.getY() > 40
                && (event.getY() - event2.getY())
                / (event.getX() - event2.getX()) > -5.6F
                && (event.getY() - event2.getY())
                / (event.getX() - event2.getX()) < -0.2F) {
            direction = Direction.Right_up;
        } else if (event.getX() - event2.getX() > 40
                && event2.getY() - event.getY() > 40
                && (event.getY() - event2.getY())
                / (event.getX() - event2.getX()) > -5.6F
                && (event.getY() - event2.getY())
                / (event.getX() - event2.getX()) < -0.2F) {
            direction = Direction.Left_down;
        } else if (event2.getX() - event.getX() > 40
                && event2.getY() - event.getY() > 40
                && (event.getY() - event2.getY())
                / (event.getX() - event2.getX()) > 0.2F
                && (event.getY() - event2.getY())
                / (event.getX() - event2.getX()) < 5.6F) {
            direction = Direction.Right_down;
        } else if (event.getX() - event2.getX() > 40
                && Math.abs(distanceX) > 15
                && Math.abs(event.getY() - event2.getY()) < 20) {
            // Straight moves need over 40 px along the axis, under 20 px across it, and this
            // event's step over 15 px. Left 100 px with 10 px vertical and a 20 px step gives
            // Left; with 30 px vertical no direction is found.
            direction = Direction.Left;
        } else if (event2.getX() - event.getX() > 40
                && Math.abs(distanceX) > 15
                && Math.abs(event.getY() - event2.getY()) < 20) {
            direction = Direction.Right;
        } else if (event.getY() - event2.getY() > 40
                && Math.abs(distanceY) > 15
                && Math.abs(event.getX() - event2.getX()) < 20) {
            direction = Direction.Up;
        } else if (event2.getY() - event.getY() > 40
                && Math.abs(distanceY) > 15
                && Math.abs(event.getX() - event2.getX()) < 20) {
            direction = Direction.Down;
        }
        // Only the first non-null direction is kept. A drag that first reads Left and later
        // Left_up stays Left.
        if (swipeDirection == null && direction != null) {
            swipeDirection = direction;
        }
        ((CellWindow) target).checkCanDrag();
        ((CellWindow) target).checkCanSwitchPage();
        ((CellWindow) target).checkCanPlayBackward();
        ((CellWindow) target).findEntry();
        ((CellWindow) target).handleScroll(event, event2, distanceX, distanceY, swipeDirection);
        CellWindow playerWin = (CellWindow) target;
        PageWindowController pageWin = (PageWindowController) playerWin.zoomSource;

        // The cell gets the latched direction, while the listener gets this event's own direction,
        // which may be null.
        if (pageWin.playWindow.getListener() != null) {
            int win = pageWin.playWindow.getPageHandle().toWindowIndex(playerWin.getPosition());
            pageWin.playWindow.getListener().onSwipe(win, event, event2, distanceX, distanceY, direction);

        }

        return false;
    }

    /**
     * Runs the cell's page-switch and backward-play checks, then hands the fling with the latched
     * direction to the cell as a non-corner scroll. It clears the direction afterwards and always
     * returns true.
     */
    public boolean endFling(MotionEvent e1, MotionEvent e2, float velocityX,
                            float velocityY) {

        ((CellWindow) target).checkCanSwitchPage();
        ((CellWindow) target).checkCanPlayBackward();
        ((CellWindow) target).handleFling(e1, e2, velocityX, velocityY, swipeDirection, false);
        swipeDirection = null;
        return true;

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Multi-pointer flings skip both the listener and endFling, so swipeDirection stays set
        // until the next down.
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        CellWindow playerWin = (CellWindow) target;

        PageWindowController pageWin = (PageWindowController) playerWin.zoomSource;

        // The listener must be told before endFling, because endFling clears swipeDirection.
        if (pageWin.playWindow.getListener() != null) {
            int win = pageWin.playWindow.getPageHandle().toWindowIndex(playerWin.getPosition());
            pageWin.playWindow.getListener().onCellFling(win, e1,
                    e2, velocityX, velocityY, swipeDirection);
        }

        endFling(e1, e2, velocityX, velocityY);

        return false;
    }

    /**
     * Double taps are recognised in onDown from timestamps, so this and the detector's other tap
     * callbacks do nothing and return false.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }


    @Override
    public void onLongPress(MotionEvent e) {
    }

}

/*
 * Controls page switching for a PlayWindow and holds the state that GestureListener2 reads through
 * a cell's zoomSource. The constructor builds the window's paging or dragging policy from its
 * PolicyFactory and attaches it; the gesture listener forwards down events to it. switchPage moves
 * the visible page and reselects a cell. It then stops or pauses the players of the old page,
 * starts or resumes those of the new one, and finally notifies the listener.
 */
package app.window.policy;

import android.text.TextUtils;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PageWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.google.gson.JsonNull;

import app.util.strings.StringUtil;
import player.page.PageManager;
import app.window.gesture.ZoomSource;
import app.view.util.ZoomListener;


public class PageWindowController implements ZoomListener, ZoomSource {
    public PlayWindow playWindow;

    /**
     * Policy that receives each down event from the gesture listener.
     */
    public WindowPolicy handler;
    /**
     * While isBusy or isAnimating is set, the gesture listener swallows double taps without acting
     * on them.
     */
    public boolean isBusy = false;
    public boolean isAnimating = false;
    /**
     * Page that was current when a double tap last selected a cell; the gesture listener writes
     * it.
     */
    public int savedPage = 0;

    public int lastIndex = 0;
    /**
     * Time in ms of the last accepted double tap, 0 before any; the gesture listener ignores a
     * double tap less than 1000 ms after it.
     */
    public long lastTapTime = 0;

    public PageWindowController(PlayWindow win) {
        this.playWindow = win;
        // The window's policy must be a PolicyFactory with its window set, because createHandler
        // reads that window's toolbar style.
        this.handler = ((PolicyFactory) playWindow.getPolicy()).createHandler();
        handler.attach(win);
    }

    /**
     * Switches only for animation styles other than 1 and 2 and returns true; for styles 1 and 2
     * nothing happens and it returns false.
     */
    public boolean swipeToCell(int toPage, int fromPage, int position, int animStyle) {
        if (animStyle != 1 && animStyle != 2) {
            switchPage(toPage, fromPage, position, animStyle);
            return true;
        }
        return false;
    }

    /**
     * Page p covers window positions p*n to (p+1)*n-1, where n is windowsPerPage, or 1 in
     * cellMode.
     */
    public void switchPage(int firstNew, int firstOld, int position, int animStyle) {
        int windowsPerPage = playWindow.getPageHandle().getWindowsPerPage();
        boolean isStreamState = playWindow.getPageHandle().pageManager.cellMode;
        if (isStreamState) {
            windowsPerPage = 1;
        }

        // Styles 1 and 2 skip the view switch and the player stop/start below, but still reselect
        // the cell, lay out the indicator and notify the listener.
        if (animStyle != 1 && animStyle != 2) {
            playWindow.getPageWin().switchPage(windowsPerPage, firstNew, windowsPerPage, firstOld);
        }

        PageWindow pageWin = playWindow.pageWin;
        CellWindow newSelectedCell = (CellWindow) pageWin.findWindowByPosition(pageWin.playWindow.getPageHandle().getWindowCell(position));
        if (newSelectedCell != null) {
            // In cellMode the selected cell is raised and focused so it covers the others.
            if (pageWin.playWindow.getPageHandle().pageManager.cellMode) {
                newSelectedCell.bringToFront();
                pageWin.focusCell(newSelectedCell, false);
            }
            pageWin.setCellSelected(newSelectedCell);
        }

        playWindow.layoutIndicator();

        PageManager pageManaer = playWindow.getPlayerComponent().pageManager;

        if (animStyle != 1 && animStyle != 2) {
            // stop the players of the page being left
            int allStart = firstOld * (pageManaer.cellMode ? 1 : pageManaer.windowsPerPage);
            // With windowsPerPage 4 and firstOld 2, positions 8 to 11 are visited; in cellMode
            // only position 2 is.
            int allEnd = (firstOld + 1) * (pageManaer.cellMode ? 1 : pageManaer.windowsPerPage);
            while (allStart < allEnd) {
                int windowIndex = pageManaer.getWindowIndex(allStart);
                PageManager.WindowEntry windowObj = pageManaer.getWindowEntry(windowIndex);
                if (windowObj != null && windowObj.player != null) {
                    // Recording is stopped before the player is paused or stopped.
                    if (windowObj.player.isRecording()) {
                        windowObj.player.stopRecord();
                    }
                    // Windows whose URL contains PBCamera or PbCamera are paused rather than
                    // stopped, and the start loop resumes them instead of replaying them.
                    if (pageManaer.getWindowUrl(windowIndex).contains("PBCamera") || pageManaer.getWindowUrl(windowIndex).contains("PbCamera")) {
                        windowObj.player.pause();
                    } else {
                        pageManaer.stopWindow(windowIndex, windowObj.player);
                    }
                }
                allStart++;
            }

            // start the players of the page being entered
            int nextStart = firstNew * (pageManaer.cellMode ? 1 : pageManaer.windowsPerPage);
            int nextEnd = (firstNew + 1) * (pageManaer.cellMode ? 1 : pageManaer.windowsPerPage);
            while (nextStart < nextEnd) {
                int windowIndex = pageManaer.getWindowIndex(nextStart);
                PageManager.WindowEntry windowObj = pageManaer.getWindowEntry(windowIndex);
                // Only idle players are started, and only if their URL is non-empty and not the
                // JSON null text; streams already playing are left alone.
                if (windowObj != null && windowObj.player != null && !windowObj.player.isStreamPlayed() && !TextUtils.isEmpty(pageManaer.getWindowUrl(windowIndex)) && !JsonNull.INSTANCE.toString().equals(pageManaer.getWindowUrl(windowIndex))) {
                    if (pageManaer.getWindowUrl(windowIndex).contains("PBCamera") || pageManaer.getWindowUrl(windowIndex).contains("PbCamera")) {
                        windowObj.player.resume();
                    } else {
                        pageManaer.play(windowObj.player, null);
                        // A window with a brotherUrl also gets playBrotherVideo called with its
                        // entry, player and index.
                        if (!TextUtils.isEmpty(pageManaer.windows.get(Integer.valueOf(windowIndex)).brotherUrl)) {
                            StringUtil.playBrotherVideo(pageManaer.windows.get(windowIndex), windowObj.player, windowIndex, null, pageManaer, windowIndex);
                        }
                        // The selected-cell notice goes through the page manager's playerBridge,
                        // which must be a PageWindowController. It is sent only for windows
                        // started with play, not for resumed ones.
                        if (pageManaer.playerBridge != null) {
                            ((PageWindowController) pageManaer.playerBridge).notifyCellSelected(windowIndex);
                        }
                    }
                }
                nextStart++;
            }
        }

        if (playWindow.getListener() != null) {
            playWindow.getListener().onCellAnimating(firstNew, firstOld, animStyle);
        }
    }

    public void notifyCellSelected(int windowIndex) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onCellSelected(windowIndex);
        }
    }

    /**
     * Splits the cell into thirds. The left and right thirds win first, then the top and bottom
     * thirds of the middle column, and the centre also gives Up. With w=300, h=300, x=150 and
     * y=250 the result is Down.
     */
    public Direction getTouchDirection(float x, float y, int w, int h) {
        if (x < w / 3.0f) {
            return Direction.Left;
        }
        if (x > (w * 2) / 3.0f) {
            return Direction.Right;
        }
        if (y < h / 3.0f) {
            return Direction.Up;
        }
        if (y > (h * 2) / 3.0f) {
            return Direction.Down;
        }
        return Direction.Up;
    }

    public CellWindow selectedCell = null;
    public int downCell = -1;
    public int flingCell = -1;
    public int lastPage = -1;
    public int lastRow = -1;

}

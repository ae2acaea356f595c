/*
 * Keeps the page and focus state of a multi-window player grid. windows maps a key to a
 * WindowEntry, pageGroups lists the keys on each page, and currentCell, currentPage and cellMode
 * track focus and mode. Navigation methods update that state first and then call switchPage on
 * playerBridge, cast to PageWindowController, so the bridge must be that type before any
 * navigation. releaseOldPages trims trailing pages whose windows are all ready and returns to page
 * 0 if the current page falls off the end. getVisiblePageCount hides a ready last page, and
 * stopWindow picks the stop call from the window URL.
 */
package player.page;

import android.graphics.Rect;
import android.text.TextUtils;

import app.window.policy.PageWindowController;
import app.view.util.CameraIdParser;
import app.view.util.ZoomListener;

import com.android.dahua.dhplaycomponent.camera.PBCamera.LCPBCamera;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PageWindow;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.LCOpenSDK_Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Play 模块内部页面管理器 (Java 实现)
 */
public class PageManager {

    // 外部桥接
    public ZoomListener playerBridge;

    /**
     * Keyed by window key; each entry also carries its windowIndex and cellIndex, and
     * findEntryByCell searches the values by cellIndex, not by key.
     */
    public Map<Integer, WindowEntry> windows = new ConcurrentHashMap<>();
    /**
     * Written by releaseOldPages with the cell of each removed entry whose cellIndex differs from
     * its key.
     */
    public Map<Integer, Integer> windowToCell = new HashMap<>();
    public List<PageGroup> pageGroups = new LinkedList<>();
    /**
     * Holds the focused entry's window index and is used as a key into windows by
     * getCurrentCellIndex.
     */
    public int currentCell = 0;
    public int focusIndex = 0;
    public boolean cellMode = false;
    public boolean locked = false;
    public boolean firstPageFlag = true;
    public boolean loopEnabled = false;
    public boolean scrollEnabled = true;
    public boolean saveStream = false;
    /**
     * Divisor in focusCell and switchToPage, so it must be set above 0 before navigation; the
     * initial 0 would throw ArithmeticException there.
     */
    public int windowsPerPage = 0;
    public int lastCell = 0;
    public int previousPage = 0;
    public int currentPage = 0;
    public int pageCount = 1;
    /**
     * Kept at pageCount * windowsPerPage when a page is removed; focusCell rejects any index at or
     * above it.
     */
    public int windowLimit = 0;
    public int maxCells = 16;
    public boolean forceStop = false;
    public boolean pageLocked = false;
    public boolean autoPlay = true;
    public Map<Integer, Object> extras = new HashMap<>();

    public PageManager() {
        // Starts at the quiet log level, which also turns stream saving off.
        setLogEnabled(false);
    }

    /**
     * Toggles between grid and single-cell mode for the window at cell windowIdx; returns false,
     * changing nothing, when locked or when no entry has that cell. switchPage's last argument is
     * 2 when leaving cell mode and 1 when entering it.
     */
    public boolean selectWindow(int windowIdx, boolean scale) {
        if (this.locked) return false;
        int currentPageBeforeSelection = this.currentPage;
        WindowEntry entry = findEntryByCell(windowIdx);
        if (entry == null) return false;
        this.setCurrentCell(entry.windowIndex);
        // cellMode is cleared before switchPage so getActiveCell reports currentPage, not the
        // focused cell.
        if (this.cellMode) {
            this.cellMode = false;

            ((PageWindowController)this.playerBridge).switchPage(this.getActiveCell(), currentPageBeforeSelection, this.currentCell, 2);
            PageWindowController controller = (PageWindowController)this.playerBridge;
            CellWindow window = (CellWindow) controller.playWindow.getPageWin().findWindowByPosition(windowIdx);
            if (window != null) {
                controller.lastIndex = controller.playWindow.getPageHandle().toWindowIndex(window.getPosition());
                controller.isAnimating = true;
                PageWindow pageWindow = controller.playWindow.pageWin;
                if (scale) {
                    int windowsPerPage = pageWindow.playWindow.getPageHandle().getWindowsPerPage();
                    // Every cell of the visible pages is shown before the selected one animates
                    // back to its grid rectangle, e.g. 2 visible pages of 4 windows shows cells 0
                    // to 7.
                    int cellCount = pageWindow.playWindow.getPageHandle().getVisiblePages() * windowsPerPage;
                    for (int i = 0; i < cellCount; i++) {
                        CellWindow cell = pageWindow.cellWin.get(i);
                        if (cell != null) {
                            cell.show();
                        }
                    }
                    int position = window.getPosition();
                    Rect bounds = new Rect(0, 0, pageWindow.playWindow.getWidth(), pageWindow.playWindow.getHeight());
                    Rect cellRect = pageWindow.cellPosition.getCellRect(position, bounds);
                    if (scale) {
                        pageWindow.animateWindowRect(window, cellRect);
                    } else {
                        pageWindow.applyWindowRect(window, cellRect);
                    }
                } else {
                    pageWindow.attachCells(pageWindow.cellWin);
                }
                pageWindow.setCellSelected(window);
                pageWindow.layoutHandler.sendEmptyMessage(1);
                pageWindow.syncBorder();
                pageWindow.refreshCustomViews();
            }
        } else {
            // focusIndex records the entry before cellMode is set, and the cell is raised above
            // its siblings before focusCell expands it.
            this.focusIndex = entry.windowIndex;
            this.cellMode = true;

            ((PageWindowController)this.playerBridge).switchPage(this.getActiveCell(), currentPageBeforeSelection, this.currentCell, 1);
            PageWindowController controller = (PageWindowController)this.playerBridge;
            CellWindow window = (CellWindow) controller.playWindow.getPageWin().findWindowByPosition(windowIdx);
            if (window != null) {
                controller.lastIndex = controller.playWindow.getPageHandle().toWindowIndex(window.getPosition());
                controller.isBusy = true;
                PageWindow pageWindow = controller.playWindow.pageWin;
                pageWindow.bringChildToFront(window);
                pageWindow.focusCell(window, scale);
                pageWindow.syncBorder();
                pageWindow.refreshCustomViews();
            }
        }
        return true;
    }

    public void setLogEnabled(boolean status) {
        if (status) {
            Logger.setLogLevel(5, "");
            LCOpenSDK_Utils.setPlaysdkLogLevel(6);
        } else {
            Logger.setLogLevel(1, "");
            LCOpenSDK_Utils.setPlaysdkLogLevel(1);
        }
        LCOpenSDK_Utils.setSaveStreamFlag(status);
    }

    /**
     * With isLastElement set, any window that is not ready aborts the call. The loop drops the
     * last page only when its group is ready and the page before it has at least one window that
     * is ready or has no entry. Example: pageCount 3, page 2 ready, page 1 holding a ready window,
     * so pageCount becomes 2, windowLimit 2 * windowsPerPage, and page 2's keys leave windows.
     * onlyOnce returns after the first removal.
     */
    public final void releaseOldPages(boolean isLastElement, boolean onlyOnce) {
        if (isLastElement) {
            for (Map.Entry<Integer, WindowEntry> entry1 : this.windows.entrySet()) {
                if (!entry1.getValue().ready) {
                    return;
                }
            }
        }
        while (this.pageCount > 1) {
            // 倒数第二页中存在缺失或就绪的窗口时才移除最后一页
            boolean success = false;
            int index = this.pageCount - 1;
            PageGroup lastGroup = this.findPageGroup(index);
            PageGroup secondLastGroup = this.findPageGroup(this.pageCount - 2);
            if (lastGroup == null || !lastGroup.isReady() || secondLastGroup == null) {
                break;
            }
            // success is set at the first key whose entry is missing or ready; an empty group or
            // one with every window not ready keeps the last page.
            for (Integer key : secondLastGroup.windowIds) {
                WindowEntry e = this.getWindowEntry(key);
                if (e != null && !e.ready) {
                    continue;
                }
                success = true;
                break;
            }
            if (success) {
                this.pageCount--;
                this.windowLimit = this.pageCount * this.windowsPerPage;
                for (Integer key : lastGroup.windowIds) {
                    WindowEntry e = this.windows.get((int) key);
                    // The entry's cell is saved in windowToCell before removal when it differs
                    // from its key.
                    if (e != null && e.cellIndex != key) this.windowToCell.put(key, e.cellIndex);
                    this.windows.remove(key);
                }
                this.pageGroups.remove(lastGroup);
                if (onlyOnce) return;
                continue;
            }
            break;
        }
        // Once the current page is past the end, every remaining window is stopped and the view
        // returns to page 0.
        if (this.currentPage >= this.pageCount) {
            for (Map.Entry<Integer, WindowEntry> entry : this.windows.entrySet()) {
                this.stopWindow(entry.getKey(), entry.getValue().player);
            }
            this.switchToPage(0, true);
        }
        PageGroup lastGroup = this.findPageGroup(this.pageCount - 1);
        if (!this.pageLocked && lastGroup != null && lastGroup.isReady() && this.currentPage > this.pageCount - 1 && this.pageCount > 1) {
            for (Map.Entry<Integer, WindowEntry> entry : this.windows.entrySet()) {
                this.stopWindow(entry.getKey(), entry.getValue().player);
            }
            this.switchToPage(0, true);
        }
    }

    /**
     * Returns false only when windowIdx is at or above windowLimit. Pages come from integer
     * division: with 4 windows per page, current cell 5 is page 1 and windowIdx 9 is page 2, so
     * the page switches only if switchPageNeeded. With no entry for the cell, windowIdx itself
     * becomes currentCell.
     */
    public final boolean focusCell(int windowIdx, boolean switchPageNeeded) {
        if (windowIdx >= this.windowLimit) {
            return false;
        }
        int fromPage = this.getCurrentCellIndex() / this.windowsPerPage;
        int toPage = windowIdx / this.windowsPerPage;
        WindowEntry entry = this.findEntryByCell(windowIdx);
        this.setCurrentCell(entry != null ? entry.windowIndex : windowIdx);
        CellWindow cellWindow = (CellWindow)((PageWindowController)this.playerBridge).playWindow.getPageWin().findWindowByPosition(windowIdx);
        if (cellWindow != null) cellWindow.highlight();
        if (toPage != fromPage && switchPageNeeded) {
            this.switchToPage(toPage, false);
        }
        // In grid mode with several windows per page, every other cell of the current page (after
        // any switch) loses its highlight.
        if (!this.cellMode && this.windowsPerPage != 1) {
            PageGroup curGroup = this.findPageGroup(this.currentPage);
            if (curGroup != null) {
                for (Integer key : curGroup.windowIds) {
                    WindowEntry e = this.getWindowEntry(key);
                    if (e != null && e.cellIndex != windowIdx && (cellWindow = (CellWindow)((PageWindowController)this.playerBridge).playWindow.getPageWin().findWindowByPosition(e.cellIndex)) != null) {
                        cellWindow.unhighlight();
                    }
                }
            }
        }
        return true;
    }

    /**
     * In grid mode newPageIdx is a page and the focused cell keeps its slot: 4 windows per page,
     * focused cell 6, page 0 gives 0 * 4 + 6 % 4 = 2. In cell mode newPageIdx is a cell index and
     * currentPage becomes its page, e.g. cell 6 gives page 1.
     */
    public final void switchToPage(int newPageIdx, boolean focusAfterSwitch) {
        if (!this.cellMode) {
            int targetCell;
            // A cell index of -1 is treated as 0.
            int currentFocusedCell = this.getCurrentCellIndex() == -1 ? 0 : this.getCurrentCellIndex();
            targetCell = this.windowsPerPage * newPageIdx + currentFocusedCell % this.windowsPerPage;
            // previousPage is saved before currentPage is overwritten because switchPage receives
            // it.
            this.previousPage = this.currentPage;
            this.currentPage = newPageIdx;
            if (focusAfterSwitch) {
                this.focusCell(targetCell, false);
            }

            ((PageWindowController)this.playerBridge).switchPage(this.getActiveCell(), this.previousPage, this.getWindowIndex(targetCell), 0);
        } else {
            // Read before focusCell changes currentCell, so switchPage gets the cell being left.
            int currentFocusedCell = this.getCurrentCellIndex();
            this.previousPage = this.currentPage;
            this.currentPage = newPageIdx / this.windowsPerPage;
            if (focusAfterSwitch) {
                this.focusCell(newPageIdx, false);
            }
            WindowEntry targetEntry = this.findEntryByCell(newPageIdx);
            this.focusIndex = targetEntry != null ? targetEntry.windowIndex : newPageIdx;

            ((PageWindowController)this.playerBridge).switchPage(newPageIdx, currentFocusedCell, this.getWindowIndex(newPageIdx), 0);
        }
    }

    /**
     * Matches the group's index field, not its list position; null when none matches.
     */
    public final PageGroup findPageGroup(int pageIdx) {
        for (PageGroup group : this.pageGroups) {
            if (group.index == pageIdx) return group;
        }
        return null;
    }

    /**
     * Null when the key is absent.
     */
    public final WindowEntry getWindowEntry(int cellIdx) {
        if (!this.windows.containsKey(cellIdx)) {
            return null;
        }
        return this.windows.get(cellIdx);
    }

    /**
     * An absent key gives an empty string.
     */
    public String getWindowUrl(int cellIdx) {
        if (!this.windows.containsKey(cellIdx)) {
            return "";
        }
        return Objects.requireNonNull(this.windows.get(cellIdx)).url;
    }

    public LCOpenSDK_PlayWindow getPlayer(int cell) {
        if (!this.windows.containsKey(cell)) {
            return null;
        }
        WindowEntry entry = this.windows.get(cell);
        return entry.player;
    }

    public void play(LCOpenSDK_PlayWindow player, String json) {
        if (player != null) {
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }
            Objects.requireNonNull(this.windows.get(player.getIndex()));
            if (!TextUtils.isEmpty(null) && !JsonNull.INSTANCE.toString().equals(null)) {
                player.playWithJsonString(null);
            }
        }
    }

    /**
     * Names the window keys on one page; isReady is true when each listed key is ready or has no
     * entry, so an empty group counts as ready.
     */
    public class PageGroup {
        public int index;
        public List<Integer> windowIds = new ArrayList<>();

        public PageGroup() {
        }

        public boolean isReady() {
            for (Integer key : this.windowIds) {
                WindowEntry entry = PageManager.this.getWindowEntry(key);
                if (entry == null || entry.ready) continue;
                return false;
            }
            return true;
        }
    }

    /**
     * A new entry is ready, not paused, and has an empty url.
     */
    public class WindowEntry {
        public int windowIndex;
        public int cellIndex;
        public boolean paused = false;
        public LCOpenSDK_PlayWindow player;
        public boolean ready = true;
        public String url = "";
        public String brotherUrl;
    }

    /**
     * A null player does nothing. A URL containing LCRTCamera stops the real-time stream. An empty
     * URL, or one without LCPBCamera, stops the brother stream and then the main one, forced when
     * forceStop is set. Otherwise the URL is parsed as JSON into a playback camera, and cloud
     * playback calls stopCloud, else stopRtspPlayback.
     */
    public void stopWindow(int key, LCOpenSDK_PlayWindow player) {
        if (player != null) {
            if (!TextUtils.isEmpty(this.getWindowUrl(key))) {
                int emptyValue = CameraIdParser.EMPTY_VALUE;
                Objects.requireNonNull(((CameraIdParser.Entry) null).value);
            }
            if (!TextUtils.isEmpty(this.getWindowUrl(key)) && this.getWindowUrl(key).contains("LCRTCamera")) {
                player.stopRtspReal();
            } else if (TextUtils.isEmpty(this.getWindowUrl(key)) || !this.getWindowUrl(key).contains("LCPBCamera")) {
                player.stopBrotherPlay();
                if (this.forceStop) {
                    player.stopPlay(true);
                } else {
                    player.stopPlay();
                }
            } else {
                LCPBCamera lcpbCamera = new Gson().fromJson(this.getWindowUrl(key), LCPBCamera.class);
                // A null parse result stops nothing.
                if (lcpbCamera != null) {
                    if (lcpbCamera.getCameraParam().getIsCloud()) {
                        player.stopCloud();
                    } else {
                        player.stopRtspPlayback();
                    }
                }
            }
        }
    }

    /**
     * Stores the new cell and reports (new, old) through onCellResize only when the bridge and
     * listener exist; always returns true.
     */
    public boolean setCurrentCell(int cellIdx) {
        int currentIndex = this.currentCell;
        this.currentCell = cellIdx;
        if (this.playerBridge != null && ((PageWindowController)this.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.playerBridge).playWindow.getListener().onCellResize(cellIdx, currentIndex);
        }
        return true;
    }

    public int getWindowIndex(int cellIndex) {
        WindowEntry entry = this.findEntryByCell(cellIndex);
        return entry != null ? entry.windowIndex : cellIndex;
    }

    /**
     * 0 when currentCell has no entry.
     */
    public final int getCurrentCellIndex() {
        WindowEntry entry = this.getWindowEntry(this.currentCell);
        return entry != null ? entry.cellIndex : 0;
    }

    /**
     * Returns the first entry with that cellIndex in map iteration order, which ConcurrentHashMap
     * leaves unspecified if two entries share a cell.
     */
    public final WindowEntry findEntryByCell(int cellIdx) {
        for (Map.Entry<Integer, WindowEntry> entry : this.windows.entrySet()) {
            WindowEntry e = entry.getValue();
            if (e.cellIndex != cellIdx) continue;
            return e;
        }
        return null;
    }

    /**
     * The focused cell index in cell mode, otherwise the current page.
     */
    public int getActiveCell() {
        return this.cellMode ? this.getCurrentCellIndex() : this.currentPage;
    }

    /**
     * An unlocked, ready last page is left out: pageCount 3 gives 2, or 2 * windowsPerPage cells
     * in cell mode, and Math.max keeps pageCount 1 at 1. Otherwise the count is pageCount, or
     * windowLimit in cell mode.
     */
    public int getVisiblePageCount() {
        int lastPageIdx = this.pageCount - 1;
        PageGroup lastGroup = this.findPageGroup(lastPageIdx);
        if (this.cellMode) {
            return !this.pageLocked && lastGroup != null && lastGroup.isReady() ? Math.max(this.pageCount - 1, 1) * this.windowsPerPage : this.windowLimit;
        }
        return !this.pageLocked && lastGroup != null && lastGroup.isReady() ? Math.max(this.pageCount - 1, 1) : this.pageCount;
    }

}

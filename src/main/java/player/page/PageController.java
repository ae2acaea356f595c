/*
 * Translates page requests from the play window into calls on a shared PageManager, reading its
 * fields directly and handing page changes to switchToPage. nextPage and previousPage do nothing
 * while the manager is locked or scrolling is off. At either end of the range they call
 * onFullScreenChanged on the play window's listener instead of moving: false past the last page,
 * true before the first. The entry lookups fall back to a default (0, an empty string, false or
 * the given index) when no window entry matches.
 */
package player.page;

import app.window.policy.PageWindowController;

public class PageController {
    public PageManager pageManager;

    public PageController(PageManager pl) {
        this.pageManager = pl;
    }

    public void nextPage() {
        if (!this.pageManager.locked) {
            if (!this.pageManager.scrollEnabled) {
                return;
            }
            // The visible count hides a ready trailing page and counts cells in cell mode, e.g. 3
            // visible pages with active index 2 gives 3 > 3, false, so the listener is told
            // instead.
            boolean canNext = this.pageManager.getVisiblePageCount() > this.pageManager.getActiveCell() + 1;
            if (!canNext) {
                if (((PageWindowController)this.pageManager.playerBridge).playWindow.getListener() != null) {
                    ((PageWindowController)this.pageManager.playerBridge).playWindow.getListener().onFullScreenChanged(false);
                }
            } else {
                this.pageManager.switchToPage(this.pageManager.getActiveCell() + 1, true);
            }
        }
    }

    public void previousPage() {
        if (!this.pageManager.locked) {
            if (!this.pageManager.scrollEnabled) {
                return;
            }
            boolean canPrevious = this.pageManager.getActiveCell() != 0;
            if (!canPrevious) {
                if (((PageWindowController)this.pageManager.playerBridge).playWindow.getListener() != null) {
                    ((PageWindowController)this.pageManager.playerBridge).playWindow.getListener().onFullScreenChanged(true);
                }
            } else {
                // Trims at most one trailing page (onlyOnce is true) before stepping back; if that
                // puts currentPage past the end, releaseOldPages has already switched to page 0,
                // and the target is computed from the updated active index.
                this.pageManager.releaseOldPages(false, true);
                this.pageManager.switchToPage(this.pageManager.getActiveCell() - 1, true);
            }
        }
    }

    public int getWindowsPerPage() {
        // In cell mode a page holds one window, so 1 is reported whatever windowsPerPage is.
        return this.pageManager.cellMode ? 1 : this.pageManager.windowsPerPage;
    }

    public int getCurrentPage() {
        return this.pageManager.getActiveCell();
    }

    public int getWindowCell(int cellIdx) {
        PageManager.WindowEntry windowEntry = this.pageManager.getWindowEntry(cellIdx);
        return windowEntry != null ? windowEntry.cellIndex : 0;
    }

    public String getWindowUrlByCell(int cellIndex) {
        PageManager.WindowEntry entry = this.pageManager.getWindowEntry(cellIndex);
        return entry != null ? entry.url : "";
    }

    public boolean isCellPaused(int cellIdx) {
        PageManager.WindowEntry entry = this.pageManager.getWindowEntry(cellIdx);
        return entry != null ? entry.paused : false;
    }

    public int getVisiblePages() {
        return this.pageManager.getVisiblePageCount();
    }

    public int toWindowIndex(int cellIndex) {
        PageManager.WindowEntry entry = this.pageManager.findEntryByCell(cellIndex);
        // An unmatched cell is returned unchanged, so it acts as its own window index.
        return entry != null ? entry.windowIndex : cellIndex;
    }

    public boolean canSwitchToPage(int cellIndex) {
        this.pageManager.findEntryByCell(cellIndex);
        return false;
    }

    public boolean canSwitchByDrag(int cellIndex) {
        this.pageManager.findEntryByCell(cellIndex);
        return false;
    }

    public boolean canPlayBackward(int cellIndex) {
        this.pageManager.findEntryByCell(cellIndex);
        return false;
    }
}

/*
 * Hosts the play wall: a FrameLayout holding one PageWindow grid of CellWindow cells, plus
 * optional delete and page-indicator overlays. initComponents wires one PageManager that both
 * PageController and ZoomHelper wrap, and points its playerBridge at the PageWindowController, so
 * page state and stream control go through that one manager. setSplit recalculates pages and
 * window entries in the manager and creates or resizes the PageWindow. It then switches the page,
 * starts or stops players for cells entering or leaving view, and notifies the WindowListener.
 * Most setters write a single flag on the manager, and several hand work to pageWin, which must
 * already exist.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.util.strings.StringUtil;
import ui.overlay.PageIndicatorView;
import ui.overlay.ScreenBoundsChecker;
import player.page.PageController;
import player.page.PageManager;
import player.page.ZoomHelper;
import app.window.gesture.GestureConsumer;
import app.window.gesture.GestureSource;
import app.window.gesture.PageListener;
import app.window.gesture.WindowEventSink;
import app.window.gesture.WindowListener;
import app.window.gesture.ZoomSource;
import app.window.policy.PageWindowController;
import app.window.policy.PolicyFactory;
import app.window.policy.PolicyProvider;
import app.view.util.TileLayout;
import app.view.util.ZoomListener;
import app.window.widget.ToolbarStyle;
import app.window.widget.WindowSizeListener;

import com.android.dahua.dhplaycomponent.R;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.PlayWindowParam;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

import java.util.Objects;

@SuppressLint("UseSparseArrays")
public class PlayWindow extends FrameLayout {
    public WindowListener windowListener;
    public ToolbarStyle customResource;
    /**
     * Wraps playerConfig; getPageHandle builds a new one around the same manager if this is null.
     */
    public PageController pageHandle;
    /**
     * The one PageManager shared by pageHandle and playerComponent; setSplit edits its fields
     * directly.
     */
    public PageManager playerConfig;
    /**
     * Created by the first setSplit that changes the split; the methods that hand work to it
     * dereference it without a null check.
     */
    public PageWindow pageWin;
    public int focusedIndex = -1;
    public int pendingIndex = -1;
    public PlayWindowParam playWindowParam = PlayWindowParam.getDefaultParam();
    public PageListener removeWinListener;
    public PolicyProvider policy;
    public PageWindowController windowAdapter;
    public ZoomHelper playerComponent;
    /**
     * onAttachedToWindow casts this to ScreenBoundsChecker, so when the delete layout is enabled,
     * a value set through setDeleteViewListener must be one.
     */
    public GestureSource deleteViewListener = new ScreenBoundsChecker();
    /**
     * layoutIndicator and onAttachedToWindow cast this to PageIndicatorView, so when the indicator
     * layout is enabled, a replacement must be one.
     */
    public GestureConsumer indicatorListener = new PageIndicatorView();
    public boolean videoFitXY = true;

    public PlayWindow(Context context) {
        this(context, null);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The delete and indicator overlays are enabled only when the layout XML names a view for
     * them. customResource is always created, also when attrs is null with the one- and
     * two-argument constructors.
     */
    public PlayWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.customResource = new ToolbarStyle(context, attrs);
        if (attrs != null) {
            // Only whether the two resource attributes are present is checked; the views added
            // later in onAttachedToWindow are fetched from customResource.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.play_com_style, 0, 0);
            if (typedArray.getResourceId(R.styleable.play_com_style_delete_view, -1) != -1) {
                this.playWindowParam.setNeedDeleteLayout(true);
            }
            if (typedArray.getResourceId(R.styleable.play_com_style_indicator_view, -1) != -1) {
                this.playWindowParam.setNeedIndicatorLayout(true);
            }
            // recycle hands the TypedArray back for reuse and must come after the last read from
            // it.
            typedArray.recycle();
        }
        initComponents();
    }

    /**
     * Builds the controllers and lays the wall out as one window. The global layout listener is
     * registered at the end.
     */
    public final void initComponents() {
        PolicyFactory policyFactory = new PolicyFactory();
        // The factory keeps a back-reference to this window; setWindowPolicy sets it again when
        // the policy is replaced.
        this.policy = policyFactory;
        policyFactory.playWindow = this;
        this.customResource.setPlayWinBackground(this);
        this.windowAdapter = new PageWindowController(this);
        this.playerConfig = new PageManager();
        // PageController and ZoomHelper receive the same PageManager, so a change made through one
        // is seen through the other.
        this.pageHandle = new PageController(this.playerConfig);
        this.playerComponent = new ZoomHelper(this.playerConfig);
        // setSplit reaches the page switch and stream handling through playerBridge and skips both
        // when it is null, so the bridge is set before the setSplit call below.
        this.playerConfig.playerBridge = this.windowAdapter;
        // Asks for one window on one page; if the manager's window limit or per-page count differs
        // from 1, this call creates and adds the PageWindow.
        setSplit(1, 1);
        getViewTreeObserver().addOnGlobalLayoutListener(new WindowSizeListener(this));
    }

    /**
     * Sets the grid to windowCount windows, split per page (1, 4, 6, 8, 9 or 16). It then lays out
     * the PageWindow and restarts or stops streams for the affected cells.
     */
    public void setSplit(int windowCount, int split) {
        boolean splitChanged = false;
        // A locked (frozen) manager keeps its current split. In that case nothing below runs.
        if (!this.playerConfig.locked) {
            int newColumns = split;
            // The current cell decides which page is shown once the split changes.
            int focusCell = this.playerConfig.getCurrentCellIndex();
            if (this.playerConfig.cellMode) {
                this.playerConfig.selectWindow(focusCell, false);
            }
            // Nothing is rebuilt when both the per-page count and the window count match the
            // current values.
            if (newColumns != this.playerConfig.windowsPerPage || windowCount != this.playerConfig.windowLimit) {
                this.playerConfig.windowLimit = windowCount;
                // lastCell keeps the old per-page count and previousPage keeps the old page; the
                // page switch at the end compares them with the new values.
                this.playerConfig.lastCell = this.playerConfig.windowsPerPage;
                this.playerConfig.windowsPerPage = newColumns;
                // An old per-page count of 0 means no split was set before, so the focus starts
                // again at cell 0.
                if (this.playerConfig.lastCell == 0) {
                    focusCell = 0;
                }
                this.playerConfig.previousPage = this.playerConfig.currentPage;
                // Integer division picks the page that holds the focused cell: focus 5 with split
                // 4 gives page 1.
                this.playerConfig.currentPage = focusCell / newColumns;
                // maxCells caps the window count, and 0 means no cap.
                int totalWindows = (this.playerConfig.windowLimit <= this.playerConfig.maxCells || this.playerConfig.maxCells == 0) ? this.playerConfig.windowLimit : this.playerConfig.maxCells;
                // Rounds up: 9 windows at 4 per page give (9 + 3) / 4 = 3 pages, while 0 windows
                // give 0, which is raised to 1 below.
                this.playerConfig.pageCount = ((totalWindows + newColumns) - 1) / newColumns;
                if (this.playerConfig.pageCount == 0) {
                    this.playerConfig.pageCount = 1;
                }
                // The window count is rounded up to whole pages, so 9 windows at 4 per page become
                // 12, and the last page is padded with entries that have no player.
                this.playerConfig.windowLimit = newColumns * this.playerConfig.pageCount;
                this.playerConfig.pageGroups.clear();
                // Each index joins the group of page i / windowsPerPage, with groups created in
                // page order, and gets a WindowEntry if it has none; entries that already exist
                // keep their player.
                for (int i = 0; i < this.playerConfig.windowLimit; i++) {
                    int pageIndex = i / this.playerConfig.windowsPerPage;
                    if (pageIndex >= this.playerConfig.pageGroups.size()) {
                        PageManager.PageGroup pageGroup = this.playerConfig.new PageGroup();
                        pageGroup.index = pageIndex;
                        this.playerConfig.pageGroups.add(pageGroup);
                    }
                    this.playerConfig.pageGroups.get(pageIndex).windowIds.add(Integer.valueOf(this.playerConfig.getWindowIndex(i)));
                    if (!this.playerConfig.windows.containsKey(i)) {
                        PageManager.WindowEntry entry = this.playerConfig.new WindowEntry();
                        entry.windowIndex = i;
                        entry.player = null;
                        // New entries start ready and with no player; isCellActive reports a cell
                        // as active only when ready is false.
                        entry.ready = true;
                        // A pending mapping in windowToCell is used once and then removed; without
                        // one, the entry maps to its own index.
                        if (this.playerConfig.windowToCell.get(i) != null) {
                            entry.cellIndex = this.playerConfig.windowToCell.get(i).intValue();
                            this.playerConfig.windowToCell.remove(Integer.valueOf(i));
                        } else {
                            entry.cellIndex = i;
                        }
                        this.playerConfig.windows.put(i, entry);
                    }
                }
                this.playerConfig.releaseOldPages(false, false);
                splitChanged = true;
            }
        }
        if (!splitChanged) {
        } else {
            // On the first change the PageWindow is created, added at full size and set up for the
            // current page.
            if (this.pageHandle != null && this.pageWin == null) {
                int currentPage = this.pageHandle.getCurrentPage();
                PageWindow pageWindow = new PageWindow(getContext());
                addView(pageWindow, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                pageWindow.setup(this, currentPage, split, this.playerConfig.windowLimit);
                this.pageWin = pageWindow;
            } else if (this.pageHandle != null && this.pageWin != null) {
                int currentPage = this.pageHandle.getCurrentPage();
                PageWindow pageWindow = this.pageWin;
                int prevCount = pageWindow.cellWindowNumber;
                pageWindow.windowCount = this.playerConfig.windowLimit;
                pageWindow.cellWindowNumber = this.playerConfig.windowLimit;
                pageWindow.layoutMode = split;
                pageWindow.cellPosition = new TileLayout(split);
                pageWindow.pageIndex = currentPage;
                // When the cell count shrinks, cells from the new count upward are released and
                // removed. When it grows, cells are created up to 16 real views. Indices beyond 16
                // reuse the view at i % 16.
                if (prevCount > pageWindow.cellWindowNumber) {
                    for (int i = pageWindow.cellWindowNumber; i < prevCount; i++) {
                        CellWindow win = pageWindow.cellWin.get(i);
                        if (win != null) {
                            win.hide();
                            pageWindow.cellWin.remove(Integer.valueOf(i));
                        }
                    }
                } else if (prevCount < pageWindow.cellWindowNumber) {
                    for (int i = prevCount; i < pageWindow.cellWindowNumber; i++) {
                        CellWindow win = null;
                        if (i < 16) {
                            win = new CellWindow(pageWindow.getContext());
                            win.bind(pageWindow.playWindow.getCustomResource(), pageWindow.playWindow.getEventHandle(), pageWindow.playWindow.getPolicy(), i);
                            win.setPosition(i);
                            pageWindow.cellList.add(win);
                        } else {
                            win = pageWindow.cellWin.get(i % 16);
                        }
                        pageWindow.cellWin.put(i, win);
                    }
                }
                // left and right bound the cells of the visible page: page 1 with split 4 gives
                // cells 4 to 7.
                int visibleColumns = pageWindow.layoutMode;
                int left = pageWindow.pageIndex * visibleColumns;
                int right = (pageWindow.pageIndex + 1) * visibleColumns;
                pageWindow.ensureUniqueCells(left, right);
                pageWindow.attachCells(pageWindow.cellWin);
                // Every real cell view is hidden, and then only the views in the visible range are
                // bound again to their index and refreshed. Because indices from 16 upward share
                // views (index 18 uses the view of 2), binding again sets which index a shared
                // view shows.
                for (int i = 0; i < pageWindow.cellList.size(); i++) {
                    CellWindow cell = pageWindow.cellList.get(i);
                    cell.hide();
                }
                for (int i = left; i < right; i++) {
                    CellWindow cell = pageWindow.cellWin.get(i);
                    if (cell != null) {
                        cell.setPosition(i);
                        cell.bind(pageWindow.playWindow.getCustomResource(), pageWindow.playWindow.getEventHandle(), pageWindow.playWindow.getPolicy(), i);
                        cell.reset();
                        cell.refreshState();
                    }
                }
                pageWindow.layoutIfNotFull();
                pageWindow.refreshCustomViews();
                pageWindow.syncBorder();
            }
            if (this.pageHandle != null) {
                // The page switch goes through the controller stored as playerBridge; with no
                // bridge this whole block is skipped.
                PageManager manager = this.pageHandle.pageManager;
                ZoomListener eventHandle = manager.playerBridge;
                if (eventHandle != null) {
                    int newWindowsPerPage = manager.windowsPerPage;
                    // The value returned by getActiveCell is used as the page index below.
                    int page = manager.getActiveCell();
                    int oldWindowsPerPage = manager.lastCell;
                    int lastPage = manager.previousPage;
                    PageWindowController controller = (PageWindowController) eventHandle;
                    controller.playWindow.getPageWin().switchPage(newWindowsPerPage, page, oldWindowsPerPage, lastPage);
                    PageManager manager2 = controller.playWindow.getPlayerComponent().pageManager;
                    // When the per-page count stays the same or grows, each cell of the new page
                    // that has a player not yet played is started. Split 4 on page 1 covers cells
                    // 4 to 7, and in cell mode page p covers only cell p.
                    if (newWindowsPerPage >= oldWindowsPerPage) {
                        int windowsPerPage = manager2.cellMode ? 1 : manager2.windowsPerPage;
                        int start = windowsPerPage * page;
                        int end = (manager2.cellMode ? 1 : manager2.windowsPerPage) * (page + 1);
                        for (int cellIndex = start; cellIndex < end; cellIndex++) {
                            int id = manager2.getWindowIndex(cellIndex);
                            PageManager.WindowEntry windowEntry = manager2.getWindowEntry(id);
                            if (windowEntry != null && windowEntry.player != null && !windowEntry.player.isStreamPlayed()) {
                                manager2.play(windowEntry.player, null);
                                // Throws NullPointerException if no entry is stored under id.
                                Objects.requireNonNull(manager2.windows.get(Integer.valueOf(id)));
                                if (!TextUtils.isEmpty(null)) {
                                    LCOpenSDK_PlayWindow mainPlayer = windowEntry.player;
                                    StringUtil.playBrotherVideo(manager2.windows.get(id), mainPlayer, id, null, manager2, id);
                                }
                                // Each started window is reported to the controller as selected.
                                if (manager2.playerBridge != null) {
                                    ((PageWindowController) manager2.playerBridge).notifyCellSelected(id);
                                }
                            }
                        }
                    } else {
                        // When the per-page count shrinks, the cells of the old page are walked:
                        // those also on the new page are started and the rest are stopped. For
                        // example, old split 9 on page 0 and new split 4 on page 0 start cells 0
                        // to 3 as needed and stop cells 4 to 8.
                        int lastPageEnd = (lastPage + 1) * (manager2.cellMode ? 1 : oldWindowsPerPage);
                        int currentStart = (manager2.cellMode ? 1 : manager2.windowsPerPage) * page;
                        int currentEnd = (manager2.cellMode ? 1 : manager2.windowsPerPage) * (page + 1);
                        for (int cellIndex = (manager2.cellMode ? 1 : oldWindowsPerPage) * lastPage; cellIndex < lastPageEnd; cellIndex++) {
                            int id = manager2.getWindowIndex(cellIndex);
                            PageManager.WindowEntry windowEntry = manager2.getWindowEntry(id);
                            if (currentStart <= cellIndex && cellIndex < currentEnd) {
                                if (windowEntry != null && windowEntry.player != null && !windowEntry.player.isStreamPlayed()) {
                                    manager2.play(windowEntry.player, null);
                                    Objects.requireNonNull(manager2.windows.get(Integer.valueOf(id)));
                                    if (!TextUtils.isEmpty(null)) {
                                        LCOpenSDK_PlayWindow mainPlayer = windowEntry.player;
                                        StringUtil.playBrotherVideo(manager2.windows.get(id), mainPlayer, id, null, manager2, id);
                                    }
                                    if (manager2.playerBridge != null) {
                                        ((PageWindowController) manager2.playerBridge).notifyCellSelected(id);
                                    }
                                }
                            } else if (windowEntry != null && windowEntry.player != null) {
                                // A running recording is stopped before its window's player is
                                // stopped.
                                if (windowEntry.player.isRecording()) {
                                    windowEntry.player.stopRecord();
                                }
                                manager2.stopWindow(id, windowEntry.player);
                            }
                        }
                    }
                    // The listener receives the same new and old per-page counts and pages that
                    // were passed to switchPage.
                    if (controller.playWindow.getListener() != null) {
                        controller.playWindow.getListener().onRectChanged(newWindowsPerPage, page, oldWindowsPerPage, lastPage);
                    }
                }
            }
            // The branches above create pageWin whenever pageHandle is set, so the cells can be
            // refreshed here, followed by the indicator for the new page count.
            this.pageWin.refreshCells();
            layoutIndicator();
        }
    }

    /**
     * True only for an existing entry whose ready flag is false; unknown indices and entries fresh
     * from setSplit give false.
     */
    public boolean isCellActive(int cellIndex) {
        if (this.playerComponent != null) {
            PageManager.WindowEntry entry = this.playerComponent.pageManager.getWindowEntry(cellIndex);
            if (entry != null) {
                return !entry.ready;
            }
        }
        return false;
    }

    public final void layoutIndicator() {
        // Runs only when the indicator layout was requested and a listener is set, and only if the
        // style supplies a view.
        if (!this.playWindowParam.isNeedIndicatorLayout() || this.indicatorListener == null) {
            return;
        }
        View view = this.customResource.getIndicatorView();
        if (view != null) {
            ((PageIndicatorView) this.indicatorListener).update(this, view);
        }
    }

    /**
     * -1 signals that there is no page handle.
     */
    public int getCurrentPage() {
        if (this.pageHandle == null) {
            return -1;
        }
        return this.pageHandle.getCurrentPage();
    }

    public WindowEventSink getCustomResource() {
        return this.customResource;
    }

    public View getDeleteView() {
        return this.customResource.getDeleteView();
    }

    public GestureSource getDeleteViewListener() {
        return this.deleteViewListener;
    }

    public ZoomSource getEventHandle() {
        return this.windowAdapter;
    }

    public View getIndicatorView() {
        return this.customResource.getIndicatorView();
    }

    public WindowListener getListener() {
        return this.windowListener;
    }

    /**
     * In cell mode a page shows one cell; otherwise this is the split count, which is 0 without a
     * page handle.
     */
    public int getPageCellNumber() {
        if (this.pageHandle == null || !this.pageHandle.pageManager.cellMode) {
            return getSplitNumber();
        }
        return 1;
    }

    public int getPageCount() {
        if (this.pageHandle == null) {
            return 0;
        }
        return this.pageHandle.getVisiblePages();
    }

    /**
     * Builds a new controller around the same playerConfig on demand, so this never returns null.
     */
    public PageController getPageHandle() {
        if (this.pageHandle == null) {
            this.pageHandle = new PageController(this.playerConfig);
        }
        return this.pageHandle;
    }

    public PageWindow getPageWin() {
        return this.pageWin;
    }

    public ZoomHelper getPlayerComponent() {
        return this.playerComponent;
    }

    public PolicyProvider getPolicy() {
        return this.policy;
    }

    public PageListener getRemoveWinListener() {
        return this.removeWinListener;
    }

    /**
     * Requires pageWin to exist.
     */
    public int getSelectedWindowIndex() {
        return this.pageWin.getSelectedWindowIndex();
    }

    public int getSplitNumber() {
        if (this.pageHandle == null) {
            return 0;
        }
        return this.pageHandle.pageManager.windowsPerPage;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The delete view is added across the top at full width and starts INVISIBLE; the checker
        // gets the view as its anchor and its ivDelete child as the overlay.
        if (this.playWindowParam.isNeedDeleteLayout() && this.deleteViewListener != null) {
            View deleteView = this.customResource.getDeleteView();
            if (deleteView != null) {
                ScreenBoundsChecker overlay = (ScreenBoundsChecker) this.deleteViewListener;
                overlay.anchorView = deleteView;
                overlay.overlayView = deleteView.findViewById(R.id.ivDelete);
                addView(deleteView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                deleteView.setVisibility(View.INVISIBLE);
            }
        }
        // The indicator's label and dot container are wired in and filled before the view is added
        // at the bottom.
        if (this.playWindowParam.isNeedIndicatorLayout() && this.indicatorListener != null) {
            View indicatorView = this.customResource.getIndicatorView();
            if (indicatorView != null) {
                PageIndicatorView indicator = (PageIndicatorView) this.indicatorListener;
                indicator.pageLabel = indicatorView.findViewById(R.id.tvTextIndicator);
                indicator.dotsContainer = indicatorView.findViewById(R.id.llDotContainer);
                indicator.update(this, indicatorView);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                addView(indicatorView, params);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.indicatorListener != null) {
            Objects.requireNonNull((PageIndicatorView) this.indicatorListener);
        }
    }

    public void setAllCellToolbarVisible(int visibility) {
        this.pageWin.setAllCellToolbarVisible(visibility);
    }

    public void setCellMoveFlag(boolean flag) {
        if (this.pageHandle == null) {
            return;
        }
        this.pageHandle.pageManager.scrollEnabled = flag;
    }

    public void setCellSelected(CellWindow view) {
        this.pageWin.setCellSelected(view);
    }

    public void setCellWindowBorderColor(int color) {
        this.pageWin.setCellWindowBorderColor(color);
    }

    public void setCellWindowBorderWidth(int width) {
        this.pageWin.setCellWindowBorderWidth(width);
    }

    public void setCloseUserFunction(boolean isUse) {
        if (this.playerComponent != null) {
            Objects.requireNonNull(this.playerComponent.pageManager);
        }
    }

    public void setCustomStopPlay(boolean custom) {
        if (this.playerConfig != null) {
            // Stored as forceStop on the manager.
            this.playerConfig.forceStop = custom;
        }
    }

    public void setDeleteViewListener(GestureSource gestureSource) {
        this.deleteViewListener = gestureSource;
    }

    public void setDispatchTouchEvent(boolean isFlag) {
        if (this.playerConfig != null) {
            // Stored as autoPlay on the manager.
            this.playerConfig.autoPlay = isFlag;
        }
    }

    public void setFreezeMode(boolean freeze) {
        if (this.pageHandle == null) {
            return;
        }
        // locked is the flag setSplit checks first; while it is true, setSplit leaves the layout
        // and the streams unchanged.
        this.pageHandle.pageManager.locked = freeze;
    }

    public void setIdentity(int index) {
        if (this.playerComponent != null) {
            ZoomHelper playerComponent = this.playerComponent;
            // Nothing happens when the manager has no player for index.
            if (playerComponent.pageManager.getPlayer(index) != null) {
                playerComponent.pageManager.getPlayer(index).setIdentity();
            }
        }
    }

    public void setIndicatorListener(GestureConsumer gestureConsumer) {
        this.indicatorListener = gestureConsumer;
    }

    public void setLogEnable(boolean enabled) {
        if (this.playerComponent != null) {
            this.playerComponent.pageManager.setLogEnabled(enabled);
        }
    }

    public void setLongClickEnable(boolean enabled) {
        if (this.pageHandle == null) {
            return;
        }
        // Stored as firstPageFlag on the manager.
        this.pageHandle.pageManager.firstPageFlag = enabled;
    }

    public void setNeedDeleteLayout(boolean needLayout) {
        this.playWindowParam.setNeedDeleteLayout(needLayout);
    }

    public void setNeedIndicatorLayout(boolean needLayout) {
        this.playWindowParam.setNeedIndicatorLayout(needLayout);
    }

    public void setNetworkParameter(int parameter) {
        if (this.playerComponent != null) {
            Objects.requireNonNull(this.playerComponent.pageManager);
        }
    }

    public void setRemoveListener(PageListener removeWinListener) {
        this.removeWinListener = removeWinListener;
    }

    public void setRetainEmpty(boolean isRetain) {
        if (this.playerConfig != null) {
            // Stored as pageLocked on the manager.
            this.playerConfig.pageLocked = isRetain;
        }
    }

    public void setToolbarHeight(int height) {
        // The resource id is zeroed and the given height stored before every cell is refreshed;
        // pageWin must exist.
        this.customResource.toolbarHeightResId = 0;
        this.customResource.toolbarHeight = height;
        this.pageWin.refreshCells();
    }

    public void setVideoFitXY(boolean fitXY) {
        this.videoFitXY = fitXY;
    }

    public void setWindowListener(WindowListener windowListener) {
        this.windowListener = windowListener;
    }

    public void setWindowPolicy(PolicyProvider policy) {
        // A null policy falls back to a new PolicyFactory; any policy passed in must be a
        // PolicyFactory because it is cast below.
        if (policy == null) {
            policy = new PolicyFactory();
        }
        this.policy = policy;
        ((PolicyFactory) policy).playWindow = this;
        // windowAdapter.playWindow is this window, so getPolicy returns the policy just stored;
        // the controller's handler is replaced by one created from it and attached to this window.
        this.windowAdapter.handler = ((PolicyFactory) this.windowAdapter.playWindow.getPolicy()).createHandler();
        this.windowAdapter.handler.attach(this.windowAdapter.playWindow);
    }

    public void setWindowRelative(CellWindow cellWindow) {
        this.pageWin.setWindowRelative(cellWindow);
    }

    public void setWindowSwapInMoving(boolean isSwap) {
        if (this.policy != null) {
            Objects.requireNonNull((PolicyFactory) this.policy);
        }
    }
}

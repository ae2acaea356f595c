/*
 * Shows one page of a multi-window player as a FrameLayout of CellWindow views, keyed by cell
 * position in cellWin, and draws a border view around the selected cell. setup builds up to 16
 * cells, attaches the current page's cells using rectangles from a TileLayout, and adds the
 * border. Touch dispatch selects cells through a delayed handler message, drags the picked cell
 * while the finger moves, and on release lets the host listener take the drop, swaps the cell with
 * an overlapping one, or snaps it back into place. The drag state lives on the
 * PageWindowController event handle (selectedCell, downCell, flingCell, lastPage, lastRow), and
 * onLayout leaves children in place while selectedCell is set. When that controller flags isBusy
 * or isAnimating, onLayout stops or resumes the players of a page's cells before handing the page
 * switch back to the controller.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.strings.StringUtil;
import ui.overlay.ScreenBoundsChecker;
import player.page.PageController;
import player.page.PageManager;
import player.page.PlayEventForwarder;
import player.page.ZoomHelper;
import app.window.policy.PageWindowController;
import app.window.policy.PolicyFactory;
import app.window.gesture.GestureSource;
import app.window.gesture.Viewport;
import app.view.util.TileLayout;
import app.view.util.ZoomListener;
import app.window.widget.ToolbarStyle;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.google.gson.JsonNull;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PageWindow extends FrameLayout {
    public static final String TAG = PageWindow.class.getSimpleName();
    
    // 成员变量
    public PlayWindow playWindow;
    /**
     * Defaults to 16; setup overwrites it with cellWindowNum every time, even when that is zero,
     * unlike cellWindowNumber.
     */
    public int windowCount = 16;
    /**
     * Starts from windowCount's default of 16 and is replaced only by a non-zero setup argument,
     * so setup(…, 0) keeps the previous count; getCellWindowArray still creates at most 16 cells.
     */
    public int cellWindowNumber = windowCount; // 单元窗口数量
    /**
     * Built from layoutMode in setup; getCellRect(index, bounds) returns a cell's rectangle inside
     * bounds, and layoutAllCells treats a null result as "skip this cell".
     */
    public TileLayout cellPosition;             // 布局分割器
    public int layoutMode;                     // 布局模式
    public int pageIndex;                      // 页面索引
    /**
     * Keys are cell positions starting at 0; a drop swap and ensureUniqueCells replace values
     * under existing keys, and findWindowByPosition scans keys 0..size-1, so the keys must stay
     * contiguous from 0.
     */
    public HashMap<Integer, CellWindow> cellWin = new HashMap<>(); // key: index, value: CellWindow
    /**
     * setup fills this from cellWin, while ensureUniqueCells appends its new copies, so the list
     * can hold more entries than cellWin; refreshCells and attachCells walk it.
     */
    public List<CellWindow> cellList = new ArrayList<>();          // 页面窗口列表
    /**
     * Created in setup; updateBorder moves it onto the selected cell's rectangle, and it is
     * brought to front so it draws above the cells.
     */
    public CellWidowBorder border;                             // 窗口边框
    /**
     * Written in pairs by a drop swap, each of the two positions mapping to the other; attachCells
     * reads it to pick the index given to a cell's SDK play window and falls back to the key when
     * no entry exists.
     */
    public HashMap<Integer, Integer> positionMap = new HashMap<>();  // key: cell position, value: window index
    /**
     * Raw screen coordinates of the last ACTION_DOWN; ACTION_MOVE measures its distance from here
     * to decide whether to cancel a pending selection.
     */
    public float downX;
    public float downY;
    /**
     * False until the first onLayout, which attaches the cells and places them by hand; later
     * passes use FrameLayout's layout unless a cell is being dragged.
     */
    public boolean laidOut = false;
    
    // 构造函数
    public PageWindow(Context context) {
        this(context, null);
    }
    
    public PageWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * No cells or border are built here; setup must run before the view is laid out or touched,
     * since onLayout, both handlers and touch dispatch dereference playWindow.
     */
    public PageWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    // 初始化配置
    public void setup(PlayWindow playWindow, int pageIndex, int layoutMode, int cellWindowNum) {
        // playWindow must be assigned before getCellWindowArray, which binds every new cell to
        // playWindow's resources, event handle and policy and attaches them through attachCells.
        // Example: setup(pw, 0, 4, 0) sets windowCount to 0 but leaves cellWindowNumber at 16, so
        // 16 cells are built, keys 0–3 are shown and keys 4–15 are hidden.
        this.windowCount = cellWindowNum;

        if (cellWindowNum != 0) {
            this.cellWindowNumber = cellWindowNum;
        }
        this.playWindow = playWindow;
        this.pageIndex = pageIndex;
        this.layoutMode = layoutMode;
        // The TileLayout has to exist before getCellWindowArray, because attachCells inside it
        // calls cellPosition.getCellRect.
        cellPosition = new TileLayout(layoutMode);
        // Replaces the whole map; getCellWindowArray detaches all earlier children, the old border
        // included, before attaching the new cells.
        cellWin = getCellWindowArray();
        // Cleared first so that a repeated setup call doesn't keep cells from the previous map.
        cellList.clear();

        // getCellWindowArray creates keys 0..count-1 with count capped at 16, so every get here
        // finds a cell and no null enters the list.
        for (int i = 0; i < Math.min(cellWin.size(), 16); i++) {
            cellList.add(cellWin.get(i));
        }

        // Keys 0..layoutMode-1 are the visible cells, so layoutMode serves as a cell count here.
        // Each cell's pause state is looked up through the window index mapped from its position:
        // paused cells show the playing view, the others have their window image hidden.
        for (int i = 0; i < layoutMode; i++) {
            CellWindow cellWindow = cellWin.get(i);
            if (cellWindow != null) {
                int index = cellWindow.getPageHandle().toWindowIndex(cellWindow.position);
                boolean paused = cellWindow.getPageHandle().isCellPaused(index);
                if (paused) {
                    cellWindow.playWindow.showPlayingView();
                } else {
                    cellWindow.playWindow.hideWindowImage();
                }
                if (cellWindow.toolBar != null) {
                    cellWindow.toolBar.refreshButtonSrc();
                }
                cellWindow.show();
                // Only key 0 starts highlighted, independent of pageManager's current cell, which
                // is the one updateBorder follows.
                if (i == 0) {
                    cellWindow.highlight();
                } else {
                    cellWindow.unhighlight();
                }
            }
        }
        // Hides the cells past the layout. Example: layoutMode 4 with 16 cells hides keys 4–15.
        for (int i = layoutMode; i < cellWindowNumber; i++) {
            CellWindow cellWindow = cellWin.get(i);
            if (cellWindow != null) {
                cellWindow.hide();
            }
        }
        // layoutIfNotFull reads pageHandle.pageManager without a null check, so setup requires the
        // PlayWindow to already have a page handle.
        layoutIfNotFull();

        // Create and add border
        Context context = getContext();
        // getCustomResource is expected to return a ToolbarStyle; any other type fails this cast.
        ToolbarStyle customResource = (ToolbarStyle) playWindow.getCustomResource();
        int borderColor = 0;
        // A non-zero color resource id takes precedence and is resolved through the style's own
        // context; 0 means no resource, so the raw color value is used.
        int colorRes = customResource.cellBorderColorRes;
        if (colorRes == 0) {
            borderColor = customResource.cellBorderColor;
        } else {
            borderColor = customResource.context.getResources().getColor(colorRes);
        }
        border = new CellWidowBorder(context, borderColor);
        // Added after the cells, so the border is the last child and draws above them.
        addView(border);
        // syncBorder uses measured sizes, which can still be 0 before the first measure; the
        // updateBorder call in layoutHandler moves the border again once layout has run.
        syncBorder();
        refreshCustomViews();
    }
    
    // 创建单元格窗口数组
    private HashMap<Integer, CellWindow> getCellWindowArray() {
        // Creates count cells whose key, bound index and position are all i, with count capped at
        // 16. It then detaches every current child and lets attachCells add back only the current
        // page's cells.
        int count = cellWindowNumber;
        count = Math.min(count, 16);
        HashMap<Integer, CellWindow> array = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            CellWindow cellWindow = new CellWindow(getContext());
            cellWindow.bind(playWindow.getCustomResource(), playWindow.getEventHandle(), playWindow.getPolicy(), i);
            cellWindow.setPosition(i);
            array.put(i, cellWindow);
        }
        // Detaching first means attachCells adds through addView only the cells of the current
        // page, and cells of a previous setup do not stay attached.
        detachAllViewsFromParent();
        attachCells(array);
        return array;
    }
    
    // 延迟执行的单元格选择，触摸抬起前会继续延后
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(){
        // what 5 is a deferred cell selection. Once the finger is up (touchUp) it selects msg.obj,
        // passing arg1 as the tapped index; otherwise it posts a fresh copy 100 ms later, so
        // selection waits for release. A copy is built because a Message that is being dispatched
        // cannot be enqueued again. A move over 10 px or a second pointer removes pending 5
        // messages.
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 5 && touchUp) {
                selectCellAt((CellWindow) msg.obj, msg.arg1);
            } else if (msg.what == 5) {
                Message message = new Message();
                message.what = 5;
                message.obj = msg.obj;
                message.arg1 = msg.arg1;
                handler.sendMessageDelayed(message, 100);
            }
        }
    };
    /**
     * Set false on ACTION_DOWN and true on ACTION_UP or ACTION_CANCEL; the what-5 handler checks
     * it on each retry.
     */
    public boolean touchUp = false;

    /**
     * Custom handling runs only when autoPlay is on. A single-pointer DOWN hit-tests the cells to
     * select one or schedule a deferred selection; MOVE drags the controller's selectedCell; UP or
     * CANCEL finishes the drag with a host drop, a swap or a snap back. Consumed MOVE and UP
     * events return true without reaching the children; every other event is dispatched to the
     * children and still reported as handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // 未启用自定义触摸处理时，使用默认分发
        if (playWindow != null && playWindow.getPageHandle() != null
                && !playWindow.getPageHandle().pageManager.autoPlay) {
            // With autoPlay off, FrameLayout's default dispatch applies. When playWindow or its
            // handle is null, this check is skipped and the custom path runs, but each of its
            // steps is guarded by the same null checks.
            return super.dispatchTouchEvent(me);
        }
        // Only single-pointer streams are handled here; with more pointers any pending deferred
        // selection is removed further down.
        if (me.getPointerCount() == 1) {
            boolean consumed = false; // 是否消费触摸事件

            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                downX = me.getRawX();
                downY = me.getRawY();
                touchUp = false;

                long eventTime = me.getEventTime(); // 获取当前事件时间

                // 第一次点击时，初始化 lastDownTime 为当前时间
                if (lastDownTime == 0) {
                    lastDownTime = eventTime;
                }

                // 遍历所有子窗口，查找点击区域包含的第一个可见窗口
                if (playWindow != null && playWindow.getPageHandle() != null) {

                    // Scans keys 0..visiblePages*windowsPerPage-1. Example: 1 visible page of 4
                    // windows scans keys 0–3.
                    int num = playWindow.getPageHandle().getVisiblePages() * playWindow.getPageHandle().getWindowsPerPage();
                    boolean found = false;
                    for (int i = 0 ; i < num; i++) {
                        CellWindow cell = cellWin.get(i);
                        if (cell != null) {
                            Rect hitRect = new Rect();
                            cell.getHitRect(hitRect);
                            // me.getX/getY are in this view's coordinates, and getHitRect gives
                            // the cell's bounds in the same parent coordinates; only the first
                            // visible cell containing the point counts.
                            if (hitRect.contains((int) me.getX(), (int) me.getY()) && !found
                                    && cell.getVisibility() == View.VISIBLE) {
                                found = true;

                                // currentCell holds a window index; getWindowCell turns it into a
                                // cell position so it can be compared with the touched cell's
                                // position.
                                int focusIndex = playWindow.getPageHandle().pageManager.currentCell;
                                int winCell = playWindow.getPageHandle().getWindowCell(focusIndex);
                                // Touching a different cell selects it immediately; the previously
                                // focused window index is passed along as the tapped index.
                                if (cell.getPosition() != winCell) {
                                    selectCellAt(cell, focusIndex); // 选择单元窗口
                                } else {
                                    // Touching the selected cell re-highlights it unless its
                                    // toolbar is showing, drops any pending selection, and then
                                    // either treats the touch as a double tap or schedules
                                    // selection 400 ms later. Example: downs at 1000 ms and 1200
                                    // ms give a 200 ms gap, so the second down removes the first
                                    // one's message and schedules nothing.
                                    if (!cell.toolbarVisible) {
                                        cell.highlight();
                                    }
                                    if (handler.hasMessages(5))
                                        handler.removeMessages(5);
                                    // 检查是否在双击时间阈值内
                                    if (eventTime - lastDownTime < 300) {
                                        lastDownTime = eventTime;
                                        break;
                                    }
                                    Message msg = new Message();
                                    msg.what = 5;
                                    msg.obj = cell;
                                    msg.arg1 = winCell;
                                    handler.sendMessageDelayed(msg, 400);

                                }
                                // Keeps scanning so the remaining cells are unhighlighted; found
                                // is already true, so no later cell can match.
                                continue;
                            } else {
                                // Reached by every cell that was not hit, was hit after the first
                                // match, or is not visible.
                                cell.unhighlight();
                            }
                        }
                    }

                    // Stores this down for the next double-tap check; the break above skips this
                    // line but stores the time itself.
                    lastDownTime = eventTime;
                }

            } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
                float upX = me.getRawX() - downX;
                float upY = me.getRawY() - downY;
                // The squared distance is compared with 100, so the move must pass 10 px; disMode
                // is only a flag.
                float disMode = (upX * upX + upY * upY) > 100 ? 100 : 0;
                // 移动 10px 后取消双击检测
                if (disMode != 0) {
                    // 关键：取消双击判定，准备执行拖拽
                    if (handler.hasMessages(5))
                        handler.removeMessages(5);
                }
            } else if (me.getAction() == MotionEvent.ACTION_UP || me.getAction() == MotionEvent.ACTION_CANCEL) {
                // Lets a deferred selection run on its next 100 ms retry.
                touchUp = true;

            }

            if (playWindow != null && playWindow.getPageHandle() != null) {
                PageWindowController switches = (PageWindowController) playWindow.getEventHandle();
                // picked is the controller's selectedCell; while it is null, no drag handling runs
                // and the event goes to default dispatch.
                CellWindow picked = switches.selectedCell;
                if (picked != null) {
                    switches.playWindow.getPageHandle().toWindowIndex(picked.getPosition());
                    if (me.getAction() == MotionEvent.ACTION_MOVE) {
                        // 确定是否允许拖动
                        picked.checkCanDrag();
                        picked.findEntry();
                        PageController pageController = switches.playWindow.getPageHandle();
                        int windowIndexTouched = picked.getPosition();
                        float touchedX = me.getRawX();
                        float touchedY = me.getRawY();
                        PageManager pm = pageController.pageManager;
                        ZoomListener listener = pm.playerBridge;
                        // Uses the window index of the entry that owns the touched cell position;
                        // without an entry the position itself serves as the window index.
                        PageManager.WindowEntry ent = pm.findEntryByCell(windowIndexTouched);
                        if (ent != null) {
                            windowIndexTouched = ent.windowIndex;
                        }
                        // playerBridge is cast to PageWindowController, and the rest of this
                        // branch reaches the PlayWindow through it rather than through switches.
                        PageWindowController bridgeController = (PageWindowController) listener;
                        int windowCell = bridgeController.playWindow.getPageHandle().getWindowCell(windowIndexTouched);
                        CellWindow win = (CellWindow) bridgeController.playWindow.getPageWin().findWindowByPosition(windowCell);
                        boolean drag = false;
                        if (bridgeController.playWindow.getListener() != null) {
                            // The direction comes from the touch point relative to the cell's
                            // origin and its size; onCellSwipe returning true means the host
                            // handles the gesture.
                            Direction mTouchDirect = bridgeController.getTouchDirection(me.getX() - win.getX(), me.getY() - win.getY(), win.getWidth(), win.getHeight());
                            drag = bridgeController.playWindow.getListener().onCellSwipe(windowIndexTouched, mTouchDirect);
                        }
                        // Default dragging is also skipped while the manager is locked and
                        // saveStream is off.
                        if (drag || (bridgeController.playWindow.getPageHandle().pageManager.locked && !bridgeController.playWindow.getPageHandle().pageManager.saveStream)) {
                            // 业务层实现拖动，取消默认拖动
                        } else {
                            float x = me.getRawX();
                            float y = me.getRawY();
                            int index = switches.playWindow.getPageHandle().toWindowIndex(picked.getPosition());
                            // downCell and flingCell hold the last raw x and y, and lastPage and
                            // lastRow hold the finger's offset from the cell's top-left; -1 means
                            // the drag has not started. Example: cell left 200 and first move
                            // x=260 record lastPage 60; the next move at x=300 places the cell's
                            // left at 240.
                            if (switches.downCell != -1 && switches.flingCell != -1) {
                                int left = (int) x - switches.lastPage;
                                int top = (int) y - switches.lastRow;
                                // Moves the cell with layout() and leaves its LayoutParams
                                // unchanged; onLayout skips relayout while selectedCell is set, so
                                // this position holds during the drag.
                                picked.layout(left, top, picked.getWidth() + left, picked.getHeight() + top);
                                switches.downCell = (int) x;
                                switches.flingCell = (int) y;
                            } else {
                                switches.downCell = (int) x;
                                switches.flingCell = (int) y;
                                switches.lastPage = switches.downCell - picked.getLeft();
                                switches.lastRow = switches.flingCell - picked.getTop();
                            }
                            // When a delete-view listener exists and the selected window is
                            // active, anchorView is marked selected for as long as
                            // isAboveViewBottom holds for the finger's raw y.
                            if (switches.playWindow.getDeleteViewListener() != null) {
                                int selectedIndex = switches.playWindow.getSelectedWindowIndex();
                                if (switches.playWindow.isCellActive(selectedIndex)) {
                                    GestureSource gestureHelper = switches.playWindow.getDeleteViewListener();
                                    switches.playWindow.getDeleteView();
                                    int rawY = switches.flingCell;
                                    ScreenBoundsChecker boundsChecker = (ScreenBoundsChecker) gestureHelper;
                                    if (boundsChecker.anchorView != null && boundsChecker.anchorView.getVisibility() == View.VISIBLE) {
                                        boundsChecker.anchorView.setSelected(boundsChecker.isAboveViewBottom(rawY));
                                    }
                                }
                            }
                            if (switches.playWindow.getListener() != null) {
                                // Reports the dragged cell's window index with the finger's raw
                                // coordinates.
                                switches.playWindow.getListener().onCellMoving(index, switches.downCell, switches.flingCell);
                            }
                            Objects.requireNonNull(switches.playWindow.getPolicy());
                            // A handled drag step returns true and is not dispatched to the
                            // children.
                            consumed = true;
                        }
                    } else if (me.getAction() == MotionEvent.ACTION_UP || me.getAction() == MotionEvent.ACTION_CANCEL) {
                        // The release first resolves the touched cell and window index the same
                        // way MOVE does.
                        picked.checkCanDrag();
                        picked.findEntry();

                        PageController pageController = switches.playWindow.getPageHandle();
                        int windowIndexTouched = picked.getPosition();
                        float touchedX = me.getRawX();
                        float touchedY = me.getRawY();
                        PageManager pm = pageController.pageManager;
                        ZoomListener listener = pm.playerBridge;
                        PageManager.WindowEntry ent = pm.findEntryByCell(windowIndexTouched);
                        if (ent != null) {
                            windowIndexTouched = ent.windowIndex;
                        }
                        PageWindowController bridgeController = (PageWindowController) listener;
                        int windowCell = bridgeController.playWindow.getPageHandle().getWindowCell(windowIndexTouched);
                        CellWindow cellWindow = (CellWindow) bridgeController.playWindow.getPageWin().findWindowByPosition(windowCell);
                        boolean click = false;

                        // 处理点击事件
                        if (bridgeController.playWindow.getListener() != null) {
                            Direction direct = bridgeController.getTouchDirection(me.getX() - cellWindow.getX(), me.getY() - cellWindow.getY(), cellWindow.getWidth(), cellWindow.getHeight());
                            // canSwipe returning true means the host consumes the release.
                            click = bridgeController.playWindow.getListener().canSwipe(windowIndexTouched, direct);
                        }

                        if (click || (bridgeController.playWindow.getPageHandle().pageManager.locked && !bridgeController.playWindow.getPageHandle().pageManager.saveStream)) {
                            // 业务层消费点击事件
                        } else {
                            int windowIndex = bridgeController.playWindow.getPageHandle().toWindowIndex(cellWindow.getPosition());
                            // Drop onto the anchor: bool2 is true when anchorView is visible and
                            // the last recorded y is above its bottom. In either case the anchor
                            // is hidden and the overlay deselected; only a true result calls
                            // onPageSelected on the remove listener with the dragged window index.
                            if (bridgeController.playWindow.getDeleteViewListener() != null) {
                                int index = bridgeController.playWindow.getSelectedWindowIndex();
                                if (bridgeController.playWindow.isCellActive(index)) {
                                    boolean bool2;
                                    GestureSource gestureHelper = bridgeController.playWindow.getDeleteViewListener();
                                    bridgeController.playWindow.getDeleteView();
                                    int rawY = bridgeController.flingCell;
                                    ScreenBoundsChecker boundsChecker = (ScreenBoundsChecker) gestureHelper;
                                    if (boundsChecker.anchorView == null) {
                                        bool2 = false;
                                    } else {
                                        bool2 = boundsChecker.anchorView.getVisibility() == View.VISIBLE && boundsChecker.isAboveViewBottom(rawY);
                                        if (boundsChecker.anchorView != null) {
                                            boundsChecker.anchorView.setVisibility(View.GONE);
                                        }
                                        if (boundsChecker.overlayView != null) {
                                            boundsChecker.overlayView.setSelected(false);
                                        }
                                    }
                                    if (bool2) {
                                        if (bridgeController.playWindow.getRemoveWinListener() != null) {
                                            bridgeController.playWindow.getRemoveWinListener().onPageSelected(windowIndex);
                                        }
                                        Objects.requireNonNull((ScreenBoundsChecker) bridgeController.playWindow.getDeleteViewListener());
                                    }
                                }
                            }

                            // With no recorded movement (both -1) the release counts as a tap:
                            // selectedCell is cleared and onCellScale reports the raw point, and
                            // no snap back follows.
                            if (bridgeController.downCell == -1 && bridgeController.flingCell == -1 && bridgeController.playWindow.getListener() != null) {
                                bridgeController.selectedCell = null;
                                bridgeController.playWindow.getListener().onCellScale(windowIndex, touchedX, touchedY);
                            } else {
                                int swapIndex = -1;
                                if (bridgeController.playWindow.getListener() != null) {
                                    // onCellScale returning true means the host handled the drop.
                                    // Otherwise the first other visible cell that PolicyFactory
                                    // reports as overlapping, among keys
                                    // 0..getRealPageCellNumber()-1, is swapped with the dragged
                                    // cell.
                                    boolean dropped = bridgeController.playWindow.getListener().onCellScale(windowIndex, touchedX, touchedY);
                                    if (!dropped) {
                                        PageWindow window = bridgeController.playWindow.getPageWin();
                                        HashMap<Integer, CellWindow> array = window.getCellWin();
                                        for (int i = 0; i < window.getRealPageCellNumber(); i++) {
                                            CellWindow temp = array.get(i);
                                            if (temp != null && temp != cellWindow && temp.getVisibility() == View.VISIBLE &&
                                                    ((PolicyFactory) window.playWindow.getPolicy()).isOverlapping(temp, cellWindow)) {
                                                swapIndex = window.playWindow.getPageHandle().toWindowIndex(temp.getPosition());
                                                int fromIndex = temp.getPosition();
                                                PageController pageController1 = window.playWindow.getPageHandle();
                                                int toIndex = cellWindow.getPosition();
                                                PageManager mg = pageController1.pageManager;
                                                // from is the entry of the dragged cell's position
                                                // and to is the entry of the overlapped cell's
                                                // position; swapping their cellIndex values makes
                                                // the manager's cell-to-window mapping follow the
                                                // views.
                                                PageManager.WindowEntry from = mg.findEntryByCell(toIndex);
                                                PageManager.WindowEntry to = mg.findEntryByCell(fromIndex);
                                                if (from != null && to != null) {
                                                    int cellIndex = from.cellIndex;
                                                    from.cellIndex = to.cellIndex;
                                                    to.cellIndex = cellIndex;
                                                }

                                                CellWindow otherWindow = (CellWindow) window.findWindowByPosition(fromIndex);
                                                int index1 = cellWindow.getPosition();
                                                int index2 = otherWindow.getPosition();

                                                // Example: dragging the cell at position 1 onto
                                                // position 3 gives cellWin[3]=dragged,
                                                // cellWin[1]=other, positionMap {3→1, 1→3}, and
                                                // swapped positions. Message 0 then runs
                                                // updateLayout and updateBorder.
                                                window.cellWin.put(index2, cellWindow);
                                                window.cellWin.put(index1, otherWindow);
                                                window.positionMap.put(index2, index1);
                                                window.positionMap.put(index1, index2);
                                                cellWindow.setPosition(index2);
                                                otherWindow.setPosition(index1);
                                                window.layoutHandler.sendEmptyMessage(0);
                                                break;
                                            }
                                        }
                                        // swapIndex stays -1 when no cell overlapped.
                                        bridgeController.playWindow.getListener().onCellMoved(windowIndex, swapIndex);
                                    }
                                }
                                Objects.requireNonNull(bridgeController.playWindow.getPolicy());
                                // 使之回弹
                                int ff = cellWindow.getPosition();
                                Rect bounds = new Rect(0, 0, bridgeController.playWindow.getWidth(), bridgeController.playWindow.getHeight());

                                Rect end;
                                PageManager manager = bridgeController.playWindow.getPageHandle().pageManager;
                                int selected = manager.cellMode ? manager.focusIndex : -1;
                                PageManager.WindowEntry entry = bridgeController.playWindow.getPageHandle().pageManager.findEntryByCell(ff);
                                if (selected != (entry != null ? entry.windowIndex : ff)) {
                                    end = bridgeController.playWindow.getPageWin().getCellPosition().getCellRect(ff, bounds);
                                } else {
                                    Objects.requireNonNull(bridgeController.playWindow.getPageWin().getCellPosition());
                                    end = new Rect();
                                    end.set(bounds);
                                }
                                // Only a drop without a swap resizes the dragged cell here; after
                                // a swap the posted layout message places both cells.
                                if (end != null && swapIndex == -1) {
                                    LayoutParams params = (LayoutParams) cellWindow.getLayoutParams();
                                    if (params != null) {
                                        params.leftMargin = end.left;
                                        params.topMargin = end.top;
                                        params.rightMargin = -250;
                                        params.bottomMargin = -250;
                                        params.width = end.right - params.leftMargin;
                                        params.height = end.bottom - params.topMargin;
                                        cellWindow.setLayoutParams(params);
                                        cellWindow.requestLayout();
                                        cellWindow.layout(end.left, end.top, end.right, end.bottom);
                                    }
                                }
                                PlayWindow parentWindow = bridgeController.playWindow;
                                int measuredWidth = parentWindow.getMeasuredWidth();
                                int measuredHeight = parentWindow.getMeasuredHeight();
                                PageWindow pageWindow = parentWindow.pageWin;
                                int childCount = pageWindow.getChildCount();
                                // Every non-GONE CellWindow child is then placed directly:
                                // position modulo windowsPerPage gives its slot, and cell mode
                                // gives the full area. Example: position 5 with 4 per page lands
                                // in slot 1.
                                for (int i = 0; i < childCount; i++) {
                                    View child = pageWindow.getChildAt(i);
                                    if (child.getVisibility() != View.GONE && child instanceof CellWindow) {
                                        CellWindow cell = (CellWindow) child;
                                        Rect cellRect = new Rect(0, 0, measuredWidth, measuredHeight);
                                        int cellIndex = cell.getPosition() % pageWindow.playWindow.getPageHandle().pageManager.windowsPerPage;
                                        if (!pageWindow.playWindow.getPageHandle().pageManager.cellMode) {
                                            cellRect = pageWindow.cellPosition.getCellRect(cellIndex, cellRect);
                                        }
                                        cell.layout(cellRect.left, cellRect.top, cellRect.right, cellRect.bottom);
                                    }
                                }
                                PlayWindow owner = bridgeController.playWindow;
                                // The border follows the new selection, and all drag fields are
                                // reset so the next MOVE starts a fresh drag.
                                owner.pageWin.updateBorder(owner.getMeasuredWidth(), owner.getMeasuredHeight());
                                bridgeController.selectedCell = null;
                                bridgeController.downCell = -1;
                                bridgeController.flingCell = -1;
                                bridgeController.lastPage = -1;
                                bridgeController.lastRow = -1;
                            }
                        }

                        // A release not consumed by canSwipe, while unlocked and with
                        // firstPageFlag set, turns loopEnabled off.
                        if (!click && !pm.locked && pm.firstPageFlag && pm.loopEnabled) {
                            pm.loopEnabled = false;
                        }
                        // Cleared in every release branch, so onLayout resumes normal layout.
                        switches.selectedCell = null;
                        consumed = true;
                    }
                }

                if (consumed) {
                    return true;
                }
            }
        } else if (handler.hasMessages(5)) {
            handler.removeMessages(5);
        }

        // Whatever the children return, this view reports the event as handled, so it keeps
        // receiving the rest of the gesture.
        super.dispatchTouchEvent(me);
        return true;
    }
    
    /**
     * Event time of the previous ACTION_DOWN in the MotionEvent time base (milliseconds); 0 means
     * there was none.
     */
    public long lastDownTime = 0;

	
	// 创建布局参数
	public final LayoutParams createLayoutParams(@Nullable Rect position) {
        // A null rect gives 0×0 params. Otherwise the size is taken from the rect and the margins
        // from its top-left, with right and bottom margins at -250, the same value used by
        // applyWindowRect, animateWindowRect and the snap back. Example: rect (100,50,300,200)
        // gives 200×150 at margins 100,50.
        LayoutParams params;
        if (position == null) {
            params = new LayoutParams(0, 0);
        } else {
            params = new LayoutParams(position.right - position.left, position.bottom - position.top);
            params.leftMargin = position.left;
            params.topMargin = position.top;
            params.rightMargin = -250;
            params.bottomMargin = -250;
        }
        return params;
    }
	
	// 更新布局
	public static void updateLayout(PageWindow pageWin, int width, int height) {
        // With no page handle, or in grid mode, every cell of the current page is laid out; in
        // cell mode only the cell of the selected window is sized to the whole area, and the
        // others keep their params. layoutHandler calls this for messages 0 and 2.
        Rect position;
        PageController pageController = pageWin.playWindow.pageHandle;
        if (pageController == null || !pageController.pageManager.cellMode) {
            pageWin.layoutAllCells(width, height);
        } else {
            position = new Rect(0, 0, width, height);
            CellWindow cellWindow = (CellWindow) pageWin.findWindowByPosition(pageWin.playWindow.getPageHandle().getWindowCell(pageWin.getSelectedWindowIndex()));
            pageWin.applyWindowRect(cellWindow, position);
        }
    }

    // 替换同一范围内重复出现的单元窗口
    public final void ensureUniqueCells(int start, int end) {
        // For each key in [start, end), any later key in the range holding an equal CellWindow
        // receives a freshly bound cell at that key's position, and the original's window image is
        // hidden. The copy joins cellList, and when an entry exists for that cell its SDK play
        // window becomes the entry's player. The copy is not added as a child here; attachCells
        // does that. Example: keys 4 and 5 holding the same cell leave key 5 with a new cell at
        // position 5.
        for (; start < end; start++) {
            CellWindow window = cellWin.get(start);
            if (window != null) {
                for (int i = start + 1; i < end; i++) {
                    if (window.equals(cellWin.get(i))) {
                        CellWindow copy = new CellWindow(getContext());
                        copy.bind(playWindow.getCustomResource(), playWindow.getEventHandle(), playWindow.getPolicy(), i);
                        copy.setPosition(i);
                        window.getCellPlayWin().hideWindowImage();
                        cellWin.put(i, copy);
                        cellList.add(copy);
                        ZoomHelper playerComponent = playWindow.getPlayerComponent();
                        LCOpenSDK_PlayWindow lcPlayWindow = copy.getCellPlayWin().getLCPlayWindow();
                        PageManager pageManager = playerComponent.pageManager;
                        PageManager.WindowEntry entry = pageManager.findEntryByCell(i);
                        if (entry != null) {
                            lcPlayWindow.setWindowListener(new PlayEventForwarder(pageManager));
                            entry.player = lcPlayWindow;
                        }
                    }
                }
            }
        }
    }

    // 通过位置查找子窗口
    public Viewport findWindowByPosition(int position) {
        // Compares each cell's own position field rather than its key, and returns null when no
        // cell in keys 0..size-1 has that position.
        for (int i = 0; i < cellWin.size(); i++) {
            CellWindow window = cellWin.get(i);
            if (window != null && window.getPosition() == position) {
                return window;
            }
        }
        return null;
    }
    
    // 布局窗口
    public void relayout(int width, int height) {
        // Same choice between grid and cell mode as updateLayout, but guarded against a null
        // playWindow or handle; refreshCells runs in every case. layoutHandler calls this for
        // message 1.
        if (playWindow != null && playWindow.getPageHandle() != null) {
            if (!playWindow.getPageHandle().pageManager.cellMode) {
                layoutAllCells(width, height);
            } else {
                Rect position = new Rect(0, 0, width, height);
                CellWindow cellWindow = (CellWindow) findWindowByPosition(playWindow.getPageHandle().getWindowCell(getSelectedWindowIndex()));
                applyWindowRect(cellWindow, position);
            }
        }
        refreshCells();
    }

    // 刷新单元格
    public void refreshCells() {
        // Walks cellList, so copies added by ensureUniqueCells are refreshed too; the border is
        // then raised above the refreshed cells.
        for (int i = 0; i < cellList.size(); i++) {
            if (cellList.get(i) != null) {
                cellList.get(i).refreshState();
            }
        }
        if (border != null) {
            border.bringToFront();
        }
    }

    // 聚焦单元格
    public final void focusCell(CellWindow focusedCell, boolean animate) {
        // Among the keys of the visible pages, only focusedCell stays shown. It then fills the
        // PlayWindow's laid-out area, either through a 300 ms animation or at once.
        int windowsPerPage = playWindow.getPageHandle().getWindowsPerPage();
        int num = playWindow.getPageHandle().getVisiblePages() * windowsPerPage;
        for (int j = 0; j < num; j++) {
            CellWindow currentCell = cellWin.get(j);
            if (currentCell != null) {
                if (currentCell != focusedCell) {
                    currentCell.hide();
                } else {
                    currentCell.show();
                }
            }
        }

        Rect position = new Rect(0, 0, playWindow.getWidth(), playWindow.getHeight());

        if (animate) {
            animateWindowRect(focusedCell, position);
        } else {
            applyWindowRect(focusedCell, position);
        }
    }

    // 获取选中的窗口索引
    public int getSelectedWindowIndex() {
        // Returns a window index, not a cell position; 0 when there is no page handle.
        if (playWindow.getPageHandle() != null) {
            return playWindow.getPageHandle().pageManager.currentCell;
        } else {
            return 0;
        }
	}

    // 选择单元格
    public void selectCellAt(CellWindow focusedCell, int index) {
        // The cell's position is converted to a window index and stored as the current cell before
        // highlighting. The listener gets onCellTapped with the caller's index and onCellSelected
        // with the position, and the border is updated last so it reads the new current cell.
        int i = focusedCell.getPosition();
        int winIndex = playWindow.getPageHandle().toWindowIndex(i);
        playWindow.getPageHandle().pageManager.setCurrentCell(winIndex);
        setCellSelected(focusedCell);
        // 通知回调
        PageWindowController switchP = (PageWindowController) playWindow.getEventHandle();
        if (switchP.playWindow.getListener() != null) {
            switchP.playWindow.getListener().onCellTapped(index);
            switchP.playWindow.getListener().onCellSelected(i);
        }
        
        updateBorder(playWindow.getMeasuredWidth(), playWindow.getMeasuredHeight());
    }

    /**
     * Updates the border around the currently selected cell
     * @param width PageWindow internal width
     * @param height PageWindow internal height
     */
    public void updateBorder(int width, int height) {
        // The selected window index is mapped to its cell position, and the border takes that
        // position's TileLayout rectangle; in cell mode the border is kept INVISIBLE but still
        // repositioned.
        if (border == null) return;
        Rect position = new Rect(0, 0, width, height);
        int cellIndex = playWindow.getPageHandle().getWindowCell(getSelectedWindowIndex());
        Rect cellRect = cellPosition.getCellRect(cellIndex, position);
        // 布局边框
        LayoutParams borderParams = createLayoutParams(cellRect);
        border.setLayoutParams(borderParams);
        border.setVisibility(playWindow.getPageHandle().pageManager.cellMode ? View.INVISIBLE : View.VISIBLE);
        border.bringToFront();
    }

    /**
     * Returns the real number of cells considering the visible pages
     * @return the real number of cells on the current page
     */
    public int getRealPageCellNumber() {
        // Counts over all visible pages, not just the current one. Example: 2 visible pages of 4
        // windows give 8.
        int divIndex = playWindow.getPageHandle().getWindowsPerPage();
        divIndex = playWindow.getPageHandle().getVisiblePages() * divIndex;
        return divIndex;
    }

    /**
     * Returns the number of cell windows
     * @return the cell window number
     */
    public int getCellWindowNumber() {
        return cellWindowNumber;
    }

    /**
     * Returns a map containing all PageWindow's available CellWindows
     * @return the HashMap
     */
    public HashMap<Integer, CellWindow> getCellWin() {
        return cellWin;
    }

    /**
     * Returns the TileLayout used to compute the cell bounds
     * @return the current page TileLayout instance
     */
    public TileLayout getCellPosition() {
        return cellPosition;
    }

    /**
     * Sets the selected cell window
     * @param cellWindow the selected cell window
     */
    public void setCellSelected(CellWindow cellWindow) {
        // In cell mode only the given cell is highlighted and the others keep their state; in grid
        // mode it is highlighted and every other cell among the visible keys is unhighlighted.
        if (playWindow.getPageHandle().pageManager.cellMode) {
            cellWindow.highlight();
        } else {
            int cellNumber = getRealPageCellNumber();
            for (int i = 0; i < cellNumber; i++) {
                CellWindow cell = cellWin.get(i);
                if (cell != null) {
                    if (cell == cellWindow) {
                        cell.highlight();
                    } else {
                        cell.unhighlight();
                    }
                }
            }
        }
    }

    /**
     * Sets whether or not the toolbar will be visible for all cell windows
     * @param visibility View.VISIBLE or View.INVISIBLE
     */
    public void setAllCellToolbarVisible(int visibility) {
        // Covers keys 0..size-1; cells without a toolbar are skipped.
        for (int i = 0; i < cellWin.size(); i++) {
            CellWindow cellWindow = cellWin.get(i);
            if (cellWindow != null && cellWindow.getToolBar() != null) {
                cellWindow.getToolBar().setVisibility(visibility);
            }
            
        }
    }

    /**
     * Sets the PageWindow border color.
     * @param cellWindowBorderColor Int formatted color
     */
    public void setCellWindowBorderColor(@ColorInt int cellWindowBorderColor) {
        // Does nothing before setup has created the border.
        if (border != null) {
            border.setColorID(cellWindowBorderColor);
        }
    }
    
    /**
     * Sets the PageWindow border width.
     * @param width border width
     */
    public void setCellWindowBorderWidth(int width) {
        // Does nothing before setup has created the border.
        if (border != null) {
            border.setWidth(width);
        }
    }

    /**
     * Lays out all cells unless a single cell is expanded.
     */
    public final void layoutIfNotFull() {
        // Grid mode only. It uses the PlayWindow's laid-out width and height, which are 0 before
        // its first layout.
        if (!playWindow.getPageHandle().pageManager.cellMode) {
            int width = playWindow.getWidth();
            int height = playWindow.getHeight();
            layoutAllCells(width, height);
        }
    }

    /**
     * Attach the cell windows of the current page to the PageWindow
     * @param array cell windows keyed by position
     */
    public final void attachCells(HashMap<Integer, CellWindow> array) {
        // First removes any attached cellList members among the first min(cellList, array)
        // entries. It then attaches the keys of the current page, [page*n, (page+1)*n): it sets
        // each cell's SDK index from positionMap, gives it params for slot i%n, shows it, and adds
        // it if it is detached. Example: page 1 with 4 cells covers keys 4–7 in slots 0–3.
        int width = playWindow.getMeasuredWidth();
        int height = playWindow.getMeasuredHeight();
        Rect position = new Rect(0, 0, width, height);
        for (int i = 0; i < Math.min(cellList.size(), array.size()); i++) {
            if (cellList.get(i).getParent() != null) {
                removeView(cellList.get(i));
            }
        }

        for (int i = playWindow.getCurrentPage() * playWindow.getPageCellNumber();
                i < (playWindow.getCurrentPage() + 1) * playWindow.getPageCellNumber(); i++) {
            CellWindow cellWindow = array.get(i);
            if (cellWindow != null) {
                Integer cellIndex = positionMap.get(i);
                if (cellIndex == null) {
                    cellIndex = i;
                }
                cellWindow.getCellPlayWin().getLCPlayWindow().setIndex(cellIndex);
                // The cell's player is handed to the window entry of its cell, as for the copies in
                // ensureUniqueCells, so page changes stop and restart it and its events reach the
                // listener.
                PageManager pageManager = playWindow.getPlayerComponent().pageManager;
                PageManager.WindowEntry entry = pageManager.findEntryByCell(i);
                // Binds only an entry that has no player yet, so an existing binding is kept here,
                // whereas ensureUniqueCells overwrites it.
                if (entry != null && entry.player == null) {
                    entry.player = cellWindow.getCellPlayWin().getLCPlayWindow();
                    entry.player.setWindowListener(new PlayEventForwarder(pageManager));
                }
                LayoutParams cellWinLayoutParams = createLayoutParams(cellPosition.getCellRect(i % playWindow.getPageCellNumber(), position));
                cellWindow.setLayoutParams(cellWinLayoutParams);
                cellWindow.show();
                if (cellWindow.getParent() == null) {
                    addView(cellWindow);
                }
            }
        }
	}

    /**
     * Layout all cells considering the layout mode
     * @param w PageWindow width
     * @param h PageWindow height
     */
    public final void layoutAllCells(int w, int h) {
        // Returns early when there is no page handle yet.
        if (playWindow.getPageHandle() == null) {
            // Window not yet initialized, Layout is invalid
            return;
        }
        Rect position = new Rect(0, 0, w, h);
        int cellIndexMin, cellIndexMax;
        int currentPage = playWindow.getPageHandle().getCurrentPage();
        int windowsPerPage = playWindow.getPageHandle().getWindowsPerPage();
        // Lays out keys [page*windowsPerPage, (page+1)*windowsPerPage). A null rectangle from
        // TileLayout skips that cell.
        cellIndexMin = currentPage * windowsPerPage;
        cellIndexMax = (currentPage + 1) * windowsPerPage;
        for (int i = cellIndexMin; i < cellIndexMax; i++) {
            CellWindow cell = cellWin.get(i);
            if (cell != null) {
                Rect cellPos = cellPosition.getCellRect(i % windowsPerPage, position);
                if (cellPos != null) {
                    // applyWindowRect only updates params and the open view's size; the cell
                    // actually moves on the next layout pass. Example: page 2 with 4 per page lays
                    // out keys 8–11 in slots 0–3.
                    applyWindowRect(cell, cellPos);
                }
            }
        }
    }

    /**
     * Atually changes the specified CellWindow layout parameters.
     * Note: cell window parameter is assumed non null
     * @param cellWindow Instance of a CellWindow
     * @param rect Rect to define position and size
     */
    public final void applyWindowRect(CellWindow cellWindow, @NonNull Rect rect) {
        // Reuses the cell's existing params object, so fields not set here are kept. Width and
        // height are derived from the rect's right and bottom minus its left and top margins, and
        // the play window's open view is resized to match.
        LayoutParams lp = (LayoutParams) cellWindow.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(0, 0);
        }
        lp.leftMargin = rect.left;
        lp.topMargin = rect.top;
        lp.rightMargin = -250;
        lp.bottomMargin = -250;
        lp.width = rect.right - lp.leftMargin;
        lp.height = rect.bottom - lp.topMargin;
        cellWindow.setLayoutParams(lp);
        CellPlayWindow cellPlayWin = cellWindow.getCellPlayWin();
        if (cellPlayWin != null) {
            cellPlayWin.sizeOpenView(lp.width, lp.height);
        }
    }

    /**
     * Creates a "zooming" movement animation for expanding and shrinking cell windows
     * @param cellWindow Instance of a CellWindow
     * @param rect Rect defining bounds
     */
    public final void animateWindowRect(CellWindow cellWindow, @NonNull Rect rect) {
        // Captures the starting params and animates a fraction from 0 to 1 over 300 ms, moving
        // each field linearly toward the target; ofInt(0, 100) only supplies the timing. Right and
        // bottom margins head toward -250. Example: at half time a width going from 400 to 800 is
        // 600.
        LayoutParams layoutParams = (LayoutParams) cellWindow.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(0, 0);
        }
        int w = layoutParams.width;
        int h = layoutParams.height;
        int left = layoutParams.leftMargin;
        int top = layoutParams.topMargin;
        int right = layoutParams.rightMargin;
        int bottom = layoutParams.bottomMargin;
        int leftDelta = rect.left - left;
        int topDelta = rect.top - top;
        int rightDelta = -250 - right;
        int widthDelta = rect.right - rect.left - w;
        int heightDelta = rect.bottom - rect.top - h;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100).setDuration(300);
        int bottomDelta = -250 - bottom;
        LayoutParams lp = layoutParams;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                lp.width = (int) (widthDelta * fraction + w);
                lp.height = (int) (heightDelta * fraction + h);
                lp.leftMargin = (int) (leftDelta * fraction + left);
                lp.topMargin = (int) (topDelta * fraction + top);
                lp.rightMargin = (int) (rightDelta * fraction + right);
                lp.bottomMargin = (int) (fraction * bottomDelta + bottom);
                cellWindow.setLayoutParams(lp);
            }
        });
        valueAnimator.start();
        // Update the size of the playing view
        CellPlayWindow cellPlayWin = cellWindow.getCellPlayWin();
        if (cellPlayWin != null) {
            // sizeOpenView gets the values lp holds when start() returns; the animation frames
            // after that don't call it.
            cellPlayWin.sizeOpenView(layoutParams.width, layoutParams.height);
        }
    }

    /**
     * Sets a CellWindow to a relative size of the PageWindow
     * @param cellWindow Instance of a CellWindow
     */
    public void setWindowRelative(CellWindow cellWindow) {
        // Uses TileLayout's rectangle for index 1 within the PlayWindow's laid-out area.
        Rect position = new Rect(0, 0, playWindow.getWidth(), playWindow.getHeight());
        LayoutParams cellWinLayoutParams = createLayoutParams(cellPosition.getCellRect(1, position));
        cellWindow.setLayoutParams(cellWinLayoutParams);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (isInEditMode()) {
            return;
        }

        if (!laidOut) {
            laidOut = true;
            int width = playWindow.getMeasuredWidth();
            int height = playWindow.getMeasuredHeight();
            attachCells(cellWin);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    child.requestLayout();
                    int childLeft, childTop, childRight, childBottom;
                    childLeft = params.leftMargin;
                    childTop = params.topMargin;
                    int widthDiv;
                    int heightDiv;
                    // 1 gives the full size, 4 half, 6 or 9 a third, 16 a quarter, and any other
                    // value 0×0. Example: 800×600 with 4 per page gives 400×300. The border
                    // receives the same size until message 0 places it.
                    switch (playWindow.getPageHandle().pageManager.windowsPerPage) {
                        case 1:
                            widthDiv = width;
                            heightDiv = height;
                            break;
                        case 4:
                            widthDiv = width / 2;
                            heightDiv = height / 2;
                            break;
                        case 6:
                        case 9:
                            widthDiv = width / 3;
                            heightDiv = height / 3;
                            break;
                        case 16:
                            widthDiv = width / 4;
                            heightDiv = height / 4;
                            break;
                        default:
                            widthDiv = 0;
                            heightDiv = 0;
                            break;
                    }
                    childRight = childLeft + widthDiv;
                    childBottom = params.topMargin + heightDiv;
                    child.layout(childLeft, childTop, childRight, childBottom);
                }
            }
            layoutHandler.sendEmptyMessage(0);
        } else {
            // 拖动单元格时不重新布局
            if (((PageWindowController) playWindow.getEventHandle()).selectedCell != null) {
                return;
            }
            super.onLayout(changed, left, top, right, bottom);
        }

        PageWindowController playWindowController = (PageWindowController) playWindow.getEventHandle();
        // isBusy: reports onPageChanged with lastIndex and savedPage, then, for each cell of
        // savedPage whose window is not lastIndex, stops recording and either pauses or stops the
        // player. Example: savedPage 2 with 4 per page covers cells 8–11. The controller's
        // switchPage then runs with mode 1 and the flag is cleared.
        if (playWindowController.isBusy) {
            // Paused event
            if (playWindowController.playWindow.getListener() != null) {
                playWindowController.playWindow.getListener().onPageChanged(playWindowController.lastIndex,
                        playWindowController.savedPage,
                        playWindowController.playWindow.getPageHandle().pageManager.windowsPerPage);
            }
            ZoomHelper main = playWindowController.playWindow.getPlayerComponent();
            int lastIndex = playWindowController.lastIndex;
            int savedPage = playWindowController.savedPage;
            int windowsPerPage = playWindowController.playWindow.getPageHandle().pageManager.windowsPerPage;
            PageManager pageManager = main.pageManager;
            Objects.requireNonNull(pageManager);
            int firstCell = savedPage * windowsPerPage;
            for (int cellIndex = firstCell; cellIndex < windowsPerPage + firstCell; cellIndex++) {
                int windowIndex = pageManager.getWindowIndex(cellIndex);
                if (windowIndex != lastIndex) {
                    PageManager.WindowEntry windowEntry = pageManager.getWindowEntry(windowIndex);
                    // Windows with an empty URL, or a URL equal to Gson's JsonNull text "null",
                    // are left alone.
                    if (windowEntry != null && windowEntry.player != null && !TextUtils.isEmpty(pageManager.getWindowUrl(windowIndex)) && !JsonNull.INSTANCE.toString().equals(pageManager.getWindowUrl(windowIndex))) {
                        if (windowEntry.player.isRecording()) {
                            windowEntry.player.stopRecord();
                        }
                        // URLs containing "PBCamera" or "PbCamera" are paused instead of stopped,
                        // and the isAnimating branch resumes them instead of replaying them.
                        if (pageManager.getWindowUrl(windowIndex).contains("PBCamera") || pageManager.getWindowUrl(windowIndex).contains("PbCamera")) {
                            windowEntry.player.pause();
                        } else {
                            pageManager.stopWindow(windowIndex, windowEntry.player);
                        }
                    }
                }
            }

            // SWITCH PAGE
            playWindowController.switchPage(playWindowController.playWindow.getPageHandle().getCurrentPage(), playWindowController.savedPage, playWindowController.lastIndex, 1);
            playWindowController.isBusy = false;
        } else if (playWindowController.isAnimating) {
            // Switched event
            if (playWindowController.playWindow.getListener() != null) {
                // isAnimating: reports onPageSwitched, then, for each cell of the current page
                // whose window is not lastIndex, resumes it or restarts playback and notifies the
                // bridge of the selection. Afterwards lastIndex's cell position goes to the
                // controller's switchPage with mode 2 and the flag is cleared.
                playWindowController.playWindow.getListener().onPageSwitched(playWindowController.lastIndex,
                        playWindowController.playWindow.getPageHandle().getCurrentPage(),
                                    playWindowController.playWindow.getPageHandle().pageManager.windowsPerPage);
            }
            ZoomHelper component = playWindowController.playWindow.getPlayerComponent();
            int lastIndex = playWindowController.lastIndex;
            int currentPage = playWindowController.playWindow.getPageHandle().getCurrentPage();
            int windowsPerPage = playWindowController.playWindow.getPageHandle().pageManager.windowsPerPage;
            PageManager pageManager = component.pageManager;
            Objects.requireNonNull(pageManager);
            int firstCell = currentPage * windowsPerPage;
            int cellIndex = firstCell;
            while (cellIndex < windowsPerPage + firstCell) {
                int windowIndex = pageManager.getWindowIndex(cellIndex);
                if (windowIndex != lastIndex) {
                    PageManager.WindowEntry windowEntry = pageManager.getWindowEntry(windowIndex);
                    if (windowEntry != null && windowEntry.player != null && !TextUtils.isEmpty(pageManager.getWindowUrl(windowIndex)) && !JsonNull.INSTANCE.toString().equals(pageManager.getWindowUrl(windowIndex))) {
                        if (pageManager.getWindowUrl(windowIndex).contains("PBCamera") || pageManager.getWindowUrl(windowIndex).contains("PbCamera")) {
                            windowEntry.player.resume();
                        } else {
                            // Replays the entry's player with a null second argument, then tells
                            // the bridge controller that this window is selected.
                            pageManager.play(windowEntry.player, null);
                            Objects.requireNonNull(pageManager.windows.get(Integer.valueOf(windowIndex)));
                            if (!TextUtils.isEmpty(null)) {
                                LCOpenSDK_PlayWindow player = windowEntry.player;
                                StringUtil.playBrotherVideo(pageManager.windows.get(windowIndex), player, windowIndex, null, pageManager, windowIndex);
                            }

                            ZoomListener bridge = pageManager.playerBridge;
                            if (bridge != null) {
                                ((PageWindowController) bridge).notifyCellSelected(windowIndex);
                            }
                        }
                    }
                }
                cellIndex++;
            }
            
            int cell = playWindowController.playWindow.getPageHandle().getWindowCell(playWindowController.lastIndex);
            playWindowController.switchPage(playWindowController.playWindow.getPageHandle().getCurrentPage(), cell, playWindowController.lastIndex, 2);
            playWindowController.isAnimating = false;
        }
    }

    /**
     * Switches the currently visible cell windows map
     * @param newLayout New layout mode
     * @param page New page index
     * @param currentLayout Previous layout mode
     * @param oldPageIndex Previous page index
     */
    public void switchPage(int newLayout, int page, int currentLayout, int oldPageIndex) {
        // Hide range is [currentLayout*oldPageIndex, +currentLayout) and show range is
        // [newLayout*page, +newLayout). Example: switchPage(4, 1, 4, 0) hides keys 0–3 and shows
        // keys 4–7. Duplicates in the show range are replaced first, so no cell instance appears
        // under two keys.
        int firstToHide = currentLayout * oldPageIndex;
        int lastToHide = currentLayout * oldPageIndex + currentLayout;
        int firstToShow = newLayout * page;
        int lastToShow = newLayout * page + newLayout;
        ensureUniqueCells(firstToShow, lastToShow);   // Replace duplicated cells
        
        // Same layout: each old cell is reset, hidden, set GONE and removed; its image is hidden
        // only when its entry is ready, or when no entry exists.
        if (newLayout == currentLayout) {
            for (int i = firstToHide; i < lastToHide; i++) {
                CellWindow window = cellWin.get(i);
                if (window != null) {
                    window.reset();
                    window.hide();
                    window.setVisibility(View.GONE);
                    if (window.getParent() != null) {
                        removeView(window);
                    }
                    boolean ready = true;
                    PageManager.WindowEntry entry = playWindow.getPageHandle().pageManager.findEntryByCell(window.getPosition());
                    if (entry != null) {
                        ready = entry.ready;
                    }
                    if (ready) {
                        window.hideImage();
                    }
                }
            }
            // Each shown cell takes its key as position and params for slot i%newLayout. A paused
            // cell shows its playing view; otherwise it is reset, and a URL containing
            // "LCPBCamera" leaves only the refresh view visible.
            for (int i = firstToShow; i < lastToShow; i++) {
                CellWindow window = cellWin.get(i);
                if (window == null) {
                    continue;
                }
                window.setPosition(i);
                
                int width = playWindow.getMeasuredWidth();
                int height = playWindow.getMeasuredHeight();
                Rect position = new Rect(0, 0, width, height);
                window.setLayoutParams(createLayoutParams(cellPosition.getCellRect(i % newLayout, position)));
                
                if (playWindow.getPageHandle().isCellPaused(window.getPosition())) {
                    window.show();
                    window.showPlaying();
                } else {
                    window.hideImage();
                    window.reset();
                    String url = window.cameraInfo;
                    if (url != null && url.contains("LCPBCamera")) {
                        window.getCellPlayWin().refreshView.setVisibility(View.VISIBLE);
                        window.getCellPlayWin().refreshView.bringToFront();
                        window.getCellPlayWin().replayView.setVisibility(View.GONE);
                        window.getCellPlayWin().openView.setVisibility(View.INVISIBLE);

                        CellPlayWindow cellPlayWin = window.getCellPlayWin();
                        cellPlayWin.progressBar.setVisibility(View.GONE);
                        cellPlayWin.windowImage.setVisibility(View.GONE);
                        cellPlayWin.streamImage.setVisibility(View.GONE);
                    }
                }
                window.setVisibility(View.VISIBLE);
                if (window.getParent() == null) {
                    addView(window);
                }
            }
        } else if (newLayout > currentLayout) {
            // Larger layout: every key in the show range gets its position set, but keys already
            // in the old range keep their state. Example: switchPage(4, 0, 1, 0) keeps key 0 and
            // adds and prepares keys 1–3.
            for (int i = firstToShow; i < lastToShow; i++) {
                CellWindow window = (CellWindow) cellWin.get(i);
                if (window == null) {
                    continue;
                }
                window.setPosition(i);
                
                if (i >= firstToHide && i < lastToHide) {
                    continue;
                }
                window.setVisibility(View.VISIBLE);
                if (window.getParent() == null) {
                    addView(window);
                }
                if (playWindow.getPageHandle().isCellPaused(window.getPosition())) {
                    window.show();
                    window.showPlaying();
                } else {
                    window.hideImage();
                    window.reset();
                }
            }
        } else {
            // Smaller layout: old keys outside the new range are set GONE and removed; no params
            // are set for the new range here, since attachCells applies them.
            for (int i = firstToHide; i < lastToHide; i++) {
                if (i >= firstToShow && i < lastToShow) {
                    continue;
                }
                CellWindow window = cellWin.get(i);
                if (window != null) {
                    window.setVisibility(View.GONE);
                    if (window.getParent() != null) {
                        removeView(window);
                    }
                    if (playWindow.getPageHandle().isCellPaused(window.getPosition())) {
                        window.show();
                        window.showPlaying();
                    } else {
                        window.hideImage();
                        window.reset();
                    }
                }
            }
        }
        // Re-applies params for the current page and adds any detached cells; the page comes from
        // playWindow.getCurrentPage, not from the page argument.
        attachCells(cellWin);
    }

    /**
     * Synchronizes the border size with the updated CellWindow
     */
    public void syncBorder() {
        // Uses measured sizes, so calling it before the first measure places the border at 0×0.
        int width = playWindow.getMeasuredWidth();
        int height = playWindow.getMeasuredHeight();
        updateBorder(width, height);
    }

    // Re-initializes the visible custom views of every cell of this page
    public void refreshCustomViews() {
        // Runs only once the PlayWindow has a non-zero measured size. For each cell, a non-null
        // rectangle (full area in cell mode) lets init run on every visible custom view of that
        // cell's play window.
        if (playWindow != null && playWindow.getMeasuredWidth() > 0 && playWindow.getMeasuredHeight() > 0) {
            Rect position = null;
            Rect cellRect;
            position = new Rect(0, 0, playWindow.getMeasuredWidth(), playWindow.getMeasuredHeight());
            for (Map.Entry<Integer, CellWindow> entry : cellWin.entrySet()) {
                CellWindow cell = entry.getValue();
                if (!playWindow.getPageHandle().pageManager.cellMode) {
                    cellRect = cellPosition.getCellRect(cell.getPosition(), position);
                } else {
                    // In zoom mode windows have full size
                    cellRect = position;
                }
                if (cellRect != null) {
                    int width = playWindow.getMeasuredWidth();
                    int height = playWindow.getMeasuredHeight();
                    if (cell != null && cell.playWindow != null && cell.playWindow.window != null) {
                        for (Map.Entry<String, CustomBaseView> viewEntry : cell.playWindow.customViews.entrySet()) {
                            CustomBaseView view = viewEntry.getValue();
                            if (view != null && view.getVisibility() == View.VISIBLE) {
                                view.init();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies layout outside the current layout or touch pass; setup's first onLayout and the drop
     * swap post message 0 to it.
     */
    @SuppressLint("HandlerLeak")
    public final Handler layoutHandler = new Handler(){
        
        // what 0 runs updateLayout and what 1 runs relayout, both with measured sizes; what 2 runs
        // updateLayout with sizes from the Intent extras, defaulting to 0; any other code only
        // updates the border using getWidth and getHeight. The border is always repositioned last,
        // with the size just used.
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 布局边框
            int width = playWindow.getWidth();
            int height = playWindow.getHeight();
            // updateLayout
            if (msg.what == 0) {
                width = playWindow.getMeasuredWidth();
                height = playWindow.getMeasuredHeight();
                updateLayout(PageWindow.this, width, height);
            } else if (msg.what == 1) {
                width = playWindow.getMeasuredWidth();
                height = playWindow.getMeasuredHeight();
                relayout(width, height);
            } else if (msg.what == 2) {
                // The Intent only carries the two int extras "width" and "height".
                Intent i = (Intent) msg.obj;
                width = i.getIntExtra("width", 0);
                height = i.getIntExtra("height", 0);
                updateLayout(PageWindow.this, width, height);
            }
            updateBorder(width, height);
        }
    };

}

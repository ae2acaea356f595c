/*
 * A single cell of a multi-window video grid: a FrameLayout holding a CellPlayWindow for the video
 * surface and a CellWindowBar toolbar, plus fish-eye and sit-position coordinator overlays once
 * bind has built the cell. bind supplies the event sink, zoom source and policy provider that the
 * layout and touch code cast and read, so it must run before touch, zoom, fling, scroll or
 * long-press handling, all of which cast zoomSource to PageWindowController. Touch input flows
 * through dispatchTouchEvent. That method feeds a pinch tracker and a GestureDetector, and it uses
 * the handler to time a 450 ms long press that selects the cell and resolves its real window index
 * through the PageManager. Highlight state and toolbar placement follow the page controller, found
 * by walking up to the parent PageWindow and its PlayWindow.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import player.page.PageController;
import player.page.PageManager;
import app.window.gesture.GestureListener2;
import app.window.gesture.GestureSource;
import app.window.gesture.GestureTarget;
import app.window.gesture.Viewport;
import app.window.gesture.WindowEventSink;
import app.window.gesture.WindowListener;
import app.window.gesture.ZoomSource;
import app.window.policy.PageWindowController;
import app.window.policy.PolicyFactory;
import app.window.policy.PolicyProvider;
import app.window.widget.ToolbarStyle;
import app.view.util.ColorAttribute;
import app.view.util.PinchTracker;
import ui.overlay.ScreenBoundsChecker;

import com.android.dahua.dhplaycomponent.R;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CellWidowFishEyeCoordiater;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CellWindowSitPositionCoordiater;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CustomBaseView;

import java.util.Timer;

/**
  * 通道显示窗口
  *
  */
public class CellWindow extends FrameLayout implements GestureTarget, Viewport
{

  /**
   * Set by bind. placeToolbarBottom casts it to ToolbarStyle without a null check, so bottom
   * placement needs a non-null ToolbarStyle here. placeToolbarTop falls back to WRAP_CONTENT
   * height when it is null.
   */
  public WindowEventSink cusResource = null;

  /**
   * True from a highlight call until the next unhighlight call.
   */
  public boolean toolbarVisible = false;

  /**
   * onTouchEvent, dispatchZoom, handleFling, handleScroll and the handler's touch and long-press
   * paths cast this to PageWindowController, so a controller must be bound before those run.
   */
  public ZoomSource zoomSource = null;

  public CellWindowBar toolBar;

  public CellPlayWindow playWindow;

  /**
   * Cast to PolicyFactory wherever it is read. When it is null or isAutoPlay is true, the toolbar
   * goes at the top; otherwise it goes at the bottom.
   */
  public PolicyProvider policyProvider;

  public String cameraInfo;

  /**
   * Receives every event that reaches gesture handling in dispatchTouchEvent. A true result on a
   * down or pointer-down marks the whole gesture as consumed.
   */
  public PinchTracker pinchTracker;

  public CellWidowFishEyeCoordiater fishEyeCoordinater;

  public CellWindowSitPositionCoordiater sitPositionCoordinater;

  public GestureDetector gestureDetector;

  public GestureListener2 gestureListener;

  /**
   * Screen position and measured size cached by getWindowInfo; -1 means they have not been read
   * yet.
   */
  public float screenX = -1;

  public float screenY = -1;

  public int windowWidth = -1;

  public int windowHeight = -1;

  /**
   * While set, dispatchTouchEvent returns true and skips the long-press timer, the gesture
   * detector and child dispatch. An up or cancel clears it.
   */
  public boolean touchConsumed = false;

  // 所在位置索引
  public int position;

  // 类型
  public int viewType;

  /**
   * Raw screen coordinates of the down that scheduled the pending long press. Moves are measured
   * from this point, and longPress receives it.
   */
  public float downRawX;

  public float downRawY;

  /**
   * Leaves playWindow, toolBar and the gesture objects null, so the first bind call takes its
   * creation branch and builds them.
   */
  public CellWindow(Context context)
  {
    super(context);
  }

  /**
   * Runs while cusResource and policyProvider are still null, so the play window gets a null
   * resource and createToolBar puts the toolbar at the top with WRAP_CONTENT height. Here the
   * toolbar is added before the play window, and the gesture listener gets no policy provider.
   * Only bind's creation branch creates the two coordinator overlays.
   */
  public CellWindow(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs);
    zoomSource = null;
    setBackgroundColor(Color.GRAY);
    playWindow = new CellPlayWindow(getContext(), cusResource, this, defStyle);
    createToolBar(context);
    attachPlayWindow();
    pinchTracker = new PinchTracker(this);
    gestureListener = new GestureListener2(this, null);
    gestureDetector = new GestureDetector(gestureListener);
  }

  /**
   * Measured width and height are 0 before the first measure pass, so the cached size is real only
   * after the view has been measured.
   */
  private void getWindowInfo()
  {
    int[] location = new int[2];
    this.getLocationOnScreen(location);
    screenX = location[0];
    screenY = location[1];
    windowWidth = this.getMeasuredWidth();
    windowHeight = this.getMeasuredHeight();
  }

  public void setToolbarExInfo(String pnlNo)
  {
    this.toolBar.setToolbarExInfo(pnlNo);
  }

  /**
   * getPageHandle returns null when the parent is not a PageWindow inside a PlayWindow. The
   * NullPointerException that follows is caught here, and false is returned either way.
   */
  public boolean checkCanDrag()
  {
    try
    {
      this.getPageHandle().canSwitchByDrag(position);
    }
    catch (Exception e)
    {
      // the window may not be attached to a page yet
    }
    return false;
  }

  /**
   * Uses the same parent walk as checkCanDrag; the PageManager lookup is keyed by this cell's grid
   * position.
   */
  public boolean findEntry()
  {
    try
    {
      PageController pageHandle = this.getPageHandle();
      pageHandle.pageManager.findEntryByCell(position);
    }
    catch (Exception e)
    {
      // the window may not be attached to a page yet
    }
    return false;
  }

  /**
   * The casts require the parent to be a PageWindow whose parent is a PlayWindow. Any other parent
   * type throws ClassCastException instead of returning false.
   */
  public boolean checkCanPlayBackward()
  {
    FrameLayout parent = (PageWindow) this.getParent();
    if (parent == null)
    {
      return false;
    }
    PlayWindow parent1 = (PlayWindow) parent.getParent();
    if (parent1 != null)
    {
      PageController pageHandle = parent1.getPageHandle();
      if (pageHandle != null)
      {
        pageHandle.canPlayBackward(position);
      }
    }
    return false;
  }

  public boolean checkCanSwitchPage()
  {
    FrameLayout parent = (PageWindow) this.getParent();
    if (parent == null)
    {
      return false;
    }
    PlayWindow parent1 = (PlayWindow) parent.getParent();
    if (parent1 != null)
    {
      PageController pageHandle = parent1.getPageHandle();
      if (pageHandle != null)
      {
        pageHandle.canSwitchToPage(position);
      }
    }
    return false;
  }

  public CellPlayWindow getCellPlayWin()
  {
    return playWindow;
  }

  public WindowEventSink getCusResource()
  {
    return cusResource;
  }

  public CustomBaseView getCustomView()
  {
    if (playWindow != null)
    {
      return playWindow.getCustomView();
    }
    else
    {
      return null;
    }
  }

  public SurfaceView getDispalyView()
  {
    // Returns null while no play window exists, for example after the one-argument constructor and
    // before bind.
    return getCellPlayWin() == null ? null : getCellPlayWin().getSurfaceView();
  }

  public ZoomSource getEventHandle()
  {
    return zoomSource;
  }

  /**
   * Unlike getCustomView and getDispalyView, this getter and the view getters below dereference
   * the play window directly, so one must already exist.
   */
  public ImageView getOpenView()
  {
    return getCellPlayWin().getOpenView();
  }

  /**
   * Walks two levels up, first to the parent PageWindow and then to its PlayWindow, which supplies
   * the controller. Returns null if either level is missing.
   */
  public PageController getPageHandle()
  {
    FrameLayout parent = (PageWindow) this.getParent();
    if (parent == null)
    {
      return null;
    }
    PlayWindow parent1 = (PlayWindow) parent.getParent();
    if (parent1 == null)
    {
      return null;
    }
    else
    {
      PageController pageHandle = parent1.getPageHandle();
      return pageHandle;
    }
  }

  public int getPosition()
  {
    return position;
  }

  public View getProgressBar()
  {
    return playWindow.getProgressBar();
  }

  public ImageView getRefreshView()
  {
    return getCellPlayWin().getRefrshView();
  }

  public ImageView getReplayView()
  {
    return getCellPlayWin().getReplayView();
  }

  public RelativeLayout getToolBar()
  {
    return toolBar;
  }

  // 获取类型
  public int getViewType()
  {
    return viewType;
  }

  /**
   * Hides the surface container and its SurfaceView explicitly, in addition to the cell itself;
   * show reverses the container part.
   */
  public void hide()
  {
    this.setVisibility(View.GONE);
    if (playWindow != null)
    {
      playWindow.surfaceContainer.setVisibility(View.GONE);
      playWindow.surfaceContainer.surfaceView.setVisibility(View.GONE);
    }
  }

  public void hideImage()
  {
    if (playWindow == null)
    {
      return;
    }
    else
    {
      playWindow.hideWindowImage();
      return;
    }
  }

  /**
   * Does nothing unless both the play window and the toolbar exist. The toolbar background comes
   * from its ToolbarStyle: a non-zero focusResId is applied as a resource, and 0 falls back to
   * focusColor.
   */
  public void highlight()
  {
    CellWindowBar toolBar = this.toolBar;
    CellPlayWindow cellPlayWin = playWindow;

    if (cellPlayWin != null && toolBar != null)
    {
      toolbarVisible = true;
      playWindow.surfaceContainer.setVisibility(View.VISIBLE);
      playWindow.surfaceContainer.setVisibility();
      playWindow.surfaceContainer.highlighted = true;
      playWindow.surfaceContainer.updateBackground();
      if (this.toolBar.contentLayout != null)
      {
        ToolbarStyle toolbarStyle = (ToolbarStyle)this.toolBar.customResource;
        ColorAttribute colorAttribute = toolbarStyle.toolbarStyle;
        int focusResId = colorAttribute.focusResId;
        if (focusResId != 0)
        {
          int focusResId1 = colorAttribute.focusResId;
          this.toolBar.contentLayout.setBackgroundResource(focusResId1);

        }
        else
        {
          int focusColor = colorAttribute.focusColor;
          this.toolBar.contentLayout.setBackgroundColor(focusColor);
        }
      }
    }
  }

  /**
   * Highlights this cell when the page's current cell, mapped through getWindowCell, equals this
   * position; for example, if currentCell 2 maps to 5, only the window at position 5 is
   * highlighted. Once a parent exists, this assumes getPageHandle is non-null. Toolbar placement
   * is then reapplied with the same policy rule as createToolBar.
   */
  public void refreshState()
  {
    if (this.getParent() == null)
    {
      return;
    }
    else
    {

      PageController pageHandle = this.getPageHandle();
      int currentWindowIndex = pageHandle.pageManager.currentCell;
      pageHandle = this.getPageHandle();
      int index = pageHandle.getWindowCell(currentWindowIndex);
      if (index == position)
      {
        highlight();
      }
      else
      {
        unhighlight();
      }
      if (this.toolBar != null)
      {
        this.toolBar.refreshTitle();
        if ((policyProvider != null) && !((PolicyFactory) policyProvider).isAutoPlay())
        {
          this.placeToolbarBottom();
        }
        else
        {
          placeToolbarTop();
        }
      }
    }
  }

  /**
   * addView throws if playWindow already has a parent, so this runs once per play window. The
   * branch chooses TOP or BOTTOM gravity from the policy.
   */
  public void attachPlayWindow()
  {
    if ((policyProvider != null) && !((PolicyFactory) policyProvider).isAutoPlay())
    {
      FrameLayout.LayoutParams cellPlayLp = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);
      cellPlayLp.gravity = Gravity.TOP;
      playWindow.setLayoutParams(cellPlayLp);
    }
    else
    {
      FrameLayout.LayoutParams cellPlayLp = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT);
      cellPlayLp.gravity = Gravity.BOTTOM;
      playWindow.setLayoutParams(cellPlayLp);
    }

    // These full-size centered params are the ones the play window keeps, because addView replaces
    // any params set earlier.
    FrameLayout.LayoutParams cellPlayLp = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);
    cellPlayLp.gravity = Gravity.CENTER;

    addView(playWindow, cellPlayLp);
    playWindow.setupLayout();
  }

  /**
   * Gives the toolbar focus and highlights the cell; does nothing while the toolbar is null.
   */
  public void requestToolbarFocus()
  {
    RelativeLayout toolBar = this.toolBar;
    if (toolBar == null)
    {
      return;
    }
    else
    {
      this.toolBar.requestFocus();
      highlight();
      return;
    }
  }

  /**
   * Returns the play window's overlays to their idle layout, but only once it is initialized. The
   * open view is centered and sized to the play window's current size, the refresh, replay and
   * progress views are hidden and centered, and the open view is raised above its siblings.
   */
  public void reset()
  {
    CellPlayWindow playWindow = this.playWindow;
    if (playWindow != null && playWindow.initialized)
    {

      FrameLayout.LayoutParams cellPlayLp = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT);
      cellPlayLp.gravity = Gravity.CENTER;
      playWindow.surfaceContainer.setLayoutParams(cellPlayLp);
      playWindow.openView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      int width = playWindow.getWidth();
      int height = playWindow.getHeight();
      playWindow.sizeOpenView(width, height);
      playWindow.openView.setVisibility(View.VISIBLE);
      FrameLayout.LayoutParams OpenViewLp = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      OpenViewLp.gravity = Gravity.CENTER;
      playWindow.refreshView.setLayoutParams(OpenViewLp);
      playWindow.refreshView.setVisibility(View.GONE);
      playWindow.replayView.setLayoutParams(OpenViewLp);
      playWindow.replayView.setVisibility(View.GONE);
      playWindow.progressBar.setVisibility(View.GONE);
      playWindow.progressBar.setLayoutParams(OpenViewLp);


      playWindow.openView.bringToFront();
    }
    // Cancels each of the toolbar's three timers that is present and puts the three buttons back
    // to their normal images. The title is reloaded from the window mapped from this position, or
    // cleared when the cell has no page handle.
    CellWindowBar cellWindowBar = this.toolBar;
    if (cellWindowBar != null)
    {
      int i = 0;
      for (; i < 3; ++i)
      {
        Timer timer = cellWindowBar.timers[i];
        if (timer != null)
        {
          timer.cancel();
        }
      }
      cellWindowBar.firstButton.showNormalImage();
      cellWindowBar.secondButton.showNormalImage();
      cellWindowBar.thirdButton.showNormalImage();
      int cellPosition = cellWindowBar.cellWindow.getPosition();
      if (cellWindowBar.cellWindow.getPageHandle() != null)
      {
        PageController pageHandle1 = cellWindowBar.cellWindow.getPageHandle();
        int index = pageHandle1.toWindowIndex(cellPosition);
        String channelName = cellWindowBar.cellWindow.getPageHandle().getWindowUrlByCell(
            index);
        cellWindowBar.titleView.setText(channelName);
      }
      else
      {
        cellWindowBar.titleView.setText("");
      }
    }
  }

  public void setCameraInfo(String info)
  {
    this.cameraInfo = info;
    playWindow.setCameraInfo(info);
  }

  /**
   * Needs fishEyeCoordinater, which only bind's creation branch creates. bringToFront keeps the
   * overlay above the play window and the toolbar.
   */
  public void setCoordinateData(WinCoordinateInfo data)
  {
    fishEyeCoordinater.setCoordinateData(data);
    fishEyeCoordinater.bringToFront();
  }

  public void setFormat(int format)
  {
    CellPlayWindow cellPlayWindow = playWindow;
    if (cellPlayWindow != null)
    {
      cellPlayWindow.setFormat(format);
    }
  }

  public void setPosition(int position)
  {
    this.position = position;
  }

  public void setViewType(int viewType)
  {
    this.viewType = viewType;
  }

  public void setWindowImage(Bitmap bitmap)
  {
    getCellPlayWin().setWindowImage(bitmap);
  }

  public void show()
  {
    this.setVisibility(View.VISIBLE);
    if (playWindow != null)
    {
      playWindow.surfaceContainer.setVisibility(View.VISIBLE);
      playWindow.surfaceContainer.setVisibility();
    }
  }

  public void showPlaying()
  {
    CellPlayWindow cellPlayWin = playWindow;
    if (cellPlayWin == null)
    {
      return;
    }
    else
    {
      cellPlayWin.showPlayingView();
      return;
    }
  }

  public void unhighlight()
  {
    CellWindowBar toolBar = this.toolBar;
    CellPlayWindow playWin = playWindow;

    if (playWin != null && toolBar != null)
    {
      toolbarVisible = false;
      playWindow.surfaceContainer.highlighted = false;
      playWindow.surfaceContainer.updateBackground();
      if (this.toolBar.contentLayout != null)
      {
        ToolbarStyle toolbarStyle = (ToolbarStyle)this.toolBar.customResource;
        int resId = toolbarStyle.toolbarStyle.normalResId;
        if (resId != 0)
        {
          int normalResId = toolbarStyle.toolbarStyle.normalResId;
          this.toolBar.contentLayout.setBackgroundResource(normalResId);
        }
        else
        {
          int normalColor = toolbarStyle.toolbarStyle.normalColor;
          this.toolBar.contentLayout.setBackgroundColor(normalColor);
        }
      }
    }
  }

  /**
   * Layout params are chosen before addView, so the toolbar is added with its final top or bottom
   * placement.
   */
  public void createToolBar(Context context)
  {
    this.toolBar = new CellWindowBar(context, this);
    int id = R.id.public_toolbar_layout;
    toolBar.setId(id);
    if ((policyProvider != null) && !((PolicyFactory) policyProvider).isAutoPlay())
    {
      placeToolbarBottom();
    }
    else
    {
      placeToolbarTop();
    }
    addView(toolBar);
  }

  /**
   * The height is resolved from the style's resource id, with toolbarHeight as the default.
   */
  public void placeToolbarBottom()
  {
    ToolbarStyle toolbarStyle = (ToolbarStyle) cusResource;
    int id = toolbarStyle.toolbarHeightResId;
    int defHeight = toolbarStyle.toolbarHeight;
    int height = toolbarStyle.resolveInteger(id, defHeight);
    FrameLayout.LayoutParams toolbarLp = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, height);
    toolbarLp.gravity = Gravity.BOTTOM;
    toolBar.setLayoutParams(toolbarLp);
    toolBar.requestLayout();
  }

  /**
   * Uses WRAP_CONTENT height when no ToolbarStyle is bound, which is the case during the
   * three-argument constructor.
   */
  public void placeToolbarTop()
  {
    ToolbarStyle toolbarStyle = (ToolbarStyle)cusResource;
    int height = FrameLayout.LayoutParams.WRAP_CONTENT;
    if (toolbarStyle != null)
    {
      int id = toolbarStyle.toolbarHeightResId;
      int defHeight = toolbarStyle.toolbarHeight;
      height = toolbarStyle.resolveInteger(id, defHeight);
    }
    FrameLayout.LayoutParams toolbarLp = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, height);
    toolbarLp.gravity = Gravity.TOP;
    toolBar.setLayoutParams(toolbarLp);
    toolBar.requestLayout();
  }

  /**
   * The first call after the one-argument constructor builds the whole cell: play window, toolbar,
   * both overlays and a gesture listener that carries the policy provider. Later calls keep those
   * views and only swap the resource, rerun the play window layout, clear the fish-eye data and
   * reset the sit-position overlay. The background is set transparent in both cases.
   */
  public void bind(WindowEventSink eventSink, ZoomSource zoomSource, PolicyProvider policyProvider, int style)
  {
    this.cusResource = eventSink;
    this.zoomSource = zoomSource;
    this.policyProvider = policyProvider;
    setBackgroundColor(Color.TRANSPARENT);
    if (playWindow == null)
    {
      playWindow = new CellPlayWindow(getContext(), cusResource, this, style);
      // attachPlayWindow runs before createToolBar here, so the toolbar and then the two overlays
      // are added later and draw above the play window. policyProvider is already assigned, so
      // placement follows the policy.
      attachPlayWindow();
      createToolBar(getContext());
      fishEyeCoordinater = new CellWidowFishEyeCoordiater(getContext());
      addView(fishEyeCoordinater);
      sitPositionCoordinater = new CellWindowSitPositionCoordiater(getContext());
      addView(sitPositionCoordinater);
      pinchTracker = new PinchTracker(this);
      gestureListener = new GestureListener2(this, policyProvider);
      gestureDetector = new GestureDetector(gestureListener);
    }
    else
    {
      playWindow.cusResource = eventSink;
      playWindow.setupLayout();
      toolBar.setCustomResource(eventSink);
      fishEyeCoordinater.setCoordinateData(null);
      sitPositionCoordinater.reset();
      invalidate();
    }
  }

  /**
   * When the page handle exists and auto play is off, events go straight to the children with no
   * pinch, long-press or gesture handling. Otherwise, including when there is no page handle,
   * every path returns true, so this cell keeps the whole gesture.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    PageController pageHandle = this.getPageHandle();
    if (pageHandle != null)
    {
      pageHandle = this.getPageHandle();
      boolean autoPlay = pageHandle.pageManager.autoPlay;
      if (!autoPlay)
      {
        return super.dispatchTouchEvent(event);
      }
    }
    boolean onPinchEvent = pinchTracker.onPinchEvent(event);
    // A second finger cancels a long press that has not fired yet, so a pinch started within 450
    // ms does not also trigger it.
    if (event.getPointerCount() > 1 && handler.hasMessages(MSG_WIN_LONG_PRESS))
    {
      handler.removeMessages(MSG_WIN_LONG_PRESS);
    }
    int action = event.getAction();
    switch (action & MotionEvent.ACTION_MASK)
    {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
      {
        findEntry();
        if (onPinchEvent)
        {
          touchConsumed = true;
        }
        break;
      }
      case MotionEvent.ACTION_UP:
      {
        // The up that ends a consumed pinch clears the flag and is swallowed.
        if (touchConsumed)
        {
          touchConsumed = false;
          return true;
        }
        break;
      }
      case MotionEvent.ACTION_CANCEL:
      {
        touchConsumed = false;
        handler.removeMessages(MSG_WIN_LONG_PRESS);
        break;
      }
      default:
        break;
    }
    if (touchConsumed)
    {
      return true;
    }
    else
    {
      action = event.getAction();
      switch (action & MotionEvent.ACTION_MASK)
      {
        case MotionEvent.ACTION_DOWN:
        {
          // Only the first down schedules a long press, and only then are downRawX and downRawY
          // recorded. The touch message is handled later by handleTouchEvent on the handler's
          // thread.
          if (!handler.hasMessages(MSG_WIN_LONG_PRESS))
          {
            Message message = new Message();
            message.what = MSG_WIN_LONG_PRESS;
            checkCanDrag();
            findEntry();
            handler.sendMessageDelayed(message, 450);
            downRawX = event.getRawX();
            downRawY = event.getRawY();
          }
          Message msg = new Message();
          msg.what = MSG_WIN_TOUCH;
          msg.obj = event;
          handler.sendMessage(msg);
          break;
        }
        case MotionEvent.ACTION_UP:
        {
          if (handler.hasMessages(MSG_WIN_LONG_PRESS))
          {
            handler.removeMessages(MSG_WIN_LONG_PRESS);
          }
          break;
        }
        case MotionEvent.ACTION_MOVE:
        {
          float xTran = event.getRawX() - downRawX;
          float yTran = event.getRawY() - downRawY;
          // 手势移动误差
          int mMaxDiffMove = 300;
          // Compares the squared distance with 300, a radius of about 17.3 px. For example, a move
          // of (15, 10) gives 325 and cancels the long press, while (12, 12) gives 288 and keeps
          // it.
          if (xTran * xTran + yTran * yTran > mMaxDiffMove)
          {
            if (handler.hasMessages(MSG_WIN_LONG_PRESS))
            {
              this.checkCanDrag();
              handler.removeMessages(MSG_WIN_LONG_PRESS);
            }
          }
          break;
        }
        default:
          break;
      }

      if (gestureDetector != null)
      {
        gestureDetector.onTouchEvent(event);
      }
      // A single-finger up ends any fling with zero velocity, after the detector has seen the
      // event.
      if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1)
      {
        gestureListener.endFling(event, event, 0, 0);
      }
      // Children still receive every event here, but their result is ignored and true is returned.
      super.dispatchTouchEvent(event);
      return true;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Requires zoomSource to be a PageWindowController. The listener receives the window index
    // mapped from this position, not the grid position.
    PageWindowController winPageHandle = (PageWindowController) zoomSource;
    if (winPageHandle.playWindow.getListener() != null && winPageHandle.playWindow.getPageHandle() != null)
    {
      int pos = winPageHandle.playWindow.getPageHandle().toWindowIndex(getPosition());
      winPageHandle.playWindow.getListener().onCellTouch(pos, event);
    }

    return super.onTouchEvent(event);
  }

  @Override
  public void dispatchZoom(int zoomInOut)
  {
    PageWindowController pageWindowController = (PageWindowController) zoomSource;
    final ZoomType t;
    // A zoomInOut above 1 gives ZOOM_OUT and anything else gives ZOOM_IN; for example, 2 gives
    // ZOOM_OUT and 0 gives ZOOM_IN.
    if (zoomInOut > 1)
    {
      t = ZoomType.ZOOM_OUT;

    }
    else
    {
      t = ZoomType.ZOOM_IN;
    }
    if (pageWindowController.playWindow.getListener() != null)
    {
      pageWindowController.playWindow.getPageHandle().toWindowIndex(getPosition());
      pageWindowController.playWindow.getPageHandle().canSwitchToPage(getPosition());
      pageWindowController.playWindow.getPageHandle().canPlayBackward(getPosition());
      pageWindowController.playWindow.getPageHandle().canSwitchByDrag(getPosition());
    }
  }

  @Override
  public boolean handleFling(final MotionEvent e1, final MotionEvent e2, float velocityX, float velocityY,
                             Direction direct,
                             boolean isCornerScroll
  )
  {

    // Hands this cell and the detected direction to the controller's handler, whose result becomes
    // the consumed flag.
    PageWindowController pageWindowController = (PageWindowController) zoomSource;
    return pageWindowController.handler.onFling(this, e1, e2, velocityX, velocityY, direct);

  }

  @Override
  public boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY
      , Direction direction)
  {

    PageWindowController pageWinHandle = (PageWindowController) zoomSource;
    // Also passes the page manager's current cellMode, which needs the controller's page handle to
    // be non-null.
    return pageWinHandle.handler.onScroll(this, e1, e2, distanceX, distanceY, direction,
        pageWinHandle.playWindow.getPageHandle().pageManager.cellMode);

  }

  /**
   * Message codes for the handler below. They only need to be unique within this handler, not
   * shared with pageWin.handler.
   */
  private static final int MSG_WIN_LONG_PRESS = 6;
  private static final int MSG_WIN_TOUCH = 7;

  /**
   * Created with the no-argument constructor, so it is bound to the Looper of the thread that
   * constructed the view. Its messages run there after dispatchTouchEvent has returned.
   */
  public Handler handler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      switch (msg.what)
      {
        case MSG_WIN_LONG_PRESS:
        {
          // Reads downRawX and downRawY when the message runs, still in screen coordinates.
          PointF absPointF = new PointF(downRawX, downRawY);
          longPress(absPointF);
          break;
        }
        case MSG_WIN_TOUCH:
        {
          MotionEvent event = (MotionEvent) msg.obj;
          handleTouchEvent(event);
          break;
        }
        default:
          break;
      }
    }
  };




  public float lastX = 0;
  public float lastY = 0;

  /**
   * Requires the controller's page handle to be non-null whenever its play window exists.
   * checkCanDrag runs only when a listener is set.
   */
  private void handleTouchEvent(MotionEvent motionEvent)
  {
    PageWindowController winPageHandle = (PageWindowController) zoomSource;
    PlayWindow playWin = winPageHandle.playWindow;
    if (playWin != null)
    {
      playWin.getPageHandle().toWindowIndex(getPosition());
      if (winPageHandle.playWindow.getListener() != null)
      {
        checkCanDrag();
      }
    }
  }

  /**
   * Runs 450 ms after a first down unless a move past the threshold, an up, a cancel or a second
   * finger removed the message. If the listener's canSelectCell returns true for this window
   * index, nothing after that check runs.
   */
  private void longPress(PointF position)
  {

    PageWindowController winPageHandle = (PageWindowController) zoomSource;
    PageWindow pageWin = winPageHandle.playWindow.getPageWin();
    if (pageWin.handler.hasMessages(5))
    {
      pageWin.handler.removeMessages(5);
    }
    int index = winPageHandle.playWindow.getPageHandle().toWindowIndex(getPosition());
    // Assigned before the listener check, so the controller records this cell as selected on every
    // path.
    winPageHandle.selectedCell = this;
    // 如果有监听者是否自己处理长触
    if (winPageHandle.playWindow.getListener() != null)
    {
      checkCanDrag();
      findEntry();
      if (winPageHandle.playWindow.getListener().canSelectCell(index))
      {
        return;
      }
    }
    winPageHandle.playWindow.getPageWin().bringChildToFront(this);
    winPageHandle.playWindow.setCellSelected(this);

    PageController pageHandle = winPageHandle.playWindow.getPageHandle();
    final int selectedPosition = getPosition();
    PageManager pageManager = pageHandle.pageManager;
    PageWindowController controller = (PageWindowController) pageManager.playerBridge;
    // Takes the window index from the manager's entry for this cell when there is one, and
    // otherwise uses the grid position; for example, position 3 with no entry gives window 3. The
    // cell for that window is then raised and selected, and it may be a different CellWindow from
    // this one.
    PageManager.WindowEntry entry = pageManager.findEntryByCell(selectedPosition);
    // 实际窗口编号
    int windowIndex = (entry == null) ? selectedPosition : entry.windowIndex;
    int cellPosition = controller.playWindow.getPageHandle().getWindowCell(windowIndex);
    // 获取视频窗口视图
    CellWindow cellWindow = (CellWindow) controller.playWindow.getPageWin().findWindowByPosition(cellPosition);
    controller.playWindow.getPageWin().bringChildToFront(cellWindow);
    controller.playWindow.setCellSelected(cellWindow);
    WindowListener listener = controller.playWindow.getListener();

    boolean longTouch = false;

    if (listener != null && cellWindow != null)
    {
      // Converts the screen point into the cell's local space by subtracting its on-screen
      // position. The controller then picks a direction from where the point falls within the
      // cell's width and height.
      int[] cellLocation = new int[2];
      cellWindow.getLocationOnScreen(cellLocation);
      // For example, a point at screen (500, 320) in a cell whose top-left is at (400, 300)
      // becomes (100, 20).
      Direction dir = controller.getTouchDirection(position.x - cellLocation[0],
          position.y - cellLocation[1], cellWindow.getWidth(), cellWindow.getHeight());
      // A listener that accepts a page swipe in that direction marks the long press as handled,
      // which skips the release steps below.
      if (controller.playWindow.getListener().canPageSwipe(windowIndex, dir))
      {
        longTouch = true;
      }
    }

    // 未处理
    if (!longTouch)
    {
      PageManager currentManager = controller.playWindow.getPageHandle().pageManager;
      // Release runs when the manager is unlocked or saving a stream. A locked manager that is not
      // saving counts as handled instead.
      if (!currentManager.locked || currentManager.saveStream)
      {
        if (controller.playWindow.getDeleteViewListener() != null)
        {
          // When a delete-view listener exists and the selected window is active, its anchor view
          // is shown and its overlay view deselected. The listener must be a ScreenBoundsChecker
          // for the cast to succeed.
          int currentSelectedWin = controller.playWindow
              .getSelectedWindowIndex();
          if (controller.playWindow
              .isCellActive(currentSelectedWin))
          {
            GestureSource deleteViewListener = controller.playWindow
                .getDeleteViewListener();
            controller.playWindow.getDeleteView();
            ScreenBoundsChecker deleteViewHandler = (ScreenBoundsChecker) deleteViewListener;
            View deleteView = deleteViewHandler.anchorView;
            if (deleteView != null)
            {
              deleteView.setVisibility(View.VISIBLE);
            }
            View zoomView = deleteViewHandler.overlayView;
            if (zoomView != null)
            {
              zoomView.setSelected(false);
            }
          }
        }
        if (controller.playWindow.getListener() != null)
        {
          controller.playWindow
              .getListener().onCellReleased(windowIndex);
        }
      }
      else
      {
        longTouch = true;
      }
    }
    // On the first unhandled long press on the first page, while unlocked and not looping, looping
    // is turned on and the current cell moves to this cell's real window index, resolved the same
    // way as above.
    if (!longTouch && !pageManager.locked && pageManager.firstPageFlag && !pageManager.loopEnabled)
    {
      pageManager.loopEnabled = true;
      // 获取当前窗口实际通道位置
      PageManager.WindowEntry winEntry = pageManager.findEntryByCell(
          selectedPosition);
      int currentCellIndex = (winEntry == null) ? selectedPosition : winEntry.windowIndex;
      // 重置当前窗口索引
      pageManager.setCurrentCell(currentCellIndex);
    }
  }

  @Override
  public void setToolBar(RelativeLayout toolBar)
  {

  }
}

/*
 * Builds one player window cell: a FrameLayout that stacks a CellSurfaceView holding the SDK's
 * video surface beneath an open button, refresh and replay buttons, a progress view, a placeholder
 * image, edge and corner icons, and fill and cover overlays. The constructor only creates the
 * views. setupLayout must then be called to add them and style them through the ToolbarStyle
 * passed in as the event sink. Later calls to setupLayout only restore their idle layout and
 * visibility. Button taps go through dispatchControl to the page listener, and onMeasure can
 * reshape a stream image to the aspect ratio stored in the surface container.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.window.policy.PageWindowController;
import app.window.gesture.WindowEventSink;
import app.window.widget.ToolbarStyle;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;


import java.util.HashMap;
import java.util.Map;

/**
 * 窗口渲染
 */
public class CellPlayWindow extends FrameLayout {
    /**
     * Hold the size from the measure spec passed to measureChildWithMargins; onMeasure uses them
     * as the box that the stream is fitted into.
     */
    public int parentWidth;
    public int parentHeight;
    public final Handler handler = new Handler();
    public WindowEventSink cusResource;
    public CellWindow window;
    /**
     * Set by the first setupLayout call, so that children are added to this layout only once.
     */
    public boolean initialized = false;
    public int delayMillis = 500;
    public ImageView openView;
    public ImageView replayView;
    public ImageView refreshView;
    public ImageView coverView;
    public ImageView fillView;
    public ImageView windowImage;
    public View progressBar;
    public ImageView leftCenterView;
    public ImageView topLeftView;
    public ImageView bottomLeftView;
    public ImageView topRightView;
    public ImageView topRightCornerView;
    public ImageView bottomRightView;
    public ImageView topCenterView;
    public ImageView bottomCenterView;
    public CellSurfaceView surfaceContainer;
    public String cameraInfo;
    public Map<String, CustomBaseView> customViews = new HashMap<>();
    public boolean checked = false;
    /**
     * Added in the constructor, before setupLayout adds anything, so it is the bottom-most child;
     * it starts GONE and is sized by onMeasure.
     */
    public final ImageView streamImage;

    /**
     * The resource must be a ToolbarStyle, because it is cast to one here and in setupLayout,
     * sizeOpenView and the surface container.
     */
    public CellPlayWindow(Context context, WindowEventSink resource, CellWindow window, int windowIndex) {
        super(context);
        this.cusResource = resource;
        this.window = window;
        window.getEventHandle();
        coverView = new ImageView(getContext());
        fillView = new ImageView(getContext());
        leftCenterView = new ImageView(getContext());
        topLeftView = new ImageView(getContext());
        bottomLeftView = new ImageView(getContext());
        topRightView = new ImageView(getContext());
        topRightCornerView = new ImageView(getContext());
        bottomRightView = new ImageView(getContext());
        topCenterView = new ImageView(getContext());
        bottomCenterView = new ImageView(getContext());
        windowImage = new ImageView(getContext());
        refreshView = new ImageView(getContext());
        // Each of the three buttons reports its tap as a control type through dispatchControl.
        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchControl(ControlType.Control_Reflash);
            }
        });
        replayView = new ImageView(getContext());
        replayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchControl(ControlType.Control_Replay);
            }
        });
        openView = new ImageView(getContext());
        openView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchControl(ControlType.Control_Open);
            }
        });
        // cusResource must already be set at this point, because the container's constructor calls
        // reset, which reads the style through getCusResource.
        surfaceContainer = new CellSurfaceView(getContext(), this,windowIndex);
        ToolbarStyle style = (ToolbarStyle) this.cusResource;
        // A nonzero layout id for type 4 is inflated with no parent as a custom progress view; an
        // id of 0 falls back to a stock ProgressBar below.
        int layoutId = style.getResIdByType(4);
        View view = null;
        if (layoutId != 0) {
            view = LayoutInflater.from(style.context).inflate(layoutId, null);
        }
        progressBar = view;
        if (null == progressBar) {
            progressBar = new ProgressBar(getContext());
        }

        streamImage = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(streamImage, params);
        streamImage.setVisibility(GONE);
    }



    /**
     * The first call adds every child in a fixed order, which sets the stacking from the surface
     * at the bottom up to the cover view, and then lifts the open button above all of them. Later
     * calls add nothing; they only restore the surface params, the buttons and the progress view
     * to their idle state.
     */
    public void setupLayout() {
        if (!initialized) {
            initialized = true;
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            surfaceContainer.setLayoutParams(params);
            surfaceContainer.setVisibility(View.GONE);
            //主动开启按钮及配置样式
            openView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Uses the current size, so if this runs before the cell is laid out, width and height
            // are 0 and a valid scaling gives a 0 by 0 open button until sizeOpenView is called
            // again.
            sizeOpenView(getWidth(), getHeight());
            openView.setVisibility(VISIBLE);
            ((ToolbarStyle) cusResource).setBackgroundByType(2, openView);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // refreshView, replayView and progressBar share this one params object, so a later
            // change to it affects all three.
            refreshView.setLayoutParams(params);
            refreshView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(1, refreshView);
            replayView.setLayoutParams(params);
            replayView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(3, replayView);
            progressBar.setVisibility(GONE);
            progressBar.setLayoutParams(params);
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            // windowImage fills the cell and stretches its bitmap; it starts GONE, gets its bitmap
            // from setWindowImage and is hidden again by hideWindowImage.
            windowImage.setLayoutParams(params);
            windowImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ((ToolbarStyle) cusResource).setPlayWinBackground(windowImage);
            windowImage.setVisibility(View.GONE);
            //添加SurfaceView和Button
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            // Add order sets drawing order: each child added later is drawn over the earlier ones.
            addView(surfaceContainer, params);
            addView(progressBar);
            addView(openView);
            addView(replayView);
            addView(refreshView);
            addView(windowImage);
            ((ToolbarStyle) cusResource).setPlayWinBackground(this);
            //添加线框和撤离的图标
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Each icon is placed by its gravity at an edge or corner of the cell, starts GONE and
            // is only styled here.
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
            leftCenterView.setLayoutParams(params);
            leftCenterView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(9, leftCenterView);
            addView(leftCenterView);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            bottomCenterView.setLayoutParams(params);
            bottomCenterView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(16, bottomCenterView);
            addView(bottomCenterView);
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            // fillView and coverView span the whole cell; coverView is the last overlay added, so
            // only the open button draws above it.
            fillView.setLayoutParams(params);
            fillView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(7, fillView);
            addView(fillView);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START | Gravity.BOTTOM;
            bottomLeftView.setLayoutParams(params);
            bottomLeftView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(11, bottomLeftView);
            addView(bottomLeftView);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START | Gravity.TOP;
            topLeftView.setLayoutParams(params);
            topLeftView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(10, topLeftView);
            addView(topLeftView);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            topRightView.setLayoutParams(params);
            topRightView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(12, topRightView);
            addView(topRightView);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END | Gravity.TOP;
            topRightCornerView.setLayoutParams(params);
            topRightCornerView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(13, topRightCornerView);
            addView(topRightCornerView);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity =  Gravity.END | Gravity.BOTTOM;
            bottomRightView.setLayoutParams(params);
            bottomRightView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(14, bottomRightView);
            addView(bottomRightView);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            topCenterView.setLayoutParams(params);
            topCenterView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(15, topCenterView);
            addView(topCenterView);
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            coverView.setLayoutParams(params);
            coverView.setVisibility(View.GONE);
            ((ToolbarStyle) cusResource).setBackgroundByType(8, coverView);
            addView(coverView);
            // bringToFront moves the open button to the last child slot, so it draws over the
            // cover view and every icon.
            openView.bringToFront();
            // Leaves the container with no stream, an opaque surface background and no known
            // stream size.
            surfaceContainer.reset();
        } else {
            // On a repeat call the surface keeps its current visibility and only gets its params
            // back.
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            surfaceContainer.setLayoutParams(params);
            //配置按钮
            openView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            sizeOpenView(getWidth(), getHeight());
            openView.setVisibility(VISIBLE);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            refreshView.setLayoutParams(params);
            refreshView.setVisibility(View.GONE);
            replayView.setLayoutParams(params);
            replayView.setVisibility(View.GONE);
            progressBar.setVisibility(GONE);
            progressBar.setLayoutParams(params);
            //Open按钮置顶
            openView.bringToFront();
        }
        // A 1 pixel padding on each side insets every child from the cell's edge.
        setPadding(1, 1, 1, 1);
    }



    /**
     * With a scaling factor in (0, 1], the open button becomes a square whose side is the smaller
     * scaled dimension; for example, factor 0.3 on an 800 by 600 cell gives min(240, 180) = 180.
     * Any other factor, including 0, lets the button size to its image.
     */
    public void sizeOpenView(int w, int h) {
        double mul = ((ToolbarStyle)cusResource).openImageScaling;
        if (mul >  0.0 && mul <= 1.0) {
            int min = Math.min((int) (w * mul), (int) (h * mul));
            LayoutParams params = new LayoutParams(min, min);
            params.gravity = Gravity.CENTER;
            openView.setLayoutParams(params);
        } else {
            // Just size to content
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            openView.setLayoutParams(params);
        }
    }

    /**
     * 调用CustomEvent回调操作
     */
    public void dispatchControl(ControlType type) {
        // The page controller comes from the cell window's zoomSource, which must be a
        // PageWindowController; nothing is sent when no listener is set.
        CellWindow window = this.window;
        PageWindowController playWindow = (PageWindowController) window.zoomSource;
        if (playWindow.playWindow.getListener() != null) {
            // The cell's position is converted through the page handle into the index that the
            // listener receives.
            int page = playWindow.playWindow.getPageHandle().toWindowIndex(window.getPosition());
            playWindow.playWindow.getListener().onControlChanged(page, type);
        }
    }

    public void hideWindowImage() {
        // reset also clears streamReady and the stream size, so the next measure fills the whole
        // spec again.
        surfaceContainer.reset();
        windowImage.setVisibility(GONE);
    }

    public WindowEventSink getCusResource() {
        return cusResource;
    }

    /**
     * 计算设置的背景图的大小
     */
    public int getImageSize() {
        // One sixth of the shorter side; for example, a 1200 by 600 cell gives 100.
        return getHeight() > getWidth() ? getWidth() / 6 : getHeight() / 6;
    }

    /**
     * 获取LC播放窗口对象
     */
    public LCOpenSDK_PlayWindow getLCPlayWindow() {
        return surfaceContainer.getLCPlayWindow();
    }

    public ImageView getOpenView() {
        return openView;
    }

    public View getProgressBar() {
        return progressBar;
    }

    public ImageView getRefrshView() {
        return refreshView;
    }

    public ImageView getReplayView() {
        return replayView;
    }

    /**
     * 获得SurfaceView
     */
    public SurfaceView getSurfaceView() {
        return surfaceContainer == null ? null : surfaceContainer.getSurfaceView();
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // FrameLayout.onMeasure passes this cell's own specs here for each child it measures, so
        // after super.onMeasure these fields hold this cell's spec size.
        parentWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
        parentHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children normally first; the stream image is measured again only when
        // the surface container has keepAspect set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (surfaceContainer.keepAspect) {
            int streamWidth = surfaceContainer.getStreamWidth();
            int streamHeight = surfaceContainer.getStreamHeight();
            // -1 means the stream size is not known yet; in that case the image simply fills the
            // spec size.
            if (streamWidth != -1 && streamHeight != -1) {
                int width = parentWidth;
                int height = parentHeight;
                float IMAGE_RATIO = streamWidth * 1.0f / streamHeight;
                float SCREEN_RATIO = parentWidth * 1.0f / parentHeight;

                // A stream wider than the cell spans the full width with a reduced height, and any
                // other stream spans the full height. For example, 1920 by 1080 in 1000 by 1000
                // gives 1000 by 562, and 640 by 480 in 1600 by 900 gives 1200 by 900.
                if (IMAGE_RATIO > SCREEN_RATIO) {
                    width = parentWidth;
                    int calHeight = (int) (width / IMAGE_RATIO);
                    height = calHeight != height ? calHeight : height;
                } else {
                    height = parentHeight;
                    int calWidth = (int) (height * IMAGE_RATIO);
                    width = calWidth != width ? calWidth : width;
                }
                int measureWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int measureHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                streamImage.measure(measureWidth, measureHeight);
            } else {
                streamImage.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY)
                        , MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * 设置回放或直播信息
     */
    public void setCameraInfo(@NonNull String info) {
        this.cameraInfo = info;
    }

    /**
     * 设置播放画面展示格式
     */
    public void setFormat(int defaultFormat) {
        if (surfaceContainer != null) {
            surfaceContainer.setFormat(defaultFormat);
        }
    }

    /**
     * 设置是否有相机
     */
    public void setHasCamera(boolean hasCamera) {
        // While no stream is ready, the surface stays visible only when this is true; see
        // CellSurfaceView.updateBackground.
        surfaceContainer.setHasCamera(hasCamera);
    }

    public void setImageViewSize(ImageView imageView) {
        // The view must already have FrameLayout params. They are replaced only when the size
        // differs, which avoids a needless layout request.
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        if (params.width != getImageSize() || params.height != getImageSize()) {
            params.width = getImageSize();
            params.height = getImageSize();
            imageView.setLayoutParams(params);
        }
    }

    public void setWindowImage(Bitmap bitmap) {
        windowImage.setImageBitmap(bitmap);
    }

    public void showPlayingView() {
        // INVISIBLE rather than GONE keeps the button's place in the layout while it is hidden.
        openView.setVisibility(INVISIBLE);
        surfaceContainer.setVisibility(View.VISIBLE);
        CellSurfaceView container = surfaceContainer;
        container.surfaceView.setVisibility(View.VISIBLE);
        if (container.surfaceView.getBackground() != null) {
            // Zero alpha clears the surface's background drawable; reset makes that drawable
            // opaque again.
            container.surfaceView.getBackground().setAlpha(0);
        }
        // Marking the stream ready stops the container's updateBackground and setVisibility from
        // hiding the surface.
        container.streamReady = true;
    }

    /**
     * 获取窗口装饰类中的对应窗口对象
     */
    @Deprecated
    public CustomBaseView getCustomView() {
        return null;
    }

}

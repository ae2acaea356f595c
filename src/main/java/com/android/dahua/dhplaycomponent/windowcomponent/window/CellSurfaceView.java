/*
 * Wraps the SDK play window's SurfaceView in a FrameLayout and tracks whether a stream is showing.
 * The constructor creates the play window with this view as its container, and reset then marks it
 * idle. CellPlayWindow.showPlayingView later sets streamReady and reveals the surface. While idle,
 * updateBackground and setVisibility hide the surface unless hasCamera is set, and the background
 * switches between the focus and normal styles of the parent's ToolbarStyle. With keepAspect set,
 * onMeasure fits the surface to the stream's size inside this view.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.view.util.ColorAttribute;
import app.window.widget.ToolbarStyle;

import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

public class CellSurfaceView extends FrameLayout {
    public boolean hasCamera = false;
    public boolean highlighted = false;
    public Context context;
    public CellPlayWindow parentWindow;
    public int windowIndex;
    public boolean streamReady;
    public SurfaceView surfaceView;
    public LCOpenSDK_PlayWindow playWindow;

    /**
     * -1 in either field means the stream size is unknown; onMeasure then stretches the surface to
     * the full spec size.
     */
    public int streamWidth = -1;
    public int streamHeight = -1;
    public int parentWidth;
    public int parentHeight;
    /**
     * Off by default; while false, onMeasure leaves the surface exactly as FrameLayout measured
     * it.
     */
    public boolean keepAspect = false;

    public CellSurfaceView(Context context, CellPlayWindow parent,int windowIndex) {
        super(context);
        this.context = context;
        this.parentWindow = parent;
        this.windowIndex = windowIndex;
        playWindow = new LCOpenSDK_PlayWindow();
        // The play window is built with this view as its container, and its window view must be a
        // SurfaceView for the cast below.
        playWindow.initPlayWindow(this.context, this, this.windowIndex);
        surfaceView = (SurfaceView) playWindow.getWindowView();
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        // The surface is centered only when the SDK gave it FrameLayout params.
        if (layoutParams instanceof LayoutParams) {
            ((LayoutParams) layoutParams).gravity = Gravity.CENTER;
        }
        // reset reaches the parent's style through getCusResource, so the parent must have its
        // resource set before this constructor runs.
        reset();
        streamReady = false;
        surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    public void updateBackground() {
        // A nonzero resource id takes precedence over the plain color, in both the focus style and
        // the normal style.
        if (highlighted) {
            ColorAttribute focusColor = ((ToolbarStyle) parentWindow.getCusResource()).surfaceStyle;
            if (focusColor.focusResId != 0) {
                setBackgroundResource(focusColor.focusResId);
            } else {
                setBackgroundColor(focusColor.focusColor);
            }
        } else {
            ColorAttribute color = ((ToolbarStyle) parentWindow.getCusResource()).surfaceStyle;
            if (color.normalResId != 0) {
                setBackgroundResource(color.normalResId);
            } else {
                setBackgroundColor(color.normalColor);
            }
        }

        // While no stream is ready, a cell without a camera hides its surface but keeps its space
        // in the layout.
        if (!streamReady) {
            if (surfaceView != null && !hasCamera) {
                surfaceView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A no-argument overload, separate from View.setVisibility(int), that reapplies the visibility
     * implied by streamReady and hasCamera.
     */
    public void setVisibility() {
        if (streamReady) {
            surfaceView.setVisibility(VISIBLE);
            if (surfaceView.getBackground() != null) {
                //使透明度恢复并设置为透明
                surfaceView.getBackground().setAlpha(0);
            }
        } else {
            if (!hasCamera) {
                surfaceView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 重置窗口
     */
    public void reset() {
        streamReady = false;
        if (surfaceView != null && surfaceView.getBackground() != null) {
            // Made opaque again so the background covers the surface until showPlayingView clears
            // it.
            surfaceView.getBackground().setAlpha(255);
        }
        updateBackground();
        streamWidth = -1;
        streamHeight = -1;
    }

    /**
     * 获取lc 播放窗口
     */
    public LCOpenSDK_PlayWindow getLCPlayWindow() {
        return playWindow;
    }

    public int getStreamHeight() {
        return streamHeight;
    }

    public int getStreamWidth() {
        return streamWidth;
    }

    /**
     * 获取当前播放视窗
     */
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        parentWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
        parentHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the same fitting as CellPlayWindow.onMeasure but applies it to the surface;
        // measuring again after super sets the size that layout gives the surface, centered when
        // its gravity was set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (keepAspect) {
            if (streamWidth != -1 && streamHeight != -1) {
                int width = parentWidth;
                int height = parentHeight;
                float IMAGE_RATIO = streamWidth * 1.0f / streamHeight;
                float SCREEN_RATIO = parentWidth * 1.0f / parentHeight;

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
                surfaceView.measure(measureWidth, measureHeight);
            } else {
                surfaceView.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY)
                        , MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    public void setFormat(int defaultFormat) {
        if (surfaceView != null) {
            // Any format other than -1 keeps the surface behind the window; -1 places it on top of
            // the window and of media overlays.
            if (defaultFormat != -1) {
                surfaceView.getHolder().setFormat(defaultFormat);
                surfaceView.setZOrderOnTop(false);
                surfaceView.setZOrderMediaOverlay(false);
            } else {
                surfaceView.getHolder().setFormat(defaultFormat);
                surfaceView.setZOrderOnTop(true);
                surfaceView.setZOrderMediaOverlay(true);
            }
        }
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }
}

/*
 * Draws a green 2-pixel rectangle between two corner points that callers set directly. reset
 * zeroes the points and redraws.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 鼠标画框放大坐标层
 */
public class CellWindowSitPositionCoordiater extends View {

    /**
     * Corner coordinates in this view's space. Callers change them and must invalidate the view
     * themselves for the change to show.
     */
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public CellWindowSitPositionCoordiater(Context context) {
        super(context);
    }

    /**
     * Clears the box, so nothing is left drawn for the next camera of the cell.
     */
    public void reset() {
        startX = startY = endX = endY = 0;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corners are put in order so a drag in any direction gives a valid rectangle. For
        // example, start (100,80) and end (20,30) give left 20, top 30, right 100, bottom 80.
        float left = startX > endX ? endX : startX;
        float top = startY > endY ? endY : startY;
        float right = startX > endX ? startX : endX;
        float bottom = startY > endY ? startY : endY;
        Paint defaultPaint = new Paint();
        defaultPaint.setAntiAlias(true);
        defaultPaint.setStyle(Paint.Style.STROKE);
        defaultPaint.setStrokeWidth(2);
        defaultPaint.setColor(Color.GREEN);
        canvas.drawRect(left, top, right, bottom, defaultPaint);
    }
}

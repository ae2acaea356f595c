/*
 * Draws a stroked rectangle along this view's bounds in a settable color and width; each setter
 * invalidates the view so the next onDraw repaints it.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CellWidowBorder extends View {
    public int borderColor;
    public int borderWidth = 2;
    public Paint paint = new Paint();


    public CellWidowBorder(Context context, int borderColor) {
        super(context);
        this.borderColor = borderColor;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // The stroke straddles the bounds, so about half of borderWidth falls outside the view and
        // is clipped.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    public void setColorID(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setWidth(int width) {
        this.borderWidth = width;
        invalidate();
    }
}

/*
 * Draws outlines over a window: rectangles for the selected sub-windows and traced contours for
 * fish-eye regions. Callers hand it a WinCoordinateInfo through setCoordinateData, which triggers
 * a redraw. onDraw reads the color map, the rectangle table and the fish-eye point map from that
 * object. Only entries that have a color are drawn, and selection decides which of them appear.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;

import java.util.Map;

/**
 * 绘制总窗的围栏坐标层
 */
public class CellWidowFishEyeCoordiater extends View {

    /**
     * While this is null, onDraw draws nothing. createPaint reads it without a check, so it must
     * be set first.
     */
    public WinCoordinateInfo coordinateInfo;

    public CellWidowFishEyeCoordiater(Context context) {
        super(context);
    }

    /**
     * Gives the currently selected child a 3-pixel stroke and every other key a 2-pixel stroke.
     */
    public final Paint createPaint(int key, int color) {
        Paint defaultPaint = new Paint();
        defaultPaint.setAntiAlias(true);
        defaultPaint.setStyle(Paint.Style.STROKE);

        // 当前选中的子窗口用更粗的线
        int lineWidth = coordinateInfo.getChildID() == key ? 3 : 2;
        defaultPaint.setStrokeWidth(lineWidth);
        defaultPaint.setColor(color);

        return defaultPaint;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画普通窗口或主窗口 鱼眼不用画
        if (coordinateInfo == null) {
            return;
        }
        Map<Integer, Integer> colorIDMap = coordinateInfo.getColorIDMap();

        // In each row, index 1 and 2 are x and y, and index 3 and 4 are width and height. For
        // example, the row {_,10,20,100,50} draws the rectangle from (10,20) to (110,70).
        int[][] m_SubWinCoordinates = coordinateInfo.getSubWinCoordinateMap();
        Map<Integer, int[][]> fishPointMap = coordinateInfo.getFishEyeCoordinate();

        // 绘制窗口矩形
        for (int i = 0; i < m_SubWinCoordinates.length; i++) {
            // The check matters because colorIDMap.get is unboxed to an int for the paint, and a
            // missing key would throw.
            if (!colorIDMap.containsKey(i)) {
                continue;
            }

            // 1.isSelectMainWindow==false，只画当前选中的小窗口
            // 2.isSelectMainWindow==true，画主窗口和当前选中的小窗口
            if (coordinateInfo.isSelectMainWindow()
                    ? (coordinateInfo.getMainWinID() == i || coordinateInfo.getChildID() == i)
                    : coordinateInfo.getChildID() == i) {
                int[] ints = m_SubWinCoordinates[i];
                //画矩形
                canvas.drawRect(ints[1], ints[2], ints[1] + ints[3], ints[2] + ints[4], createPaint(i, colorIDMap.get(i)));
            }

        }

        if (!fishPointMap.isEmpty()) {
            // 普通窗口没有鱼眼，就不需要画
            for (int j = 0; j < fishPointMap.size(); j++) {
                if (!colorIDMap.containsKey(j)) {
                    continue;
                }
                if (!fishPointMap.containsKey(j)) {
                    continue;
                }
                // 选中的鱼眼要画；选中主窗口时所有鱼眼都画
                if (coordinateInfo.getChildID() == j || coordinateInfo.isSelectMainWindow()) {
                    int[][] ints = fishPointMap.get(j);
                    Path path = new Path();
                    boolean start = false;
                    int tmpPointX = -1, tmpPointY = -1;
                    // The gap limits come from the main window's width and height, so the main
                    // window ID must be a valid row.
                    int spacePointX = coordinateInfo.getSubWinCoordinateMap()[coordinateInfo.getMainWinID()][3];
                    int spacePointY = coordinateInfo.getSubWinCoordinateMap()[coordinateInfo.getMainWinID()][4];
                    for (int i = 0; i < ints.length; i++) {
                        // Points with a zero x or a zero y are skipped and do not break the
                        // current line.
                        if (ints[i][0] == 0 || ints[i][1] == 0) {
                            continue;
                        }
                        // Take a main window of 200x100. After (50,40), the point (120,60) differs
                        // by 70<100 and 20<50, so a line is drawn. A later point (10,10) after
                        // (120,60) differs by 110≥100, so a new subpath starts.
                        if (start && Math.abs(ints[i][0] - tmpPointX) < spacePointX / 2 && Math.abs(ints[i][1] - tmpPointY) < spacePointY / 2) {
                            // 当两个鱼的轮廓点的xy累计差值小于平画小窗口的一半,认为这两个点是在一个鱼眼的轮廓上
                            path.lineTo(ints[i][0], ints[i][1]);
                        } else {
                            path.moveTo(ints[i][0], ints[i][1]);
                            start = true;
                        }
                        tmpPointX = ints[i][0];
                        tmpPointY = ints[i][1];
                    }
                    canvas.drawPath(path, createPaint(j, colorIDMap.get(j)));
                }
            }
        }
    }

    /**
     * Setting the data invalidates the view, so the new outlines are drawn on the next frame.
     */
    public void setCoordinateData(WinCoordinateInfo coordinateInfo) {
        this.coordinateInfo = coordinateInfo;
        invalidate();
    }
}

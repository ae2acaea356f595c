package com.android.dahua.dhplaycomponent.windowcomponent.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sub-window rectangles and fish-eye outlines drawn over a cell: each rectangle row is
 * [id, left, top, width, height], each colour is keyed by sub-window index.
 */
public class WinCoordinateInfo {
    public int mainWinID;
    public int childID;
    public boolean selectMainWindow;
    /**
     * Starts empty, not null, so callers can iterate it. The field is public, though, and can
     * still be set to null.
     */
    public int[][] subWinCoordinateMap = new int[0][];
    public Map<Integer, Integer> colorIDMap = new HashMap<>();
    public Map<Integer, int[][]> fishEyeCoordinate = new HashMap<>();

    public int getMainWinID() {
        return mainWinID;
    }

    public int getChildID() {
        return childID;
    }

    public boolean isSelectMainWindow() {
        return selectMainWindow;
    }

    /**
     * These getters return the live array and maps, not copies, so a change made through them
     * changes this object.
     */
    public int[][] getSubWinCoordinateMap() {
        return subWinCoordinateMap;
    }

    public Map<Integer, Integer> getColorIDMap() {
        return colorIDMap;
    }

    public Map<Integer, int[][]> getFishEyeCoordinate() {
        return fishEyeCoordinate;
    }
}

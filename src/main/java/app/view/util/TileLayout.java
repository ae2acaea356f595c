/*
 * Maps a cell index to its rectangle inside a layout rect for split counts 1, 4, 6, 8, 9 and 16;
 * getCellRect picks a plain grid or a layout where cell 0 is large, and any other count returns
 * null. Cell sizes use integer division, so leftover pixels at the right and bottom stay
 * uncovered.
 */
package app.view.util;

import android.graphics.Rect;

public class TileLayout {
    public int splitCount = 0;

    // Cell 0 leaves out the last column and row; low indexes sit beside it, the others on the grid
    public final Rect getLargeFirstCellRect(int index, int gridSize, Rect rect) {
        int top;
        int cellWidth = (rect.right - rect.left) / gridSize;
        int cellHeight = (rect.bottom - rect.top) / gridSize;
        if (index == 0) {
            return new Rect(rect.left, rect.top, rect.right - cellWidth, rect.bottom - cellHeight);
        }
        // With 6 cells on a 3-grid, indexes 1 and 2 pass (2 and 4 are below 6) and stack in the
        // last column; index 3 fails and goes to the bottom row.
        if ((index * 2) < this.splitCount) {
            // The cell sits in the last column beside cell 0, one row per index, starting at the
            // top row.
            int left = rect.right - cellWidth;
            int offset = (index - 1) * cellHeight;
            top = rect.top;
            return new Rect(left, top + offset, rect.right, top + offset + cellHeight);
        }
        // Adding gridSize*(gridSize-2) lands on the bottom row: on a 3-grid index 3 becomes 6, row
        // 2 column 0; on a 4-grid index 4 becomes 12, row 3 column 0.
        return getGridCellRect(index + (gridSize * (gridSize - 2)), gridSize, rect);
    }

    public final Rect getGridCellRect(int index, int gridSize, Rect rect) {
        int cellWidth = (rect.right - rect.left) / gridSize;
        int cellHeight = (rect.bottom - rect.top) / gridSize;
        int column = index % gridSize;
        int row = index / gridSize;
        int left = (column * cellWidth) + rect.left;
        int top = (row * cellHeight) + rect.top;
        return new Rect(left, top, left + cellWidth, top + cellHeight);
    }

    public TileLayout(int splitCount) {
        this.splitCount = splitCount;
    }

    public Rect getCellRect(int index, Rect rect) {
        int gridSize;
        int count = this.splitCount;
        // Indexes wrap, e.g. index 7 with 4 cells is cell 3; a count of 0 makes the modulo throw
        // ArithmeticException.
        int cellIndex = index % count;
        if (count == 1) {
            Rect copy = new Rect();
            // A copy is returned so callers can change it without touching rect.
            copy.set(rect);
            return copy;
        }
        if (count == 4) {
            gridSize = 2;
        } else {
            if (count == 6) {
                return getLargeFirstCellRect(cellIndex, 3, rect);
            }
            if (count == 8) {
                return getLargeFirstCellRect(cellIndex, 4, rect);
            }
            gridSize = 4;
            if (count != 16) {
                if (count == 9) {
                    return getGridCellRect(cellIndex, 3, rect);
                }
                return null;
            }
        }
        return getGridCellRect(cellIndex, gridSize, rect);
    }
}

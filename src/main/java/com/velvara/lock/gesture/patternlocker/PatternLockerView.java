package com.velvara.lock.gesture.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.lock.gesture.pattern.listener.OnPatternChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of cells, numbered 0 to 8 row by row; a finger draws a pattern through them.
 */
public class PatternLockerView extends View {
    /**
     * Cells in the order drawn, each at most once.
     */
    private final List<Integer> cells = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangeListener listener;

    public PatternLockerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    /** Clears the drawn pattern after delayMillis. */
    public void clearPattern(long delayMillis) {
        // Posted for later, so a touch that starts before the delay ends has its new pattern
        // cleared too.
        postDelayed(() -> {
            cells.clear();
            invalidate();
        }, delayMillis);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new pattern and, by falling through, also takes the cell
                // under the finger.
                cells.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                int cell = cellAt(event.getX(), event.getY());
                // A cell is taken once only; passing back over it adds nothing.
                if (cell >= 0 && !cells.contains(cell)) {
                    cells.add(cell);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // The listener gets a copy, so later clearing does not change the list it
                    // holds.
                    listener.onPatternDetected(new ArrayList<>(cells));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float cellSize() {
        // Square cells sized by the shorter side: a 300 x 600 view has 100 px cells from the
        // top-left.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /** The cell whose dot (a third of the cell wide) is under x, y, or -1. */
    private int cellAt(float x, float y) {
        float size = cellSize();
        int column = (int) (x / size);
        int row = (int) (y / size);
        // A size of 0 means the view is not laid out yet. The cast truncates toward zero, so x
        // just left of the view gives column 0, and the distance test then rejects it.
        if (size <= 0 || column > 2 || row > 2 || column < 0 || row < 0) {
            return -1;
        }
        float dx = x - (column + 0.5f) * size;
        float dy = y - (row + 0.5f) * size;
        // The hit circle has radius size/3, twice the drawn dot's size/6, so 100 px cells take
        // touches within about 33 px of the centre. Row 1, column 2 gives cell 5.
        return dx * dx + dy * dy <= size * size / 9 ? row * 3 + column : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        for (int cell = 0; cell < 9; cell++) {
            // drawn cells blue, the others grey
            paint.setColor(cells.contains(cell) ? Color.rgb(0x1E, 0x6F, 0xD9) : Color.rgb(0xAE, 0xAE, 0xB2));
            // cell % 3 is the column and cell / 3 the row, matching cellAt's row * 3 + column.
            canvas.drawCircle((cell % 3 + 0.5f) * size, (cell / 3 + 0.5f) * size, size / 6, paint);
        }
    }
}

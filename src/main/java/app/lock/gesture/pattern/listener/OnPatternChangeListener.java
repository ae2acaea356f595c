package app.lock.gesture.pattern.listener;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Told the cells of a pattern, in the order they were drawn, when the finger leaves the grid.
 */
public interface OnPatternChangeListener {
    /**
     * May be null, so a listener checks before reading the cells.
     */
    void onPatternDetected(@Nullable List<Integer> pattern);
}

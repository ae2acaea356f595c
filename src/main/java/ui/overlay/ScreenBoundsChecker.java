/*
 * Tests whether a screen y coordinate lies above anchorView's bottom edge, taken as its on-screen
 * top plus measured height; false when anchorView is null.
 */
package ui.overlay;

import android.view.View;

import app.window.gesture.GestureSource;

/**
 * 屏幕边界检查器：判断屏幕纵坐标是否位于锚点视图底边之上
 */
public class ScreenBoundsChecker implements GestureSource {
    public View anchorView;
    public View overlayView;

    public final boolean isAboveViewBottom(int y) {
        boolean above = false;
        int[] location = new int[2];
        View view = anchorView;
        if (view != null) {
            view.getLocationOnScreen(location);
            // Example: top 100, height 50, so y 149 gives true and y 150 gives false.
            if (y < location[1] + anchorView.getMeasuredHeight()) {
                above = true;
            }
        }
        return above;
    }
}

package app.view.util;

import android.view.MotionEvent;

import app.window.gesture.GestureTarget;

/**
 * Holds pinch state; scale starts at 1 and mode at 0.
 */
public class PinchTracker {
    public float startDistance;
    public float currentDistance;
    public int mode = 0;
    public float scale = 1.0f;
    public GestureTarget gestureTarget;

    // Distance between the first two pointers
    public final float getDistance(MotionEvent motionEvent) {
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public PinchTracker(GestureTarget gestureTarget) {
        this.gestureTarget = gestureTarget;
    }
}

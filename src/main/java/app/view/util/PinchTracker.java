/*
 * Follows a two-finger gesture across successive touch events, keeping the start and current
 * finger distance and their ratio, and when a finger lifts or the gesture is cancelled reports the
 * zoom direction to the gesture target. mode, scale and the distances persist between calls, so
 * onPinchEvent must receive every event of a gesture in order.
 */
package app.view.util;

import android.view.MotionEvent;

import app.window.gesture.GestureTarget;

public class PinchTracker {
    public float startDistance;
    public float currentDistance;
    public int mode = 0;
    public float scale = 1.0f;
    public GestureTarget gestureTarget;

    // Distance between the first two pointers
    public final float getDistance(MotionEvent motionEvent) {
        // Uses pointer indexes 0 and 1, so it must only be called with at least two pointers down.
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public PinchTracker(GestureTarget gestureTarget) {
        this.gestureTarget = gestureTarget;
    }

    /**
     * A second finger starts a pinch (mode 1); lifting one ends it and hands the direction to the
     * target: spread fingers zoom in (1), closed fingers zoom out (2). True while a pinch runs.
     */
    public boolean onPinchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger does not reset the start distance.
                if (motionEvent.getPointerCount() == 2) {
                    this.startDistance = getDistance(motionEvent);
                    this.currentDistance = this.startDistance;
                    this.mode = 1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The positive-distance check avoids dividing by zero when both fingers start on
                // the same point; e.g. start 100 and now 150 give scale 1.5.
                if (this.mode == 1 && motionEvent.getPointerCount() > 1 && this.startDistance > 0) {
                    this.currentDistance = getDistance(motionEvent);
                    this.scale = this.currentDistance / this.startDistance;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.mode == 1) {
                    this.mode = 0;
                    // A scale of exactly 1.0, such as a pinch with no movement, counts as zooming
                    // out.
                    this.gestureTarget.dispatchZoom(this.scale > 1.0f ? 1 : 2);
                    this.scale = 1.0f;
                    return true;
                }
                break;
            default:
                break;
        }
        return this.mode == 1;
    }
}

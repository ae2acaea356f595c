// Stand-in for the player SDK's touch handler (com.lorreno.opensdk.media, not served anywhere):
// two fingers zoom the picture of the play window, one finger moves the zoomed picture.
package com.lorreno.opensdk.media;

import android.view.MotionEvent;
import android.view.View;

import com.lorreno.opensdk.LCOpenSDK_EventListener;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

/**
 * A pinch passes the change in finger spread as a ratio to doScale; one finger passes its raw
 * position, not a movement, to doTranslate.
 */
public class GestureListener implements View.OnTouchListener {
    private final LCOpenSDK_EventListener listener;
    private final LCOpenSDK_PlayWindow playWindow;
    private float lastDistance;

    public GestureListener(LCOpenSDK_EventListener listener, LCOpenSDK_PlayWindow playWindow) {
        this.listener = listener;
        this.playWindow = playWindow;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getPointerCount() > 1) {
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastDistance > 0) {
                playWindow.doScale(distance / lastDistance);
            }
            lastDistance = distance;
        } else {
            lastDistance = 0;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                playWindow.doTranslate(event.getX(), event.getY());
            }
        }
        return true;
    }
}

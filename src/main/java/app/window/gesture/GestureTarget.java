package app.window.gesture;

import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;

/**
 * The view gestures act on; implemented by CellWindow, which the listener casts it to.
 */
public interface GestureTarget {

    /**
     * Above 1 means zoom out, 1 and below zoom in.
     */
    void dispatchZoom(int zoomInOut);

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, Direction direct,
                        boolean isCornerScroll);

    boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, Direction direction);

    void setToolBar(RelativeLayout toolBar);
}

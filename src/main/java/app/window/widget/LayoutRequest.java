/*
 * Wraps a cell surface view so a layout request can be handed around as a Runnable; running it
 * calls requestLayout.
 */
package app.window.widget;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellSurfaceView;

public class LayoutRequest implements Runnable {
    public final CellSurfaceView surfaceView;

    public LayoutRequest(CellSurfaceView cellSurfaceView) {
        this.surfaceView = cellSurfaceView;
    }

    @Override
    public void run() {
        this.surfaceView.requestLayout();
    }
}

/*
 * Runs on each global layout pass of a play window and, when its measured size differs from the
 * one seen on the previous pass, re-lays out the page window with the new size and sends the page
 * window's layout handler a message carrying that size.
 */
package app.window.widget;

import android.content.Intent;
import android.os.Message;
import android.view.ViewTreeObserver;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PageWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

public class WindowSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlayWindow window;

    public WindowSizeListener(PlayWindow playWindow) {
        this.window = playWindow;
    }

    @Override
    public void onGlobalLayout() {
        int measuredWidth = this.window.getMeasuredWidth();
        int measuredHeight = this.window.getMeasuredHeight();
        PlayWindow playWindow = this.window;
        // focusedIndex and pendingIndex hold the last measured width and height
        if (measuredWidth != playWindow.focusedIndex
                || measuredHeight != playWindow.pendingIndex) {
            int measuredWidth2 = playWindow.getMeasuredWidth();
            int measuredHeight2 = this.window.getMeasuredHeight();
            PageWindow pageWindow = playWindow.pageWin;
            pageWindow.relayout(measuredWidth2, measuredHeight2);
            // The handler receives what 2 with an Intent whose "width" and "height" extras hold
            // the size.
            Message message = new Message();
            message.what = 2;
            message.obj =
                    new Intent().putExtra("width", measuredWidth2).putExtra("height", measuredHeight2);
            pageWindow.layoutHandler.sendMessage(message);
        }
        PlayWindow playWindow2 = this.window;
        // Stored after every pass, changed or not, so the next pass compares against this one.
        playWindow2.focusedIndex = measuredWidth;
        playWindow2.pendingIndex = measuredHeight;
    }
}

/*
 * Picks the gesture policy for a play window from its toolbar style, and offers helpers that read
 * that style and the cells' layout. playWindow must be set before createHandler or isAutoPlay is
 * called, since both read its custom resource as a ToolbarStyle.
 */
package app.window.policy;

import android.graphics.Point;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

import app.window.widget.ToolbarStyle;

/**
 * 开发/创建策略工厂类
 */
public class PolicyFactory implements PolicyProvider {

    public PlayWindow playWindow;

    public WindowPolicy createHandler() {
        int moveType = ((ToolbarStyle)playWindow.getCustomResource()).moveFlag;
        // moveFlag 0 gives paging and 1 gives dragging; any other value falls back to paging.
        switch (moveType) {
            case 0:
                // 翻页
                return new PagingPolicy();
            case 1:
                // 拖动
                return new DragPolicy();
        }
        return new PagingPolicy();
    }

    /**
     * True when the centre of rootPlayer lies inside a rectangle built from dragPlayer's margins
     * and size; a dragPlayer without layout params never overlaps. A root at left 100 and top 100
     * sized 200x200 has centre (200,200), inside a 300x300 drag cell at margins (0,0).
     */
    public boolean isOverlapping(CellWindow dragPlayer, CellWindow rootPlayer) {
        FrameLayout.LayoutParams floatingWindowLayoutParam = (FrameLayout.LayoutParams) rootPlayer.getLayoutParams();
        int x2 = rootPlayer.getLeft() + rootPlayer.getWidth() / 2;
        int y2 = rootPlayer.getTop() + rootPlayer.getHeight() / 2;

        Point p = new Point(x2, y2);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragPlayer.getLayoutParams();
        if (layoutParams == null) {
            return false;
        }
        int x1 = layoutParams.leftMargin;
        int y1 = layoutParams.topMargin;
        Rect rect = new Rect(x1, y1, x1 + dragPlayer.getWidth(), layoutParams.topMargin + dragPlayer.getHeight());
        return rect.contains(p.x, p.y);
    }


    public boolean isAutoPlay() {
        return ((ToolbarStyle) playWindow.getCustomResource()).toolbarOnTop;
    }

}

/*
 * Updates the page indicator for a PlayWindow. It rebuilds a row of dot ImageViews when the page
 * count changes. It then hides everything for one page, shows a "current/total" text label for
 * eight or more, and otherwise shows the dots with the current page selected. dotsContainer and
 * pageLabel are null-checked, so either may be absent.
 */
package ui.overlay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.window.gesture.GestureConsumer;

import com.android.dahua.dhplaycomponent.R;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 页码指示器：
 * - 单页：全部隐藏
 * - 文本：≥8 页 (例: 2/9)
 * - 指示点：其余页数
 */
public class PageIndicatorView implements GestureConsumer {
    public LinearLayout dotsContainer;
    public TextView pageLabel;
    public List<ImageView> indicators = new ArrayList<>();

    public void update(PlayWindow containerView, View gridView) {
        // A null containerView counts as one page, so one dot is built and the visibility step is
        // skipped.
        final int count = containerView == null? 1:containerView.getPageCount();
        // Dots are rebuilt only when the count changes; otherwise the existing views keep their
        // state.
        if (count != indicators.size()) {
            if (dotsContainer != null)
                dotsContainer.removeAllViews();
            indicators.clear();
            for (int i = 0; i < count; i++) {
                ImageView view = new ImageView(gridView.getContext());
                // Sizes and margins are raw pixels: 16 by 16 dots with 6 pixels on each side.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(16, 16);
                view.setLayoutParams(lp);
                view.setBackgroundResource(R.drawable.play_com_icon_indicator_item_sel);
                // The first dot is selected on rebuild; the selection loop below corrects it.
                view.setSelected(i == 0);
                indicators.add(view);
                LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                containerLayoutParams.leftMargin = 6;
                containerLayoutParams.rightMargin = 6;
                if (dotsContainer != null)
                    dotsContainer.addView(view, containerLayoutParams);
            }
        }
        if (containerView != null) {
            int currentPage = containerView.getCurrentPage();
            int visiblePages = containerView.getPageCount();
            if (visiblePages == 1) {
                if (dotsContainer != null)
                    dotsContainer.setVisibility(View.GONE);
                if (pageLabel != null)
                    pageLabel.setVisibility(View.GONE);
            } else if (visiblePages >= 8) {
                // The zero-based page is shown one-based: index 1 of 9 gives "2/9".
                String text = (currentPage + 1) + "/" + visiblePages;
                if (dotsContainer != null)
                    dotsContainer.setVisibility(View.GONE);
                if (pageLabel != null) {
                    pageLabel.setText(text);
                    pageLabel.setVisibility(View.VISIBLE);
                    pageLabel.bringToFront();
                }
            } else {
                if (pageLabel != null)
                    pageLabel.setVisibility(android.view.View.GONE);
                if (dotsContainer != null) {
                    dotsContainer.setVisibility(View.VISIBLE);
                    dotsContainer.bringToFront();
                }
                // Exactly one dot is selected when currentPage is in range; an out-of-range page
                // selects none.
                for (int i = 0; i < indicators.size(); i++) {
                    ImageView dot = indicators.get(i);
                    dot.setSelected(i == currentPage);
                }
            }
        }
    }
}

/*
 * Slides a view hosted in a FrameLayout from its current margins toward a target point with a
 * translate animation. The layout change itself happens in MoveEndListener, which callers pass as
 * the animation listener: at the end it commits the new left margin and may remove the view from
 * its parent.
 */
package app.view.util;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class ViewMoveAnimator {

    public class MoveEndListener implements Animation.AnimationListener {
        public FrameLayout view;
        public int targetLeftMargin;
        public boolean removeOnEnd = false;

        @Override
        public void onAnimationStart(Animation animation) {
        }

        public MoveEndListener(FrameLayout frameLayout, float x, float y, boolean removeOnEnd) {
            this.view = frameLayout;
            // Only the x target is kept, so the top margin is left as it was.
            this.targetLeftMargin = (int) x;
            this.removeOnEnd = removeOnEnd;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Margin params are shared by RelativeLayout and FrameLayout parents, so either
            // parent works here.
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
            layoutParams.leftMargin = this.targetLeftMargin;
            // The animation does not fill after, so the margin must be set here or the view would
            // jump back to its old place.
            this.view.clearAnimation();
            this.view.setLayoutParams(layoutParams);
            ViewGroup parent = (ViewGroup) this.view.getParent();
            if (this.removeOnEnd && parent != null) {
                parent.removeView(this.view);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public void moveView(
            FrameLayout frameLayout,
            float x,
            float y,
            Animation.AnimationListener animationListener,
            long duration) {
        // The view's params must be FrameLayout.LayoutParams, or the cast throws.
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) frameLayout.getLayoutParams();

        TranslateAnimation translateAnimation =
                new TranslateAnimation(
                        0, x - layoutParams.leftMargin, 0, y - layoutParams.topMargin);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(false);
        translateAnimation.setAnimationListener(animationListener);
        frameLayout.startAnimation(translateAnimation);
    }
}

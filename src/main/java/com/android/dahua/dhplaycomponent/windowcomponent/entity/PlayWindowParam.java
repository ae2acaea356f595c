/*
 * Holds two flags, both false by default, that say whether a play window needs the delete layout
 * and the indicator layout.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public class PlayWindowParam {

    private boolean mNeedDeleteLayout = false;

    private boolean mNeedIndicatorLayout = false;

    /**
     * Each call builds a new instance, so flags set on one returned object never change another.
     */
    public static PlayWindowParam getDefaultParam() {
        return new PlayWindowParam();
    }

    public boolean isNeedDeleteLayout() {
        return mNeedDeleteLayout;
    }

    public boolean isNeedIndicatorLayout() {
        return mNeedIndicatorLayout;
    }

    public void setNeedDeleteLayout(boolean mNeedDeleteLayout) {
        this.mNeedDeleteLayout = mNeedDeleteLayout;
    }

    public void setNeedIndicatorLayout(boolean mNeedIndicatorLayout) {
        this.mNeedIndicatorLayout = mNeedIndicatorLayout;
    }
}

/*
 * A LinearLayout base with a context-only constructor and an empty init hook that subclasses may
 * override.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 所有自定义View的基类
 */
public class CustomBaseView extends LinearLayout {

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public CustomBaseView(Context context) {
        super(context);
    }

    /**
     * 初始化
     */
    public void init() {
    }

}

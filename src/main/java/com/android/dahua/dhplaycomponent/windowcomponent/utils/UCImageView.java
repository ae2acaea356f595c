/*
 * An ImageView that switches between a normal image and a focus image while it is pressed. Each
 * image comes from a resource ID or, failing that, from a bitmap. The XML attributes normal_src
 * and focus_src are resolved at construction, and the setters can replace them later. onTouchEvent
 * shows the focus image on down and move, and the normal image otherwise. Both show methods fall
 * back to the other image when their own is unset.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.view.util.ResourceUtils;

/**
 * 自定义View 按下时显示选中模式的图片
 */
public class UCImageView extends ImageView {
    /**
     * A resource ID of 0 means unset. Whenever an ID is non-zero, it wins over the matching
     * bitmap.
     */
    public int normalResId = 0;   //普通模式图片的ResId
    public int focusResId = 0;   //选中模式图片的ResId
    public Bitmap normalBitmap = null;   //文件模式的图片
    public Bitmap focusBitmap = null;   //文件模式的图片
    public Context context = null;   //保存Context
    public boolean touchEnabled = true;  //是否能响应Touch
    public boolean focused = false;  //是否处于Focus状态

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param attrs    属性集
     * @param defStyle style 属性
     */
    public UCImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAtrributes(attrs);
        setWillNotDraw(false);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public UCImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        setAtrributes(attrs);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public UCImageView(Context context) {
        // This constructor reads no attributes, so nothing is shown until a setter is called.
        super(context, null, 0);
        this.context = context;
    }

    /**
     * 解析属性 获取需要的属性信息
     *
     * @param attrs 属性xml解析后的对象
     */
    private void setAtrributes(AttributeSet attrs) {
        //可以在XML中通过字符串或者资源id来指定，首先先读取字符串，然后再读取id
        String src_disk = ResourceUtils.readAttribute(attrs, "normal_src");
        // The attribute is first resolved as a resource name. If it yields 0, it is loaded from
        // assets as a .png file instead.
        normalResId = ResourceUtils.getResourceId(src_disk, context);
        if (normalResId == 0) {
            // 资源id为0时，从assets中读取图片
            src_disk = ResourceUtils.ensurePngSuffix(src_disk);
            if (src_disk != null) {
                normalBitmap = ResourceUtils.loadBitmapFromAssets(context, src_disk);
            }
        }

        src_disk = ResourceUtils.readAttribute(attrs, "focus_src");
        focusResId = ResourceUtils.getResourceId(src_disk, context);
        if (focusResId == 0) {
            src_disk = ResourceUtils.ensurePngSuffix(src_disk);
            if (src_disk != null) {
                focusBitmap = ResourceUtils.loadBitmapFromAssets(context, src_disk);
            }
        }

        showNormalImage();
    }

    /**
     * 显示选中模式的图片
     */
    public final void showFocusImage() {
        // Falls back in this order: focus ID, focus bitmap, normal ID, normal bitmap. If none is
        // set, the image stays the same, but focused still becomes true.
        if (focusResId != 0) {
            setImageResource(focusResId);
        } else if (focusBitmap != null) {
            setImageBitmap(focusBitmap);
        } else if (normalResId != 0) {
            setImageResource(normalResId);
        } else if (normalBitmap != null) {
            setImageBitmap(normalBitmap);
        }
        focused = true;
    }


    /**
     * 显示普通模式的图片
     */
    public final void showNormalImage() {
        // Uses the mirror order, with normal sources first and focus sources as the fallback.
        if (normalResId != 0) {
            setImageResource(normalResId);
        } else if (normalBitmap != null) {
            setImageBitmap(normalBitmap);
        } else if (focusResId != 0) {
            setImageResource(focusResId);
        } else if (focusBitmap != null) {
            setImageBitmap(focusBitmap);
        }
        focused = false;
    }

    /**
     * 重载Touch事件函数
     *
     * @param event 事件类型
     * @return true if the event was handled, false otherwise
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the event to parent views and keeps the current
        // image.
        if (touchEnabled == false)
            return false;

        // UP, CANCEL and every other action fall to the default branch and restore the normal
        // image.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                showFocusImage();
                break;
            default:
                showNormalImage();
                break;
        }

        postInvalidate();
        // Calling super keeps ImageView's own touch handling, while returning true always consumes
        // the event.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * 设置选中模式下的图片资源id
     *
     * @param id 选中模式下的图片id
     */
    public void setFocusSrc(int id) {
        // The bitmap is cleared so it cannot stand in for a zero ID. The normal image is then
        // shown.
        focusResId = id;
        focusBitmap = null;
        showNormalImage();
    }

    /**
     * 设置普通模式下 的图片资源id
     *
     * @param id 普通模式下的图片id
     */
    public void setNormalSrc(int id) {
        normalResId = id;
        normalBitmap = null;
        showNormalImage();
    }

    /**
     * 设置是否能响应 touch
     *
     * @param b 能否响应touch 事件
     */
    public void setTouchEnable(boolean b) {
        touchEnabled = b;
    }

    /**
     * Unlike the other setters, this one does not refresh the image. The new bitmap appears on the
     * next showFocusImage call, such as on touch.
     */
    public void setFocusSrc(Bitmap bitmap) {
        focusBitmap = bitmap;
        focusResId = 0;
    }

    /**
     * Clearing the ID lets the bitmap take effect, because a non-zero ID would otherwise win.
     */
    public void setNormalSrc(Bitmap bitmap) {
        normalResId = 0;
        normalBitmap = bitmap;
        showNormalImage();
    }
}

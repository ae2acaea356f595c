/*
 * Title bar view that inflates widget_common_title into itself and sets it up from CommonTitle XML
 * attributes. Each image or text given in XML is shown, and each one left out is made INVISIBLE,
 * which still reserves its space. The constructor reads the attributes, sets padding, colours,
 * sizes and background, then calls updateTitleMargin. That method sets the centre title's right
 * margin from how many right-side slots are visible. Clicks on any part go to a single listener as
 * a number code, and setters change single parts after construction.
 */
package com.talberel.mptcommonui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.settings.ScaleConfig;

import com.talberel.mptcommonui.R;

/**
 * The view fields are public and are filled in the constructor from the inflated layout.
 */
public class CommonTitle extends RelativeLayout implements View.OnClickListener {

    public ImageView leftImg;
    public ImageView rightImg;
    public ImageView subRightImg;
    public TextView leftText;
    public TextView rightText;
    public TextView titleText;

    /**
     * When null, clicks on title parts are ignored.
     */
    public OnTitleClickListener titleClickListener;

    /**
     * Needs attrs for the styleable lookup; the six views must exist in the layout, or
     * setOnClickListener throws NullPointerException.
     */
    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER_VERTICAL);
        // Inflates with this as parent, so the title views become children of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_common_title, this);
        leftImg = findViewById(R.id.left);
        rightImg = findViewById(R.id.right);
        subRightImg = findViewById(R.id.sub_right);
        titleText = findViewById(R.id.title_center);
        leftText = findViewById(R.id.text_left);
        rightText = findViewById(R.id.text_right);

        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        subRightImg.setOnClickListener(this);
        titleText.setOnClickListener(this);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);

        // The TypedArray must be recycled once reading is done, which happens near the end of the
        // constructor.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
        // Paddings default to 0; left paddings apply to the left icon and left text, and right
        // paddings apply to the right icon, sub-right icon and right text.
        int leftPaddingLeft = array.getDimensionPixelSize(R.styleable.CommonTitle_leftPaddingLeft, 0);
        int leftPaddingRight = array.getDimensionPixelSize(R.styleable.CommonTitle_leftPaddingRight, 0);
        int rightPaddingLeft = array.getDimensionPixelSize(R.styleable.CommonTitle_rightPaddingLeft, 0);
        int rightPaddingRight = array.getDimensionPixelSize(R.styleable.CommonTitle_rightPaddingRight, 0);

        // -1 marks the attribute as absent; an absent drawable leaves the icon INVISIBLE, so it
        // keeps its layout space and takes no touches.
        int drawableLeft = array.getResourceId(R.styleable.CommonTitle_drawableLeft, -1);
        if (drawableLeft != -1) {
            leftImg.setImageResource(drawableLeft);
            leftImg.setPadding(leftPaddingLeft, 0, leftPaddingRight, 0);
        } else {
            leftImg.setVisibility(INVISIBLE);
        }
        int drawableRight = array.getResourceId(R.styleable.CommonTitle_drawableRight, -1);
        if (drawableRight != -1) {
            rightImg.setImageResource(drawableRight);
            rightImg.setPadding(rightPaddingLeft, 0, rightPaddingRight, 0);
        } else {
            rightImg.setVisibility(INVISIBLE);
        }
        int drawableSubright = array.getResourceId(R.styleable.CommonTitle_drawableSubRight, -1);
        if (drawableSubright != -1) {
            subRightImg.setImageResource(drawableSubright);
            // The sub-right icon shares the right-side paddings.
            subRightImg.setPadding(rightPaddingLeft, 0, rightPaddingRight, 0);
        } else {
            subRightImg.setVisibility(INVISIBLE);
        }
        // Both null and empty strings count as absent, so the title starts INVISIBLE until
        // setText, setTextValue or setTitle makes it visible.
        String textCenter = array.getString(R.styleable.CommonTitle_textCenter);
        if (!TextUtils.isEmpty(textCenter)) {
            titleText.setText(textCenter);
        } else {
            titleText.setVisibility(INVISIBLE);
        }
        String textLeft = array.getString(R.styleable.CommonTitle_textLeft);
        if (!TextUtils.isEmpty(textLeft)) {
            leftText.setText(textLeft);
            leftText.setPadding(leftPaddingLeft, 0, leftPaddingRight, 0);
        } else {
            leftText.setVisibility(INVISIBLE);
        }
        // textRigth holds the right label; like the left label, it is hidden when empty.
        String textRigth = array.getString(R.styleable.CommonTitle_textRight);
        if (!TextUtils.isEmpty(textRigth)) {
            rightText.setText(textRigth);
            rightText.setPadding(rightPaddingLeft, 0, rightPaddingRight, 0);
        } else {
            rightText.setVisibility(INVISIBLE);
        }

        // The centre colour defaults to transparent, so without textCenterColor the title text is
        // not visible even when shown.
        int textColor = array.getColor(R.styleable.CommonTitle_textCenterColor, Color.TRANSPARENT);
        titleText.setTextColor(textColor);
        // Side text colours fall back to the centre colour, so one textCenterColor colours all
        // three labels.
        int leftTextColor = array.getColor(R.styleable.CommonTitle_leftTextColor, textColor);
        leftText.setTextColor(leftTextColor);
        int rightTextColor = array.getColor(R.styleable.CommonTitle_rightTextColor, textColor);
        rightText.setTextColor(rightTextColor);

        // The default 16 is used as raw pixels, not sp, because getDimensionPixelSize returns its
        // default unchanged and setTextSize is given COMPLEX_UNIT_PX.
        int textCenterSize = array.getDimensionPixelSize(R.styleable.CommonTitle_textCenterSize, 16);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textCenterSize);
        // Side text sizes fall back to the resolved centre size in pixels.
        int textLeftSize = array.getDimensionPixelSize(R.styleable.CommonTitle_leftTextSize, textCenterSize);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textLeftSize);
        int textRightSize = array.getDimensionPixelSize(R.styleable.CommonTitle_rightTextSize, textCenterSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textRightSize);

        // The default colour has alpha 0, so the bar is transparent unless backgroundColor is set.
        int background = array.getColor(R.styleable.CommonTitle_backgroundColor, 0x00FFFFFF);
        setBackgroundColor(background);
        // When a background drawable is given, it replaces the background colour set just above.
        int back = array.getResourceId(R.styleable.CommonTitle_drawableBackground, -1);
        if (back != -1) {
            setBackgroundResource(back);
        }

        array.recycle();

        // Runs after the visibilities above are final, so the margin matches the views actually
        // shown.
        updateTitleMargin();
    }

    /**
     * 更新中间文字的右边距，确保中间文字始终处于页面Y轴中线上
     */
    public final void updateTitleMargin() {
        // The right-side slots are counted: the right icon is one, and the sub-right icon or right
        // text is another, giving 0 to 2.
        if (titleText != null) {
            int mariginRightItem = 0;

            mariginRightItem += rightImg.getVisibility() == VISIBLE ? 1 : 0;

            // The sub-right icon and right text share one slot, so having both visible still adds
            // only 1.
            mariginRightItem += (subRightImg.getVisibility() == VISIBLE || rightText.getVisibility() == VISIBLE) ? 1 : 0;

            // Assumes the title's layout params are margin params, which RelativeLayout children
            // have.
            MarginLayoutParams params = (MarginLayoutParams) titleText.getLayoutParams();

            Context mContext = getContext();
            // screen density is cached on first use
            if (ScaleConfig.scale == -1) {

                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                // ScaleConfig.scale is read and written as a static cache, with -1 meaning unset;
                // once set, every instance reuses the first density read.
                ScaleConfig.scale = displayMetrics.density;
            }
            // 48dp for each visible item on the right
            params.rightMargin = (int) (48 * ScaleConfig.scale + 0.5f) * mariginRightItem;
            // Example: density 2.75 gives (int)(132 + 0.5) = 132 px per slot, so two visible slots
            // give a 264 px right margin. Rounding happens before the multiply.
            titleText.setLayoutParams(params);
        }
    }

    /**
     * Returns the raw View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public int getLeftImgVisible() {
        return leftImg.getVisibility();
    }

    public int getLeftTextVisible() {
        return leftText.getVisibility();
    }

    public View getLeftView() {
        return leftImg;
    }

    public int getRightImgVisible() {
        return rightImg.getVisibility();
    }

    public int getRightTextVisible() {
        return rightText.getVisibility();
    }

    /**
     * Returns the left label view itself, so callers can change it directly.
     */
    public TextView getmText_Left() {
        return leftText;
    }


    public TextView getmText_Right() {
        return rightText;
    }

    public TextView getmTitle() {
        return titleText;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every click is dropped.
        if (titleClickListener == null) {
            return;
        }
        // Codes: 0 for the left icon or text, 1 for the right icon or text, 2 for the centre
        // title, 3 for the sub-right icon; clicks from other ids send nothing.
        if (v.getId() == R.id.left || v.getId() == R.id.text_left) {
            titleClickListener.onTitleClick(0);
            return;
        }
        if (v.getId() == R.id.right || v.getId() == R.id.text_right) {
            titleClickListener.onTitleClick(1);
            return;
        }
        if (v.getId() == R.id.title_center) {
            titleClickListener.onTitleClick(2);
            return;
        }
        if (v.getId() == R.id.sub_right) {
            titleClickListener.onTitleClick(3);
            return;
        }
    }

    public void setCommonTitleTextColor(@ColorInt int color) {
        titleText.setTextColor(color);
    }

    /**
     * Shows the left icon as well, undoing the INVISIBLE state set when no drawableLeft was given.
     */
    public void setLeftIcon(@DrawableRes int resId) {
        if (leftImg != null) {
            leftImg.setVisibility(VISIBLE);
            leftImg.setImageResource(resId);
        }
    }

    public void setLeftImgSelect(boolean select) {
        leftImg.setSelected(select);
    }

    public void setLeftText(@StringRes int resId) {
        if (leftText != null) {
            leftText.setText(resId);
        }
    }

    public void setLeftText(String text) {
        if (leftText != null) {
            leftText.setText(text);
        }
    }

    public void setLeftTextColor(@ColorInt int color) {
        if (leftText != null) {
            leftText.setTextColor(color);
        }
    }

    public void setLeftTextVisible(int visible) {
        if (leftText != null) {
            leftText.setVisibility(visible);
        }
    }

    /**
     * Changes only visibility; the title margin is not recalculated here.
     */
    public void setLeftVisible(int visible) {
        if (leftImg != null) {
            leftImg.setVisibility(visible);
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    public void setRightEnable(boolean enabled) {
        if (rightImg != null) {
            rightImg.setEnabled(enabled);
        }
    }

    /**
     * Shows the right icon and recalculates the title margin, since the right-side slot count may
     * have changed.
     */
    public void setRightIcon(@DrawableRes int resId) {
        if (rightImg != null) {
            rightImg.setVisibility(VISIBLE);
            rightImg.setImageResource(resId);
            updateTitleMargin();
        }
    }

    public void setRightText(@StringRes int resId) {
        if (rightText != null) {
            rightText.setText(resId);
        }
    }

    public void setRightText(String text) {
        if (rightText != null) {
            rightText.setText(text);
        }
    }

    public void setRightTextColor(@ColorInt int color) {
        if (rightText != null) {
            rightText.setTextColor(color);
        }
    }

    public void setRightTextVisible(int visible) {
        if (rightText != null) {
            rightText.setVisibility(visible);
        }
    }

    /**
     * Unlike setRightIcon, this does not call updateTitleMargin, so callers changing right-side
     * visibility must call it to keep the title margin in step.
     */
    public void setRightVisible(int visible) {
        if (rightImg != null) {
            rightImg.setVisibility(visible);
        }
    }

    public void setSubRightEnable(boolean enabled) {
        if (subRightImg != null) {
            subRightImg.setEnabled(enabled);
        }
    }

    public void setSubRightSelect(boolean select) {
        subRightImg.setSelected(select);
    }

    public void setSubRightIcon(@DrawableRes int resId) {
        if (subRightImg != null) {
            subRightImg.setVisibility(VISIBLE);
            subRightImg.setImageResource(resId);
            updateTitleMargin();
        }
    }

    public void setSubRightVisible(int visible) {
        if (subRightImg != null) {
            subRightImg.setVisibility(visible);
        }
    }

    /**
     * Making the title visible is needed because it starts INVISIBLE when no textCenter attribute
     * was given.
     */
    public void setText(@StringRes int resId) {
        if (titleText != null) {
            titleText.setText(resId);
            titleText.setVisibility(VISIBLE);
        }
    }

    public void setTextValue(String v) {
        if (titleText != null) {
            titleText.setText(v);
            titleText.setVisibility(VISIBLE);
        }
    }

    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
            titleText.setVisibility(VISIBLE);
        }
    }

    public void setTitleAlpha(float alpha) {
        titleText.setAlpha(alpha);
    }

    /**
     * onTitleClick receives the code chosen in onClick: 0 left, 1 right, 2 centre, 3 sub-right.
     */
    public interface OnTitleClickListener {
        void onTitleClick(int i);
    }

}

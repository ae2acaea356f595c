/*
 * Inflates a row holding a key TextView (tv_left) and a value TextView (tv_right), then configures
 * both from KeyValueItem XML attributes in the constructor. The attributes set padding, drawables,
 * text, hint, colors, sizes and two gravity flags. The divider string is stored so that setTextKey
 * appends it the same way the constructor does. When valueGravity is 1, onMeasure caps the value
 * view's width to the space the key leaves. It then picks left or right alignment by line count
 * before the normal RelativeLayout measure runs.
 */
package com.talberel.mptcommonui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.mptcommonui.R

class KeyValueItem : RelativeLayout {
    lateinit var keyTextView: TextView
    lateinit var valueTextView: TextView

    /**
     * Appended to the key text both at construction and in setTextKey; it is null when the
     * attribute is absent, and then the key text is used unchanged.
     */
    private var divider: String? = null
    /**
     * Raw key attribute text without the divider; setTextKey does not update it, so getkey keeps
     * returning the constructor value.
     */
    private var key: String? = null
    /**
     * 0 by default; only 1 changes behaviour, both in the constructor's layout rules and in
     * onMeasure's width cap.
     */
    private var valueGravity = 0


    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as root attaches the children, which is why the findViewById calls
        // below can find both TextViews.
        LayoutInflater.from(context).inflate(R.layout.comm_key_value_item, this)
        keyTextView = findViewById<View>(R.id.tv_left) as TextView
        valueTextView = findViewById<View>(R.id.tv_right) as TextView
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.KeyValueItem, defStyleAttr, 0)
        val keyPaddingLeft = typedArray.getDimensionPixelSize(
            R.styleable.KeyValueItem_keyPaddingLeft, 0
        )
        val keyPaddingRight = typedArray.getDimensionPixelSize(
            R.styleable.KeyValueItem_keyPaddingRight, 0
        )
        val valuePaddingLeft = typedArray.getDimensionPixelSize(
            R.styleable.KeyValueItem_valuePaddingLeft, 0
        )
        val valuePaddingRight = typedArray.getDimensionPixelSize(
            R.styleable.KeyValueItem_valuePaddingRight, 0
        )
        // The default 5 is returned as-is, so it means 5 raw pixels, not 5dp.
        val drawableKeyPadding = typedArray.getDimensionPixelSize(
            R.styleable.KeyValueItem_drawableKeyPadding, 5
        )
        val drawableValuePadding =
            typedArray.getDimensionPixelSize(R.styleable.KeyValueItem_drawableValuePadding, 5)
        keyTextView.compoundDrawablePadding = drawableKeyPadding
        valueTextView.compoundDrawablePadding = drawableValuePadding
        keyTextView.setPadding(keyPaddingLeft, 0, keyPaddingRight, 0)
        valueTextView.setPadding(valuePaddingLeft, 0, valuePaddingRight, 0)
        // -1 marks an absent attribute; setLeftDrawable ignores it and leaves the key view's
        // drawables untouched.
        val leftDrawableRes =
            typedArray.getResourceId(R.styleable.KeyValueItem_drawableKey, -1)
        setLeftDrawable(leftDrawableRes)
        val rightDrawableRes =
            typedArray.getResourceId(R.styleable.KeyValueItem_drawableValue, -1)
        setRightDrawable(rightDrawableRes)
        divider = typedArray.getString(R.styleable.KeyValueItem_dividerStr)
        key = typedArray.getString(R.styleable.KeyValueItem_textKey)
        // For example, key "Name" with divider ":" shows "Name:"; with no divider it shows just
        // "Name".
        if (!TextUtils.isEmpty(key)) keyTextView.text =
            if (TextUtils.isEmpty(divider)) key else key + divider
        val value = typedArray.getString(R.styleable.KeyValueItem_textValue)
        if (!TextUtils.isEmpty(value)) valueTextView.text = value
        val hint = typedArray.getString(R.styleable.KeyValueItem_hintTextValue)
        if (!TextUtils.isEmpty(hint)) valueTextView.hint = hint
        // The hasValue check keeps the inflated layout's own color when the attribute is unset,
        // instead of applying the fallback 0.
        if (typedArray.hasValue(R.styleable.KeyValueItem_textColorKey)) keyTextView.setTextColor(
            typedArray.getColor(
                R.styleable.KeyValueItem_textColorKey,
                0
            )
        )
        if (typedArray.hasValue(R.styleable.KeyValueItem_textColorValue)) valueTextView.setTextColor(
            typedArray.getColor(
                R.styleable.KeyValueItem_textColorValue,
                0
            )
        )
        // Default is 16sp in pixels; for example, a scaledDensity of 2.0 gives 32px, which is then
        // applied with COMPLEX_UNIT_PX so no second scaling happens.
        val textSizeKey = typedArray.getDimensionPixelSize(
            R.styleable.KeyValueItem_textSizeKey, spToPx(context, 16f)
        )
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeKey.toFloat())
        val textSizeValue = typedArray.getDimensionPixelSize(
            R.styleable.KeyValueItem_textSizeValue, spToPx(context, 16f)
        )
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue.toFloat())
        valueGravity = typedArray.getInt(R.styleable.KeyValueItem_valueGravity, 0)
        val singleLine = typedArray.getBoolean(R.styleable.KeyValueItem_valueSingleLine, true)
        valueTextView.isSingleLine = singleLine
        valueTextView.ellipsize = TextUtils.TruncateAt.END
        val keyGravity = typedArray.getInt(R.styleable.KeyValueItem_keyGravity, 0)
        // keyGravity 1 pins the key to the top instead of centering it vertically.
        if (keyGravity == 1) {
            val keyLayoutParams = keyTextView.layoutParams as LayoutParams
            keyLayoutParams.removeRule(CENTER_VERTICAL)
            keyLayoutParams.addRule(ALIGN_PARENT_TOP)
            keyTextView.layoutParams = keyLayoutParams
        }
        // The value view stops sitting to the right of the key and aligns to the parent's right
        // edge instead; onMeasure then limits its width so it cannot overlap the key.
        if (valueGravity == 1) {
            val valueLayoutParams = valueTextView.layoutParams as LayoutParams
            valueLayoutParams.removeRule(RIGHT_OF)
            valueLayoutParams.addRule(ALIGN_PARENT_RIGHT)
        }
        // Must come after every attribute read, because a recycled TypedArray can no longer be
        // used.
        typedArray.recycle()
    }

    /**
     * Adding 0.5 before truncating rounds to nearest; for example, 15sp at scaledDensity 1.5 gives
     * 22.5 + 0.5 = 23.
     */
    fun spToPx(context: Context, sp: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (sp * scaledDensity + 0.5f).toInt()
    }

    fun getValue(): CharSequence {
        return valueTextView.text
    }

    fun getkey(): CharSequence? {
        return key
    }

    /**
     * Runs before super.onMeasure so that the new maxWidth and gravity apply to this measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (valueGravity == 1) {
            //测量keyTextView的宽高
            measureChild(
                keyTextView, MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST
                ), heightMeasureSpec
            )
            val valueLayoutParams = valueTextView.layoutParams as LayoutParams

            //item的长度
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            //右间距
            val paddingEnd = paddingEnd
            val valueMarginEnd = valueLayoutParams.marginEnd
            //keyTextView宽度+间距+左padding+右padding
            val keyLayoutParams = keyTextView.layoutParams as LayoutParams
            val keyWidth = keyTextView.measuredWidth
            val keyMarginStart: Int = keyLayoutParams.marginStart
            val keyMarginEnd: Int = keyLayoutParams.marginEnd
            val valueMarginStart = valueLayoutParams.marginStart
            // Width left for the value after both paddings, the key width and all margins; for
            // example, 1080 - 30 - 0 - (30 + 200 + 0 + 0 + 20) = 800.
            val maxWidth = widthSize - paddingEnd - valueMarginEnd -
                    (paddingStart + keyWidth + keyMarginEnd + keyMarginStart + valueMarginStart)

            //设置maxWidth
            valueTextView.maxWidth = maxWidth
            // lineCount comes from the value view's last text layout and is 0 before it has one.
            // In that case this picks RIGHT, and multi-line text becomes left-aligned.
            if (valueTextView.lineCount > 1) {
                valueTextView.gravity = Gravity.LEFT
            } else {
                valueTextView.gravity = Gravity.RIGHT
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * -1 is the "no drawable" sentinel; any other id replaces all of the key view's compound
     * drawables with just this left one.
     */
    fun setLeftDrawable(leftDrawableRes: Int) {
        if (leftDrawableRes != -1) {
            keyTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawableRes, 0, 0, 0)
        }
    }

    fun setRightDrawable(rightDrawableRes: Int) {
        if (rightDrawableRes != -1) {
            valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawableRes, 0)
        }
    }

    /**
     * Mirrors the constructor's divider handling but leaves the key field unchanged.
     */
    fun setTextKey(text: String) {
        val keyText = if (!TextUtils.isEmpty(divider)) text + divider else text
        keyTextView.text = keyText
    }

    /**
     * A null value clears the text, and the hint shows if one was set.
     */
    fun setTextValue(textValue: String?) {
        valueTextView.text = textValue
    }
}

/*
 * Reads toolbar and window styling from an XML attribute set once, in the constructor, and keeps
 * the result as resource ids, colors and sizes that later calls apply to views. Each attribute
 * value is first tried as a resource name; when no resource matches it is parsed as a color or a
 * dimension instead, and a default is kept when that fails too. Image resources are looked up by
 * type code through getResIdByType, which setBackgroundByType and the lazily inflated delete and
 * indicator views build on, while applyTextStyle and setPlayWinBackground choose between a
 * resource and a parsed value.
 */
package app.window.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.view.util.ColorAttribute;
import app.view.util.ResourceUtils;
import app.window.gesture.WindowEventSink;

import com.android.dahua.dhplaycomponent.R;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ResourceType;

import java.util.HashMap;
import java.util.Map;

public class ToolbarStyle implements WindowEventSink {
    public Context context;
    /**
     * Win_MoveFlag read through parseDimension, default 0.
     */
    public int moveFlag;
    /**
     * Holds the six DH_ImageBtn normal and focus ids, 0 for those not given; getColorRes reads it.
     */
    public Map<String, Integer> resIdMap;
    public int cellBorderColor;
    public int cellBorderColorRes;
    public int reflashImageRes;
    public int openImageRes;
    public int replayImageRes;
    public int progressViewRes;
    /**
     * Default delete layout, replaced when the style sets delete_view.
     */
    @LayoutRes
    public int deleteLayoutRes = R.layout.play_com_default_delete_view;
    @LayoutRes
    public int indicatorLayoutRes = R.layout.play_com_default_indicator_view;
    public int cloudLeftImageRes;
    public int cloudLeftUpImageRes;
    public int cloudLeftDownImageRes;
    public int cloudRightImageRes;
    public int cloudRightUpImageRes;
    public int cloudRightDownImageRes;
    public int cloudUpImageRes;
    public int cloudDownImageRes;
    public int cloudInImageRes;
    public int cloudOutImageRes;
    /**
     * Used in sp unless textSizeInPx says it was already converted to pixels.
     */
    public float textSize = 8;
    public int textSizeResId = 0;
    /**
     * Set when a dp or dip size was converted to pixels, so applyTextStyle must not scale it
     * again.
     */
    private boolean textSizeInPx = false;
    public int textColor = Color.BLACK;
    public int textColorResId = 0;
    /**
     * Default height, kept when the attribute is absent or not a number.
     */
    public int toolbarHeight = 22;
    public int toolbarHeightResId = 0;
    public int paddingRight = 0;
    public int paddingRightResId = 0;
    public int gap = 0;
    public int gapResId = 0;
    public int textPaddingLeft = 0;
    public int textPaddingLeftResId = 0;
    public View deleteView;
    public View indicatorView;
    public boolean toolbarOnTop = false;
    public boolean textMarquee = false;
    public double openImageScaling;
    public ColorAttribute surfaceStyle = new ColorAttribute();
    public ColorAttribute toolbarStyle = new ColorAttribute();
    /**
     * Holds the PlayWinBG color or resource, with light gray as the fallback color.
     */
    public ColorAttribute playWinStyle = new ColorAttribute();

    /**
     * Maps a resource type code to the stored id; codes without a case, such as 5, 6 and 17, give
     * 0.
     */
    public int getResIdByType(@ResourceType int resourceType) {
        switch (resourceType) {
            case 1:
                return this.reflashImageRes;
            case 2:
                return this.openImageRes;
            case 3:
                return this.replayImageRes;
            case 4:
                return this.progressViewRes;
            case 9:
                return this.cloudLeftImageRes;
            case 10:
                return this.cloudLeftUpImageRes;
            case 11:
                return this.cloudLeftDownImageRes;
            case 12:
                return this.cloudRightImageRes;
            case 13:
                return this.cloudRightUpImageRes;
            case 14:
                return this.cloudRightDownImageRes;
            case 15:
                return this.cloudUpImageRes;
            case 16:
                return this.cloudDownImageRes;
            case 7:
                return this.cloudInImageRes;
            case 8:
                return this.cloudOutImageRes;
            case 18:
                return this.deleteLayoutRes;
            case 19:
                return this.indicatorLayoutRes;
            default:
                return 0;
        }
    }

    public ToolbarStyle(Context context, AttributeSet attributeSet) {
        this.context = context;
        resIdMap = new HashMap<>();
        // Each image attribute is a resource name passed to getResId, so a missing or unknown name
        // stores 0.
        this.reflashImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Reflash_Image"));
        this.openImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Open_Image"));

        String attribute = ResourceUtils.readAttribute(attributeSet, "Open_Image_Scaling");
        // An absent or unparseable scaling becomes 0.0.
        if (attribute == null) {
            this.openImageScaling = 0.0d;
        } else {
            try {
                this.openImageScaling = Double.parseDouble(attribute);
            } catch (Exception ignored) {
                this.openImageScaling = 0.0d;
            }
        }
        this.replayImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Replay_Image"));
        this.progressViewRes = getResId(ResourceUtils.readAttribute(attributeSet, "Progress_View"));

        this.cloudLeftImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_LeftImage"));
        this.cloudLeftUpImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_LeftUpImage"));
        this.cloudLeftDownImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_LeftDownImage"));
        this.cloudRightImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_RightImage"));
        this.cloudRightUpImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_RightUpImage"));
        this.cloudRightDownImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_RightDownImage"));
        this.cloudUpImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_UpImage"));
        this.cloudDownImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_DownImage"));
        this.cloudInImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_InImage"));
        this.cloudOutImageRes = getResId(ResourceUtils.readAttribute(attributeSet, "Cloud_OutImage"));

        this.surfaceStyle.resolve(context,
                ResourceUtils.readAttribute(attributeSet, "Normal_SurfaceBG"),
                ResourceUtils.readAttribute(attributeSet, "Focus_SurfaceBG"), Color.GRAY);
        this.toolbarStyle.resolve(context,
                ResourceUtils.readAttribute(attributeSet, "Normal_ToolbarBG"),
                ResourceUtils.readAttribute(attributeSet, "Focus_ToolbarBG"), Color.GRAY);
        // PlayWinBG feeds both slots, so normal and focus resolve to the same value.
        this.playWinStyle.resolve(context,
                ResourceUtils.readAttribute(attributeSet, "PlayWinBG"),
                ResourceUtils.readAttribute(attributeSet, "PlayWinBG"), Color.LTGRAY);

        attribute = ResourceUtils.readAttribute(attributeSet, "CellBorderColor");
        this.cellBorderColorRes = getResId(attribute);
        // A matched resource only sets cellBorderColorRes and leaves cellBorderColor at 0;
        // otherwise a '#' color string is parsed, and anything else gives the built-in color
        // rgb(56, 149, 253).
        if (this.cellBorderColorRes == 0) {
            int rgb = Color.rgb(56, 149, 253);
            if (ColorAttribute.isColorString(attribute)) {
                rgb = Color.parseColor(attribute);
            }
            this.cellBorderColor = rgb;
        }

        // Keys match the attribute names, so getColorRes can be called with these names as normal
        // and focus keys.
        this.resIdMap.put("DH_ImageBtn1_Normal", getResId(ResourceUtils.readAttribute(attributeSet, "DH_ImageBtn1_Normal")));
        this.resIdMap.put("DH_ImageBtn1_Focus", getResId(ResourceUtils.readAttribute(attributeSet, "DH_ImageBtn1_Focus")));
        this.resIdMap.put("DH_ImageBtn2_Normal", getResId(ResourceUtils.readAttribute(attributeSet, "DH_ImageBtn2_Normal")));
        this.resIdMap.put("DH_ImageBtn2_Focus", getResId(ResourceUtils.readAttribute(attributeSet, "DH_ImageBtn2_Focus")));
        this.resIdMap.put("DH_ImageBtn3_Normal", getResId(ResourceUtils.readAttribute(attributeSet, "DH_ImageBtn3_Normal")));
        this.resIdMap.put("DH_ImageBtn3_Focus", getResId(ResourceUtils.readAttribute(attributeSet, "DH_ImageBtn3_Focus")));
        attribute = ResourceUtils.readAttribute(attributeSet, "DH_ImageBtn_PaddingRight");
        this.paddingRightResId = getResId(attribute);
        // A resource id takes priority and the literal is only parsed when none matched; e.g.
        // "4dip" at density 2 gives (int)(4 * 2 + 0.5) = 8 pixels.
        if (this.paddingRightResId == 0) {
            this.paddingRight = parseDimension(attribute, 0);
        }
        attribute = ResourceUtils.readAttribute(attributeSet, "DH_ImageBtn_Gap");
        this.gapResId = getResId(attribute);
        if (this.gapResId == 0) {
            this.gap = parseDimension(attribute, 0);
        }

        getResId(ResourceUtils.readAttribute(attributeSet, "DH_Text"));
        attribute = ResourceUtils.readAttribute(attributeSet, "DH_Toolbar_TextColor");
        this.textColorResId = getResId(attribute);
        if (this.textColorResId == 0) {
            // Resource first, then a '#' color string, else black.
            this.textColor = ColorAttribute.isColorString(attribute) ? Color.parseColor(attribute) : Color.BLACK;
        }
        attribute = ResourceUtils.readAttribute(attributeSet, "DH_Toolbar_Height");
        this.toolbarHeightResId = getResId(attribute);
        if (this.toolbarHeightResId == 0) {
            // Absent gives 22; a resource name sets only the id, leaving 22 in toolbarHeight.
            this.toolbarHeight = parseDimension(attribute, 22);
        }
        attribute = ResourceUtils.readAttribute(attributeSet, "DH_Toolbar_TextSize");
        this.textSizeResId = getResId(attribute);
        if (this.textSizeResId == 0) {
            float f = 8.0f;
            if (attribute != null) {
                // A dip value is rounded to pixels, e.g. "10dip" at density 1.5 gives 15; an
                // unparseable number here throws NumberFormatException out of the constructor.
                if (attribute.indexOf("dip") != -1) {
                    attribute = attribute.replace("dip", "");
                    f = (float) ((int) ((Float.valueOf(attribute).floatValue() * this.context.getResources()
                            .getDisplayMetrics().density) + 0.5f));
                    this.textSizeInPx = true;
                } else if (attribute.indexOf("dp") != -1) {
                    attribute = attribute.replace("dp", "");
                    // Fractions like "8.5dp" are accepted.
                    f = (float) dpToPx(this.context, Float.valueOf(attribute).floatValue());
                    this.textSizeInPx = true;
                } else {
                    // An sp suffix is stripped and the number kept in sp; a plain number is also
                    // treated as sp, and text that is not a number leaves the default 8.
                    if (attribute.indexOf("sp") != -1) {
                        attribute = attribute.replace("sp", "");
                    }
                    try {
                        f = Float.valueOf(attribute).floatValue();
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            this.textSize = f;
        }
        attribute = ResourceUtils.readAttribute(attributeSet, "DH_Toolbar_TextMarquee");
        // An absent or unparseable value falls back to 1, so marquee is on unless the value is 0
        // or negative.
        this.textMarquee = parseDimension(attribute, 1) > 0;
        attribute = ResourceUtils.readAttribute(attributeSet, "DH_Text_PaddingLeft");
        this.textPaddingLeftResId = getResId(attribute);
        if (this.textPaddingLeftResId == 0) {
            this.textPaddingLeft = parseDimension(attribute, 0);
        }
        this.moveFlag = parseDimension(ResourceUtils.readAttribute(attributeSet, "Win_MoveFlag"), 0);
        attribute = ResourceUtils.readAttribute(attributeSet, "Win_ToolbarPos");
        // Case-insensitive: "TOP" also puts the toolbar on top; any other value or none leaves it
        // false.
        this.toolbarOnTop = attribute != null && attribute.compareToIgnoreCase("top") == 0;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.play_com_style, 0, 0);
        // -1 means the style did not give a layout, so the default stays.
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.play_com_style_delete_view, -1);
        if (resourceId != -1) {
            this.deleteLayoutRes = resourceId;
        }
        resourceId = obtainStyledAttributes.getResourceId(R.styleable.play_com_style_indicator_view, -1);
        if (resourceId != -1) {
            this.indicatorLayoutRes = resourceId;
        }
        // The TypedArray is recycled only after both ids have been read.
        obtainStyledAttributes.recycle();
    }

    /**
     * Same lookup as ResourceUtils.getResourceId but through the stored context; null gives 0.
     */
    public int getResId(String attribute) {
        if (attribute == null) {
            return 0;
        }
        return context.getResources().getIdentifier(attribute, null,
                context.getPackageName());
    }

    /**
     * Scales by densityDpi / 160 and truncates toward zero: 8.5dp at 320 dpi gives 17, and 1.3dp
     * at 240 dpi gives 1.95, then 1.
     */
    public int dpToPx(Context context, float f) {
        return (int) (((float) context.getResources().getDisplayMetrics().densityDpi / 160.0f) * f);
    }

    /**
     * dip values round to the nearest pixel, dp values truncate through dpToPx and plain numbers
     * truncate, e.g. "3.9" gives 3. Only plain unparseable text returns defaultValue; an
     * unparseable number before dip or dp throws NumberFormatException.
     */
    public int parseDimension(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        if (str.indexOf("dip") != -1) {
            String value = str.replace("dip", "");
            return (int) ((Float.valueOf(value).floatValue() * this.context.getResources().getDisplayMetrics().density) + 0.5f);
        }
        if (str.indexOf("dp") != -1) {
            return dpToPx(this.context, Float.valueOf(str.replace("dp", "")).floatValue());
        }
        float f;
        try {
            f = Float.valueOf(str).floatValue();
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
        return (int) f;
    }

    /**
     * A dimen resource is read as a pixel size; any other resource is read as an integer, and with
     * no resource the parsed gap is returned.
     */
    public int getGap() {
        if (this.gapResId != 0 && "dimen".equals(context.getResources().getResourceTypeName(this.gapResId))) {
            return context.getResources().getDimensionPixelSize(this.gapResId);
        }
        return resolveInteger(this.gapResId, this.gap);
    }

    public final int resolveInteger(int resId, int defaultVal) {
        if (resId == 0) {
            return defaultVal;
        }
        return context.getResources().getInteger(resId);
    }

    /**
     * A windowName key in the map wins; otherwise the normal key is used when unfocused and the
     * focus key when focused. A key absent from the map makes the unboxing throw
     * NullPointerException.
     */
    public final int getColorRes(String windowName, boolean unFocusState, String normalKey, String focusKey) {
        if (windowName != null && resIdMap.containsKey(windowName)) {
            return resIdMap.get(windowName);
        }
        if (unFocusState) {
            return resIdMap.get(normalKey);
        }
        return resIdMap.get(focusKey);
    }

    @Nullable
    public synchronized View getDeleteView() {
        // Inflated once without a parent and then reused, so every caller gets the same view,
        // which can be attached to only one parent at a time; synchronized keeps two threads from
        // inflating twice.
        if (this.deleteView == null) {
            int deleteLayoutId = this.getResIdByType(18);
            if (deleteLayoutId != 0) {
                this.deleteView = LayoutInflater.from(context).inflate(deleteLayoutId, null);
            }
        }
        return this.deleteView;
    }

    @Nullable
    public synchronized View getIndicatorView() {
        // Same lazy, single-instance scheme as getDeleteView, using the indicator layout.
        if (this.indicatorView == null) {
            int indicatorLayoutIid = this.getResIdByType(19);
            if (indicatorLayoutIid != 0) {
                this.indicatorView = LayoutInflater.from(context).inflate(indicatorLayoutIid, null);
            }
        }
        return this.indicatorView;
    }

    public void setBackgroundByType(@ResourceType int resourceType, View view) {

        // Types 4, 18 and 19 fall to default and are ignored, and a type whose id is 0 leaves the
        // view's current background as it is.
        switch (resourceType) {
            case 1:
                if (getResIdByType(1) != 0) {
                    view.setBackgroundResource(getResIdByType(1));
                }
                return;
            case 2:
                if (getResIdByType(2) != 0) {
                    view.setBackgroundResource(getResIdByType(2));
                }
                return;
            case 3:
                if (getResIdByType(3) != 0) {
                    view.setBackgroundResource(getResIdByType(3));
                }
                return;
            case 7:
                if (getResIdByType(7) != 0) {
                    view.setBackgroundResource(getResIdByType(7));
                }
                return;
            case 8:
                if (getResIdByType(8) != 0) {
                    view.setBackgroundResource(getResIdByType(8));
                }
                return;
            case 9:
                if (getResIdByType(9) != 0) {
                    view.setBackgroundResource(getResIdByType(9));
                }
                return;
            case 10:
                if (getResIdByType(10) != 0) {
                    view.setBackgroundResource(getResIdByType(10));
                }
                return;
            case 11:
                if (getResIdByType(11) != 0) {
                    view.setBackgroundResource(getResIdByType(11));
                }
                return;
            case 12:
                if (getResIdByType(12) != 0) {
                    view.setBackgroundResource(getResIdByType(12));
                }
                return;
            case 13:
                if (getResIdByType(13) != 0) {
                    view.setBackgroundResource(getResIdByType(13));
                }
                return;
            case 14:
                if (getResIdByType(14) != 0) {
                    view.setBackgroundResource(getResIdByType(14));
                }
                return;
            case 15:
                if (getResIdByType(15) != 0) {
                    view.setBackgroundResource(getResIdByType(15));
                }
                return;
            case 16:
                if (getResIdByType(16) != 0) {
                    view.setBackgroundResource(getResIdByType(16));
                }
                return;
            default:
                return;
        }
    }

    public void setPlayWinBackground(View view) {
        ColorAttribute style = this.playWinStyle;
        // A PlayWinBG resource wins; otherwise the parsed color, or light gray when none was
        // given.
        if (style.normalResId != 0) {
            view.setBackgroundResource(style.normalResId);
        } else {
            view.setBackgroundColor(style.normalColor);
        }
    }

    public void applyTextStyle(TextView textView) {
        // Priority: a dimension resource, then a dp or dip value already converted to pixels, then
        // textSize in sp, which setTextSize(float) uses.
        if (this.textSizeResId != 0) {
            // The value is given in pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(this.textSizeResId));
        } else if (this.textSizeInPx) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        } else {
            textView.setTextSize(this.textSize);
        }
        // A color resource wins over the parsed or default black color.
        if (this.textColorResId != 0) {
            textView.setTextColor(context.getResources().getColor(this.textColorResId));
        } else {
            textView.setTextColor(this.textColor);
        }
    }
}

package app.view.util;

import android.content.Context;
import android.graphics.Color;

public class ColorAttribute {
    public int focusColor;
    public int focusResId;
    public int normalColor;
    public int normalResId;

    /**
     * Only checks for a leading '#' and more than six characters; Color.parseColor may still
     * reject the text.
     */
    public static boolean isColorString(String str) {
        if (str == null) {
            return false;
        }
        if (str.length() > 6 && str.charAt(0) == '#') {
            return true;
        }
        return false;
    }

    public int getResourceId(String str, Context context) {
        if (str == null) {
            return 0;
        }
        return context.getResources()
                .getIdentifier(str, null, context.getPackageName());
    }

    /**
     * The second string sets the focus state and the first the normal state; a name that resolves
     * to a resource leaves the color at the default.
     */
    public void resolve(Context context, String str, String str2, int defaultColor) {
        int resourceId = getResourceId(str2, context);
        this.focusResId = resourceId;
        if (resourceId == 0 && isColorString(str2)) {
            this.focusColor = Color.parseColor(str2);
        } else {
            this.focusColor = defaultColor;
        }
        int resourceId2 = getResourceId(str, context);
        this.normalResId = resourceId2;
        if (resourceId2 == 0 && isColorString(str)) {
            this.normalColor = Color.parseColor(str);
        } else {
            this.normalColor = defaultColor;
        }
    }
}

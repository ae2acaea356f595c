/*
 * Turns a normal and a focus string, each naming either a resource or a '#' color, into a resource
 * id plus a color, falling back to a default color.
 */
package app.view.util;

import android.content.Context;
import android.graphics.Color;

public class ColorAttribute {
    public int focusColor;
    public int focusResId;
    public int normalColor;
    public int normalResId;

    public static boolean isColorString(String str) {
        if (str == null) {
            return false;
        }
        // Only the length and the leading '#' are checked: "#FF0000" (seven chars) passes, "#FFF"
        // does not.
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

    public void resolve(Context context, String normal, String focus, int defaultColor) {
        int focusResourceId = getResourceId(focus, context);
        this.focusResId = focusResourceId;
        // The color string is parsed only when no resource matched; when a resource matched,
        // focusColor keeps defaultColor and the id carries the value.
        if (focusResourceId == 0 && isColorString(focus)) {
            this.focusColor = Color.parseColor(focus);
        } else {
            this.focusColor = defaultColor;
        }
        int normalResourceId = getResourceId(normal, context);
        this.normalResId = normalResourceId;
        if (normalResourceId == 0 && isColorString(normal)) {
            this.normalColor = Color.parseColor(normal);
        } else {
            this.normalColor = defaultColor;
        }
    }
}

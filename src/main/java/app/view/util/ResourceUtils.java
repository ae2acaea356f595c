/*
 * Static helpers for loading bitmaps from resources or from an assets folder, resolving resource
 * names to ids, adding a .png suffix and reading a raw attribute from an XML attribute set.
 * loadBitmapFromAssets caches the assets folder path in a static field the first time it runs and
 * reuses it on every later call.
 */
package app.view.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import java.io.IOException;
import java.io.InputStream;

public class ResourceUtils {
    public static String assetsPath;

    public static Bitmap getBitmapFromResource(Context context, int resId) {
        if (context == null || context.getResources() == null || resId == 0) {
            return null;
        }
        // The cast throws ClassCastException when the resource is a drawable other than a
        // BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(resId);
        if (drawable == null) {
            return null;
        }
        return drawable.getBitmap();
    }

    public static int getResourceId(String str, Context context) {
        if (str == null || context == null) {
            return 0;
        }
        int identifier =
                context.getResources().getIdentifier(str, null, context.getPackageName());
        // Both branches yield the identifier, which is 0 when no resource matches.
        return identifier == 0 ? 0 : identifier;
    }

    public static String ensurePngSuffix(String str) {
        if (str == null) {
            return null;
        }
        // Case-insensitive and matched anywhere: "icon" becomes "icon.png", while "icon.PNG" and
        // "a.png.bak" are returned as they are.
        if (str.toLowerCase().indexOf(".png") == -1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append(".png");
            return stringBuilder.toString();
        }
        return str;
    }

    /**
     * Returns the first attribute whose name matches exactly, or null when none does (also when
     * there is no attribute set).
     */
    public static String readAttribute(AttributeSet attributeSet, String str) {
        int attributeCount = attributeSet == null ? 0 : attributeSet.getAttributeCount();
        int index = 0;
        while (true) {
            if (index >= attributeCount) {
                index = -1;
                break;
            }
            String attributeName = attributeSet.getAttributeName(index);
            // str must be non-null whenever the set has attributes, or equals throws.
            if (str.equals(attributeName)) {
                break;
            }
            index++;
        }
        return index == -1 ? null : attributeSet.getAttributeValue(index);
    }

    public static Bitmap loadBitmapFromAssets(Context context, String str) {
        InputStream inputStream;
        if (assetsPath == null) {
            // "assets/" folder next to the app's files directory
            assetsPath = context.getFilesDir().getAbsolutePath();
            // Keeps everything up to the last slash, so a files directory /x/app/files yields
            // /x/app/ and then /x/app/assets/.
            assetsPath = assetsPath.substring(0, assetsPath.lastIndexOf("/") + 1);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(assetsPath);
            stringBuilder.append("assets/");
            assetsPath = stringBuilder.toString();
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(assetsPath);
        stringBuilder2.append(str);
        // The file on disk is tried first; only when it cannot be decoded is the APK assets folder
        // tried with the same relative name.
        Bitmap decodeFile = BitmapFactory.decodeFile(stringBuilder2.toString());
        if (decodeFile != null) {
            return decodeFile;
        }
        try {
            // A missing asset is logged and yields null.
            inputStream = context.getAssets().open(str);
        } catch (IOException e) {
            e.printStackTrace();
            inputStream = null;
        }
        if (inputStream == null) {
            return null;
        }
        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decodeStream;
    }
}

// Stand-in for the device camera service's parameters (android.lamy.media.camera): named values
// and the recognition rectangle, as set.
package android.lamy.media.camera;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

public class ICameraParameters {
    private final Map<String, Integer> mValues = new HashMap<>();
    private Rect mLPRRect;

    public void set(String key, int value) {
        mValues.put(key, value);
    }

    public void setLPRRect(Rect rect) {
        mLPRRect = rect;
    }
}

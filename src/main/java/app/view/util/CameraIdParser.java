/*
 * Bundles a map, a pattern for quoted cameraID values and a twenty-entry LRU cache; Holder gives
 * one shared instance, created when Holder is first used.
 */
package app.view.util;

import android.util.LruCache;

import java.util.HashMap;
import java.util.regex.Pattern;

public class CameraIdParser {
    public static final int EMPTY_VALUE = 0;
    public final HashMap<String, String> cameraIdMap = new HashMap<>();
    /**
     * The reluctant group stops at the first closing quote, so for "cameraID":"ab1" group 1 is
     * ab1.
     */
    public final Pattern cameraIdPattern = Pattern.compile("\"cameraID\":\"(\\S+?)\"");
    public final LruCache<String, String> cameraIdCache = new LruCache<>(20);

    public CameraIdParser(UpdateTask task) {
    }

    /**
     * A cached camera id.
     */
    public static class Entry {
        public String value;
    }

    public static class Holder {
        public static final CameraIdParser INSTANCE = new CameraIdParser(null);
    }
}

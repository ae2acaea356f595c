/*
 * Static helpers that join strings, ints, longs and objects through StringBuilder or +
 * concatenation, plus a few unrelated utilities: a language check against the default locale,
 * debug logging, a RecyclerView description, a playback call and a linear mapping.
 * Builder-returning helpers leave the builder open for more appends, while the AndToString
 * variants append to the caller's builder and return its text.
 */
package app.util.strings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

import java.util.Locale;
import java.util.Objects;

import player.page.PageManager;

public class StringUtil {
    public static boolean isLanguage(String lang) {
        // Compares only the language code of the default locale, so "en" matches both en-US and
        // en-GB, and the comparison is case-sensitive.
        String curLang = Locale.getDefault().getLanguage().toString();
        return curLang.equals(lang);
    }

    public static void logDebug(String prefix, String msg, String tag) {
        StringBuilder sb = new StringBuilder(prefix).append(msg);
        Logger.d(tag, sb.toString());
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder concatWithInt(String prefix, int value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(value).append(suffix);
        return sb;
    }

    public static StringBuilder concatTwo(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b);
        return sb;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is rendered through its toString; a null fragment becomes the text "null".
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntAndToString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoAndToString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder concatThree(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b).append(c);
        return sb;
    }

    /**
     * Appends sep and nextInit to current, copies its full text onto list and returns a new
     * builder seeded with newInit; the int sep is appended as digits, so 44 adds "44", not a
     * comma.
     */
    public static StringBuilder flushAndStart(StringBuilder current, int sep, String nextInit, StringBuilder list, String newInit) {
        current.append(sep);
        current.append(nextInit);
        String value = current.toString();
        list.append(value);
        return new StringBuilder(newInit);
    }

    /**
     * Same as flushAndStart but with a string separator; current keeps its text, so callers
     * continue with the returned builder.
     */
    public static StringBuilder flushAndStartWith(StringBuilder current, String sep, String nextInit, StringBuilder list, String newInit) {
        current.append(sep);
        current.append(nextInit);
        String value = current.toString();
        list.append(value);
        return new StringBuilder(newInit);
    }

    public static void appendAll(StringBuilder current, String before, char sep, String after) {
        current.append(before);
        current.append(sep);
        current.append(after);
    }

    public static String appendExceptionLabel(RecyclerView current, StringBuilder list) {
        // exceptionLabel() is package-private in androidx: the same text from public getters
        String decision = " " + current + ", adapter:" + current.getAdapter() + ", layout:" + current.getLayoutManager() + ", context:" + current.getContext();
        // The description starts with a space and is appended to list, whose whole text is
        // returned, not just the added part.
        list.append(decision);
        return list.toString();
    }

    public static void playBrotherVideo(PageManager.WindowEntry windowEntry, LCOpenSDK_PlayWindow playWindow, int brotherChannelId, String deviceId, PageManager deviceManager, int windowIndex) {
        // Throws NullPointerException when windowEntry is null, before playback is started.
        Objects.requireNonNull(windowEntry);
        playWindow.playBrotherWithJsonString(brotherChannelId, deviceId);
        deviceManager.getWindowEntry(windowIndex);
    }

    public static float interpolate(float value, float min, float range, float base) {
        // Linear map: with value 5, min 2, range 3 and base 1 the result is (5-2)*3+1 = 10; range
        // acts as a scale factor, not a width.
        return (value - min) * range + base;
    }
}

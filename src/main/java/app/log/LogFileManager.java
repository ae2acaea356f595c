/*
 * Static log-file settings and helpers: a log directory under /sdcard named after the tag, a list
 * of known log file names, and two routines. deleteOldLogs trims fileNames from its front toward
 * maxFileCount, deleting each matching file under logDirPath, while createDirectories builds a
 * slash-separated directory path one segment at a time by recursing on the rest of the path.
 */
package app.log;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.util.strings.StringUtil;

/**
 * 日志管理类
 *
 */
public class LogFileManager {

    public static String logTag = "DSS";
    /**
     * Built once at class load, after logTag is set, so changing logTag later does not move this
     * path.
     */
    public static String logDirPath = StringUtil.appendTwoAndToString(StringUtil.newBuilder("/sdcard/"),logTag, "/log/");

    public static List<String> fileNames;

    public static long bytesWritten = 0L;

    public static File currentFile = null;

    public static FileOutputStream currentStream = null;

    public static boolean enabled = true;

    public static int maxLines = 500;

    public static int maxFileCount = 1000;


    public static void deleteOldLogs() {
        if (fileNames == null) {
            return;
        }
        final int size = fileNames.size();
        if (size == 0) {
            return;
        }
        // Example: with 1003 names and a limit of 1000, n is 3 and the entry at index 0 is handled
        // three times in turn.
        if (size > maxFileCount) {
            int n = size - maxFileCount;
            for (int i = 0; i < n; ++i) {
                String name = fileNames.get(0);
                if (!TextUtils.isEmpty(name)) {
                    File file = new File(StringUtil.appendTwoAndToString(new StringBuilder(),logDirPath,name));
                    if (file.exists() && file.isFile()) {
                        file.delete();
                        fileNames.remove(0);
                    }
                }
            }
        }

    }

    public static boolean createDirectories(File parent, String path) {

        String subString;
        File file;
        int index;

        // Only the part before the first slash is created in this call; a path with no slash, even
        // after dropping one leading slash, returns false without creating anything.
        if ((index = path.indexOf("/")) == -1) return false;
        else if (index == 0) {
            path = path.substring(1, path.length());
            index = path.indexOf("/");
            if (index == -1) return false;
        }

        subString = path.substring(0, index);

        if (parent == null) file = new File(subString);
        else file = new File(parent.getPath() + "/" + subString);

        if (!file.exists()) {
            if (!file.mkdir()) return false;
        }

        // Recurses only when text follows the slash: for "a/b/" this creates a, then a/b, and
        // stops at the trailing slash.
        if (index < path.length() - 1) {
            createDirectories(file, path.substring(index + 1, path.length()));
        }

        return true;
    }
}

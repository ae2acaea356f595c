// Stand-in for the log wrapper of the open platform SDK's native libraries (not to be had here):
// the lines go to android.util.Log, and to a file once setLogFile names one.
package com.lorreno.common.log;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;

public class Logger {
    /** 1 errors only, 3 adds info, 4 and up add debug. */
    private static volatile int sLevel = 3;
    private static volatile String sFilter = "";
    private static volatile String sFile;

    public static void setLogLevel(int level, String filter) {
        sLevel = level;
        sFilter = filter == null ? "" : filter;
    }

    /** The two numbers mean different things to its callers (size or mode); neither is used. */
    public static void setLogFile(String path, int first, int second) {
        sFile = path;
    }

    /** The player's decoder has no log here. */
    public static void setPlaysdkLogLevel(int level) {
    }

    public static void d(String tag, String msg) {
        log(4, Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(3, Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(1, Log.ERROR, tag, msg);
    }

    private static void log(int level, int priority, String tag, String msg) {
        if (level > sLevel || (!sFilter.isEmpty() && !tag.contains(sFilter))) {
            return;
        }
        Log.println(priority, tag, String.valueOf(msg));
        String file = sFile;
        if (file != null) {
            try (FileWriter w = new FileWriter(file, true)) {
                w.write(tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.e("Logger", "log file " + file + ": " + e.getMessage());
            }
        }
    }
}

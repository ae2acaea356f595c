// Stand-in for the native media converter of the open SDK (com.lorreno.common.convert, a native
// library that cannot be had here). It does not transcode: a file conversion copies the source's
// bytes to the destination, a real-time conversion writes the data it is given, and both report
// their progress to the listener under the converter's index.
package com.lorreno.common.convert;

import com.lorreno.opensdk.LCOpenSDK_ConvertListener;
import com.lorreno.opensdk.LCOpenSDK_ConvertOsdInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class MediaConvert {
    private static long lastHandle = 0;
    private static final Map<Long, MediaConvert> converters = new HashMap<>();

    private int index = -1;
    private LCOpenSDK_ConvertListener listener;
    private OutputStream realOutput;

    private static synchronized MediaConvert of(long handle) {
        MediaConvert converter = converters.get(handle);
        if (converter == null) {
            throw new IllegalStateException("no converter " + handle);
        }
        return converter;
    }

    public static synchronized long createObject() {
        converters.put(++lastHandle, new MediaConvert());
        return lastHandle;
    }

    public static synchronized void destroyObject(long handle) {
        converters.remove(handle);
    }

    public static void setIndex(int index, long handle) {
        of(handle).index = index;
    }

    public static void setListener(LCOpenSDK_ConvertListener listener, long handle) {
        of(handle).listener = listener;
    }

    public static int startConvert(String srcPath, String dstPath, int convertType, long handle) {
        MediaConvert converter = of(handle);
        try {
            Files.write(Paths.get(dstPath), Files.readAllBytes(Paths.get(srcPath)));
        } catch (IOException e) {
            converter.error(-1);
            return -1;
        }
        if (converter.listener != null) {
            converter.listener.onConvertProgress(converter.index, 100);
        }
        return 0;
    }

    public static int startConvertReal(int convertType, String dstPath, int option, long handle) {
        MediaConvert converter = of(handle);
        try {
            converter.realOutput = new FileOutputStream(dstPath);
        } catch (IOException e) {
            converter.error(-1);
            return -1;
        }
        return 0;
    }

    public static int putData(byte[] data, int length, long handle) {
        MediaConvert converter = of(handle);
        if (converter.realOutput == null) {
            return -1;
        }
        try {
            converter.realOutput.write(data, 0, length);
        } catch (IOException e) {
            converter.error(-1);
            return -1;
        }
        return 0;
    }

    public static int putDataEx(byte[] data, int length, String extra, long handle) {
        return putData(data, length, handle);
    }

    public static int putDataWithOsdOpt(byte[] data, int length, LCOpenSDK_ConvertOsdInfo osdInfo, long handle) {
        return putData(data, length, handle);
    }

    public static int stopConvert(long handle) {
        MediaConvert converter = of(handle);
        if (converter.realOutput == null) {
            return 0;
        }
        try {
            converter.realOutput.close();
        } catch (IOException e) {
            converter.error(-1);
            return -1;
        } finally {
            converter.realOutput = null;
        }
        if (converter.listener != null) {
            converter.listener.onConvertProgress(converter.index, 100);
        }
        return 0;
    }

    private void error(int code) {
        if (listener != null) {
            listener.onConvertError(index, code);
        }
    }
}

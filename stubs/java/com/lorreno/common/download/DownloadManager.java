// Stand-in for the native record download engine of the open SDK (com.lorreno.common.download,
// a native library that cannot be had here). A download copies the bytes of its source, "url"
// (a file path or URL), into "filePath"; both are read from the download parameters or from the
// object they name by "className". It reports the bytes, the progress and its state to the
// listener: "0" started, "1" finished, "2" stopped, "-1" failed.
package com.lorreno.common.download;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {

    public interface Listener {
        void onDownloadProgress(int index, float value, int millisDuration);

        void onDownloadState(int index, String code, int type);

        void onDownloadReceiveData(int recordDataSize, int downloadDataSize);
    }

    private static volatile Listener listener;
    private static final Map<Integer, Thread> downloads = new ConcurrentHashMap<>();

    public static void setListener(Listener downloadListener) {
        listener = downloadListener;
    }

    public static int startDownloadWithJsonString(final int index, String json) {
        final String source;
        final String target;
        try {
            JSONObject params = new JSONObject(json);
            JSONObject inner = params.optJSONObject(params.optString("className"));
            source = inner != null && inner.has("url") ? inner.getString("url") : params.getString("url");
            target = inner != null && inner.has("filePath") ? inner.getString("filePath") : params.getString("filePath");
        } catch (JSONException e) {
            state(index, "-1");
            return -1;
        }
        Thread thread = new Thread(() -> copy(index, source, target), "DownloadManager");
        downloads.put(index, thread);
        state(index, "0");
        thread.start();
        return 0;
    }

    public static int stopDownload(int index) {
        Thread thread = downloads.remove(index);
        if (thread == null) {
            return -1;
        }
        thread.interrupt();
        return 0;
    }

    private static void copy(int index, String source, String target) {
        long begin = System.currentTimeMillis();
        File sourceFile = new File(source);
        try (InputStream in = sourceFile.exists() ? new FileInputStream(sourceFile) : new URL(source).openStream();
             OutputStream out = new FileOutputStream(target)) {
            int total = sourceFile.exists() ? (int) sourceFile.length() : in.available();
            int written = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                if (Thread.currentThread().isInterrupted()) {
                    state(index, "2");
                    return;
                }
                out.write(buffer, 0, n);
                written += n;
                Listener current = listener;
                if (current != null) {
                    current.onDownloadReceiveData(total, written);
                    current.onDownloadProgress(index, total > 0 ? (float) written / total : 0, (int) (System.currentTimeMillis() - begin));
                }
            }
        } catch (IOException e) {
            downloads.remove(index);
            state(index, "-1");
            return;
        }
        downloads.remove(index);
        state(index, "1");
    }

    private static void state(int index, String code) {
        Listener current = listener;
        if (current != null) {
            current.onDownloadState(index, code, 0);
        }
    }
}

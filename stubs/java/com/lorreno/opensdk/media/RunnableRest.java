// Stand-in for the player SDK's task runner (com.lorreno.opensdk.media, not served anywhere).
// Tasks run one after another per key on a worker thread; a stop task (method 2) marks the tasks
// queued or running before it under the same key as broken. The open platform that the REST
// helpers ask for stream addresses is not part of this program: they answer that it is not
// reachable, with error code "-1".
package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.ProxyServerParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RunnableRest {
    public static final String PLATFORM_UNREACHABLE = "-1";

    private static long lastTaskId = 0;
    private static final Map<String, ExecutorService> executors = new HashMap<>();
    private static final Map<String, List<Long>> tasksByKey = new HashMap<>();
    private static final Set<Long> broken = new HashSet<>();

    public String mErrorCode = "0";

    public abstract void run(long taskId);

    public static synchronized void addTask(final RunnableRest task, String key, int method, int taskType) {
        final long taskId = ++lastTaskId;
        List<Long> ids = tasksByKey.get(key);
        if (ids == null) {
            ids = new ArrayList<>();
            tasksByKey.put(key, ids);
            executors.put(key, Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "RunnableRest");
                thread.setDaemon(true);
                return thread;
            }));
        }
        if (method == 2) {
            broken.addAll(ids);
            ids.clear();
        }
        ids.add(taskId);
        executors.get(key).execute(() -> task.run(taskId));
    }

    public static synchronized boolean getBreakPoint(long taskId) {
        return broken.contains(taskId);
    }

    /**
     * The server set is checked with the platform, which cannot be reached.
     */
    public static boolean checkServerConfig(String serverConfig) {
        return false;
    }

    private String unreachable() {
        mErrorCode = PLATFORM_UNREACHABLE;
        return null;
    }

    public Device getDeviceStatus(String token, String deviceId, String appendUrl) {
        unreachable();
        return null;
    }

    public String getPlayAddress(String appendUrl, String token, String deviceId, boolean encrypt) {
        return unreachable();
    }

    public int getEncrtptDetail(String token, String deviceId, String channelId) {
        mErrorCode = PLATFORM_UNREACHABLE;
        return -1;
    }

    public String getRtspUrl(Device.StreamInfo streamInfo, String token, String deviceId, ProxyServerParameter server, String streamLevel) {
        return unreachable();
    }

    public String getP2PPlayAddress(String token, String deviceId, int channelId, int encryptType, int bateMode, int mode, Device device) {
        return unreachable();
    }

    public String getP2PPlayAddress(String token, String deviceId, int channelId, int encryptType, long startTime, long endTime, int mode, Device device) {
        return unreachable();
    }

    public String getP2PPlayAddress(String token, String deviceId, int encryptType, String fileId, int mode, Device device) {
        return unreachable();
    }

    public String getTalkRtspUrl(String token, String deviceId, String channelId, String business, int timeout, boolean isOpt, String mode) {
        return unreachable();
    }

    public String getEasy4ipP2PPlayAddress(String token, String deviceId, Device device) {
        return unreachable();
    }

    public String getEasy4ipP2PPlayAddress(String token, String deviceId, int channelId, int bateMode, Device device) {
        return unreachable();
    }

    public String getEasy4ipP2pPlayAddress(String token, String deviceId, int channelId, long startTime, long endTime, Device device) {
        return unreachable();
    }

    public String getCloudPlayAddress(String token, String deviceId, String channelId, String recordId, int recordType) {
        return unreachable();
    }

    public String getCloudPlayAddress(String token, String deviceId, String channelId, String recordId, int recordType, int startTime, int endTime) {
        return unreachable();
    }

    public String getCloudRecordDomain(String token) {
        return unreachable();
    }

    public String getCloudRecordEncryptDomain(String token) {
        return unreachable();
    }

    public long getNetsdk(String token, String deviceId, int port) {
        mErrorCode = PLATFORM_UNREACHABLE;
        return 0;
    }
}

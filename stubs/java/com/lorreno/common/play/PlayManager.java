// Stand-in for the native video player of the open SDK (com.lorreno.common.play, a native
// library that cannot be had here). It renders nothing: a stream "plays" once it is created from
// its parameters and started, which it reports to the listener under the context the parameters
// carry; it keeps the zoom, pause, speed and record state it is given, and a snapshot writes a
// small PNG image file.
package com.lorreno.common.play;

import android.view.Surface;

import com.lorreno.opensdk.listener.PlayerListenerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Each instance takes the next number from a static counter as its handle and registers itself in
 * a shared map, and every static call looks the handle up there, throwing IllegalStateException
 * for a number never handed out or once destroyObject has removed it. createPlayer must come
 * before play, which only then marks the stream played, clears the pause and reports onPlayBegan
 * with the context read from the JSON parameters (null when they are not JSON). stop clears
 * created, so playing again needs a new createPlayer. Zoom and pan only accumulate numbers:
 * doEZooming multiplies the scale, doTranslating adds to the offsets and setIdentity resets them,
 * with no picture moved. Most tuning calls only check the handle, and fish-eye calls always give
 * false.
 */
public class PlayManager {
    private static long lastHandle = 0;
    private static final Map<Long, PlayManager> players = new HashMap<>();

    public long nativeHandle;
    public Surface surface;
    private PlayerListenerAdapter listener;
    private String context;
    private String broContext;
    private boolean created;
    private boolean broCreated;
    private boolean streamPlayed;
    private boolean paused;
    private boolean recording;
    private float scale = 1.0f;
    private float translateX;
    private float translateY;
    private float speed = 1.0f;

    public PlayManager() {
        synchronized (players) {
            nativeHandle = ++lastHandle;
            players.put(nativeHandle, this);
        }
    }

    private static PlayManager of(long handle) {
        synchronized (players) {
            PlayManager player = players.get(handle);
            if (player == null) {
                throw new IllegalStateException("no player " + handle);
            }
            return player;
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public boolean isRecording() {
        return recording;
    }

    public static void destroyObject(long handle) {
        synchronized (players) {
            players.remove(handle);
        }
    }

    public static void setPlayerListener(PlayerListenerAdapter listener, long handle) {
        of(handle).listener = listener;
    }

    /**
     * Takes the play parameters; JSON ones give the context the player's reports carry.
     */
    public static int createPlayer(String params, long handle) {
        PlayManager player = of(handle);
        player.context = contextOf(params);
        player.created = params != null;
        return player.created ? 0 : -1;
    }

    public static int createBroPlayer(String params, long handle) {
        PlayManager player = of(handle);
        player.broContext = contextOf(params);
        player.broCreated = params != null;
        return player.broCreated ? 0 : -1;
    }

    private static String contextOf(String params) {
        try {
            return new JSONObject(params).optString("context");
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public static void preparePlay(long handle) {
        of(handle);
    }

    public static int play(long handle) {
        PlayManager player = of(handle);
        if (!player.created) {
            return -1;
        }
        player.streamPlayed = true;
        player.paused = false;
        if (player.listener != null) {
            player.listener.onPlayBegan(player.context);
        }
        return 0;
    }

    public static int playAsync(long handle) {
        return play(handle);
    }

    public static int playBroAsync(long handle) {
        PlayManager player = of(handle);
        if (!player.broCreated) {
            return -1;
        }
        if (player.listener != null) {
            player.listener.onPlayBegan(player.broContext);
        }
        return 0;
    }

    public static int stop(long handle) {
        PlayManager player = of(handle);
        player.streamPlayed = false;
        player.paused = false;
        player.created = false;
        return 0;
    }

    public static int stopAsync(long handle) {
        return stop(handle);
    }

    public static int stopAsyncEx(boolean waitSuccess, long handle) {
        return stop(handle);
    }

    public static int stopBroAsync(long handle) {
        of(handle).broCreated = false;
        return 0;
    }

    public static boolean isStreamPlayed(long handle) {
        return of(handle).streamPlayed;
    }

    /**
     * 0 stopped, 1 playing, 2 paused.
     */
    public static int getPlayerStatus(long handle) {
        PlayManager player = of(handle);
        return !player.streamPlayed ? 0 : player.paused ? 2 : 1;
    }

    public static int pause(long handle) {
        of(handle).paused = true;
        return 0;
    }

    public static int pauseAsync(long handle) {
        return pause(handle);
    }

    public static int resume(long handle) {
        of(handle).paused = false;
        return 0;
    }

    public static int resumeAsync(long handle) {
        return resume(handle);
    }

    public static int seek(long time, long handle) {
        PlayManager player = of(handle);
        if (player.listener != null && player.streamPlayed) {
            player.listener.onPlayerTime(player.context, time);
        }
        return 0;
    }

    public static int seekAsync(long time, long handle) {
        return seek(time, handle);
    }

    public static void setPlaySpeed(float speed, long handle) {
        of(handle).speed = speed;
    }

    public static float getPlaySpeed(long handle) {
        return of(handle).speed;
    }

    public static void playNextFrame(long handle) {
        of(handle).paused = true;
    }

    public static void playContinuousFrame(long handle) {
        of(handle).paused = false;
    }

    public static void setIdentity(long handle) {
        PlayManager player = of(handle);
        player.scale = 1.0f;
        player.translateX = 0;
        player.translateY = 0;
    }

    public static void doEZoomBegin(long handle) {
        of(handle);
    }

    public static void doEZooming(float scale, long handle) {
        of(handle).scale *= scale;
    }

    public static void doEZoomEnd(long handle) {
        of(handle);
    }

    public static float getScale(long handle) {
        return of(handle).scale;
    }

    public static boolean doTranslateBegin(long handle) {
        return of(handle).scale > 1.0f;
    }

    public static void doTranslating(float x, float y, long handle) {
        PlayManager player = of(handle);
        player.translateX += x;
        player.translateY += y;
    }

    public static boolean doTranslateEnd(long handle) {
        PlayManager player = of(handle);
        float limit = player.scale - 1.0f;
        return Math.abs(player.translateX) >= limit || Math.abs(player.translateY) >= limit;
    }

    public static float getTranslateX(long handle) {
        return of(handle).translateX;
    }

    public static float getTranslateY(long handle) {
        return of(handle).translateY;
    }

    /**
     * Writes the current picture as a PNG file; without a playing stream there is none.
     */
    public static int snapPic(String filePath, long handle) {
        if (!of(handle).streamPlayed) {
            return -1;
        }
        try {
            // Whatever the stream holds, the file is a 16 by 9 picture of one dark grey, not a
            // captured frame.
            writePng(filePath, 16, 9, 0x303030);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    private static void writePng(String path, int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflater.write(0);
                for (int x = 0; x < width; x++) {
                    deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            pngChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
            pngChunk(out, "IDAT", pixels.toByteArray());
            pngChunk(out, "IEND", new byte[0]);
        }
    }

    private static void pngChunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /**
     * Opens the record file; it holds what the stream gives, which here is nothing.
     */
    public static int startRecord(String filePath, int recordType, long maxSize, long handle) {
        PlayManager player = of(handle);
        if (!player.streamPlayed) {
            return -1;
        }
        try {
            // The record file is created empty and nothing is ever written to it, yet stopRecord
            // still reports result 0 to onRecordStop.
            new FileOutputStream(filePath).close();
        } catch (IOException e) {
            return -1;
        }
        player.recording = true;
        return 0;
    }

    public static int startRecordVideoOnly(String filePath, int recordType, long maxSize, long handle) {
        return startRecord(filePath, recordType, maxSize, handle);
    }

    public static int stopRecord(long handle) {
        PlayManager player = of(handle);
        if (!player.recording) {
            return -1;
        }
        player.recording = false;
        if (player.listener != null) {
            player.listener.onRecordStop(player.context, 0);
        }
        return 0;
    }

    public static int playAudio(long handle) {
        return of(handle).streamPlayed ? 0 : -1;
    }

    public static int stopAudio(long handle) {
        of(handle);
        return 0;
    }

    public static int getAudioChannelNum(long handle) {
        return of(handle).streamPlayed ? 1 : 0;
    }

    public static boolean chooseAudio(int audioChannelID, boolean initFlag, long handle) {
        return of(handle).streamPlayed && audioChannelID == 0;
    }

    public static boolean switchPlayer(boolean hasAudio, boolean enable, long handle) {
        of(handle);
        return true;
    }

    public static boolean getPlayAndLoginHandle(long[] playHandle, long[] loginHandle, long handle) {
        of(handle);
        playHandle[0] = handle;
        // The login handle is always 0, and the play handle handed back is only this stub's own
        // map key.
        loginHandle[0] = 0;
        return true;
    }

    public static boolean isOptHandleOK(String handleKey, long handle) {
        of(handle);
        return false;
    }

    public static int addFileList(String fileListJsonString, long handle) {
        of(handle);
        return 0;
    }

    public static void changePlayParams(String jsonParams, long handle) {
        of(handle);
    }

    public static void setKey(String key, long handle) {
        of(handle);
    }

    public static int setRealPlayPolicy(int realPlayPolicy, int bRealPlay, int time, long handle) {
        of(handle);
        return 0;
    }

    public static boolean setSEnhanceMode(int mode, long handle) {
        of(handle);
        return true;
    }

    public static boolean setViewProportion(int width, int height, long handle) {
        of(handle);
        return true;
    }

    public static void setStreamCallback(int type, long handle) {
        of(handle);
    }

    public static void setNetWaitTime(int waitSeconds, long handle) {
        of(handle);
    }

    public static void setDecodeEngine(int engineType, long handle) {
        of(handle);
    }

    public static void setPlayMethod(int startIFrame, int slowThanIFrame, int fasterThanIFrame, int failIFrame, long handle) {
        of(handle);
    }

    public static void setPlaySDKLog(int logLevel, long handle) {
        of(handle);
    }

    public static void setCleanScreenColor(int r, int g, int b, int a, long handle) {
        of(handle);
    }

    /**
     * No fish-eye picture is rendered, so fish-eye operations do not apply.
     */
    public static boolean enableFishEye(long handle) {
        of(handle);
        return false;
    }

    public static void disableFishEye(long handle) {
        of(handle);
    }

    public static boolean startFishEye(float x, float y, long handle) {
        return enableFishEye(handle);
    }

    public static void doingFishEye(float x, float y, long handle) {
        of(handle);
    }

    public static boolean endFisEye(long handle) {
        return enableFishEye(handle);
    }

    public static boolean fishEyeDragPic(int param1, int param2, int param3, int param4, int[][] params, long handle) {
        return enableFishEye(handle);
    }

    public static boolean fishEyeExtend(int param1, int param2, int param3, int[][] params, long handle) {
        return enableFishEye(handle);
    }

    public static boolean fishEyeRotate(int param1, int param2, int[][] params, long handle) {
        return enableFishEye(handle);
    }

    public static boolean fishEyeMove(int direct, int times, int param3, int[][] params, long handle) {
        return enableFishEye(handle);
    }

    public static boolean fishEyeCheckPointPosition(int param1, int param2, int windowId, long handle) {
        return enableFishEye(handle);
    }

    public static boolean fishEyeSetOptInfo(int optInfo, int param, long handle) {
        return enableFishEye(handle);
    }

    public static boolean fishEyeGetOptInfo(int param1, int param2, int param3, int windowId, int[][] params1, int[][] params2, long handle) {
        return enableFishEye(handle);
    }
}

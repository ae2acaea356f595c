// Stand-in for the open SDK's native talk calls (com.lorreno.common.talk, a device engine that
// can't be had here): each open talk keeps its JSON, whether sound plays, whether the microphone is
// sampled, and the audio bytes handed in.
package com.lorreno.common.talk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeAudioTalker {
    public static class Talk {
        public final String json;
        public boolean playing;
        public boolean sampling;
        public long bytesIn;

        Talk(String json) {
            this.json = json;
        }
    }

    public static final Map<Long, Talk> TALKS = new ConcurrentHashMap<>();
    private static long nextHandle = 1;

    public static synchronized long open(String json) {
        long handle = nextHandle++;
        TALKS.put(handle, new Talk(json));
        return handle;
    }

    public static void close(long handle) {
        TALKS.remove(handle);
    }

    private static int set(long handle, boolean playing, boolean sampling) {
        Talk talk = TALKS.get(handle);
        if (talk == null) {
            return -1;
        }
        talk.playing = playing;
        talk.sampling = sampling;
        return 0;
    }

    public static int playSound(long handle) {
        Talk talk = TALKS.get(handle);
        return talk == null ? -1 : set(handle, true, talk.sampling);
    }

    public static int stopSound(long handle) {
        Talk talk = TALKS.get(handle);
        return talk == null ? -1 : set(handle, false, talk.sampling);
    }

    public static int startSampleAudio(long handle) {
        Talk talk = TALKS.get(handle);
        return talk == null ? -1 : set(handle, talk.playing, true);
    }

    public static int stopSampleAudio(long handle) {
        Talk talk = TALKS.get(handle);
        return talk == null ? -1 : set(handle, talk.playing, false);
    }

    public static void stopTalk(long handle) {
        set(handle, false, false);
    }

    public static void inputData(long handle, byte[] data, int size) {
        Talk talk = TALKS.get(handle);
        if (talk != null) {
            talk.bytesIn += size;
        }
    }

    public static boolean isOptHandleOK(String key, long handle) {
        return TALKS.containsKey(handle);
    }

    public static boolean chooseAudioChannel(long handle, int channel, boolean background) {
        return TALKS.containsKey(handle);
    }

    public static int getAudioChannelNum(long handle) {
        return TALKS.containsKey(handle) ? 1 : 0;
    }

    public static long getRecvAudioCallBack(long handle) {
        return 0;
    }

    public static boolean setSEnhanceMode(int mode, long handle) {
        return TALKS.containsKey(handle);
    }
}

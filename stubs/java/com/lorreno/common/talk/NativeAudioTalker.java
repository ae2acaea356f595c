// Stand-in for the open SDK's native talk calls (com.lorreno.common.talk, a device engine that
// can't be had here): each open talk keeps its JSON, whether sound plays, whether the microphone is
// sampled, and the audio bytes handed in. An RTP/UDP talk (RTPOUDPTalk with serverIp and port)
// sends each frame handed in as an RTP datagram to that server, and while its sound plays with
// isSendMuteFrame it sends a silent 20 ms frame every 20 ms, as a listening party does. It neither
// encodes nor plays what comes back.
package com.lorreno.common.talk;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class NativeAudioTalker {
    public static class Talk {
        public final String json;
        public boolean playing;
        public boolean sampling;
        public long bytesIn;
        private DatagramSocket socket;
        private InetSocketAddress server;
        private boolean sendMuteFrame;
        private Timer muteTimer;
        private int sequence;
        private int timestamp;

        Talk(String json) {
            this.json = json;
            try {
                JSONObject talk = new JSONObject(json);
                JSONObject param = talk.getJSONObject("RTPOUDPTalk");
                server = new InetSocketAddress(param.getString("serverIp"), param.getInt("port"));
                sendMuteFrame = talk.optBoolean("isSendMuteFrame");
                socket = new DatagramSocket();
            } catch (Exception notRtp) {
                server = null;
            }
        }

        synchronized void send(byte[] data, int size) {
            if (socket == null || server.isUnresolved()) {
                return;
            }
            byte[] packet = new byte[12 + size];
            packet[0] = (byte) 0x80; // RTP version 2
            packet[1] = 96; // dynamic payload type: 16-bit PCM
            packet[2] = (byte) (sequence >> 8);
            packet[3] = (byte) sequence++;
            for (int i = 0; i < 4; i++) {
                packet[4 + i] = (byte) (timestamp >> (24 - 8 * i));
                packet[8 + i] = (byte) (hashCode() >> (24 - 8 * i));
            }
            timestamp += size / 2;
            System.arraycopy(data, 0, packet, 12, size);
            try {
                socket.send(new DatagramPacket(packet, packet.length, server));
            } catch (Exception e) {
                // the datagram is lost, as on a network
            }
        }

        synchronized void mute(boolean on) {
            if (muteTimer != null) {
                muteTimer.cancel();
                muteTimer = null;
            }
            if (on && sendMuteFrame && socket != null) {
                muteTimer = new Timer("mute-frames", true);
                muteTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        send(new byte[640], 640);
                    }
                }, 0, 20);
            }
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
        Talk talk = TALKS.remove(handle);
        if (talk != null && talk.socket != null) {
            talk.mute(false);
            talk.socket.close();
        }
    }

    private static int set(long handle, boolean playing, boolean sampling) {
        Talk talk = TALKS.get(handle);
        if (talk == null) {
            return -1;
        }
        talk.playing = playing;
        talk.sampling = sampling;
        talk.mute(playing);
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
            talk.send(data, size);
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

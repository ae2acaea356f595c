// Stand-in for the device's encode config bean (android.lamy.datasetting.bean): video values per
// (extra stream flag, stream tag), audio compression once; what is set is read back.
package android.lamy.datasetting.bean;

import java.util.HashMap;
import java.util.Map;

public class EncodeCfg {
    private final Map<String, Object> mValues;

    public EncodeCfg() {
        mValues = new HashMap<>();
    }

    public EncodeCfg(EncodeCfg other) {
        mValues = new HashMap<>(other.mValues);
    }

    private static String key(String name, boolean extra, int streamTag) {
        return name + "/" + extra + "/" + streamTag;
    }

    private int getInt(String key) {
        Object value = mValues.get(key);
        return value == null ? -1 : (Integer) value;
    }

    public void setVideoEncodeResulotion(boolean extra, int streamTag, int width, int height) {
        mValues.put(key("resolution", extra, streamTag), width + "x" + height);
    }

    public String getVideoEncodeResulotion(boolean extra, int streamTag) {
        return (String) mValues.get(key("resolution", extra, streamTag));
    }

    public void setVideoEncodeCompression(boolean extra, int streamTag, String compression) {
        mValues.put(key("compression", extra, streamTag), compression);
    }

    public String getVideoEncodeCompression(boolean extra, int streamTag) {
        return (String) mValues.get(key("compression", extra, streamTag));
    }

    public void setVideoEncodeBitRate(boolean extra, int streamTag, int bitRate) {
        mValues.put(key("bitrate", extra, streamTag), bitRate);
    }

    public int getVideoEncodeBitRate(boolean extra, int streamTag) {
        return getInt(key("bitrate", extra, streamTag));
    }

    public void setVideoEncodeFPS(boolean extra, int streamTag, int fps) {
        mValues.put(key("fps", extra, streamTag), fps);
    }

    public int getVideoEncodeFPS(boolean extra, int streamTag) {
        return getInt(key("fps", extra, streamTag));
    }

    public void setAudioEncodeCompression(String compression) {
        mValues.put("audio_compression", compression);
    }

    public String getAudioEncodeCompression() {
        return (String) mValues.get("audio_compression");
    }
}

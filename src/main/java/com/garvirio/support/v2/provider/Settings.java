/*
 * Static facade over the platform LamyDataSettings store, grouped as Common key-value settings,
 * read-only System settings and MediaSettings for encoder configuration. Common and System forward
 * each call directly. Each MediaSettings setter that passes its checks reads the whole EncodeCfg,
 * changes one or more fields, writes the whole object back and returns the result of that write.
 * MediaSettings getters return -1 for ints and null for strings when no config can be read. Stream
 * numbers follow Common.STREAM_MAIN and STREAM_SUB.
 */
package com.garvirio.support.v2.provider;

import android.lamy.datasetting.LamyDataSettings;
import android.lamy.datasetting.bean.EncodeCfg;
import android.lamy.datasetting.bean.RecordCfg;

import com.garvirio.support.v2.utils.LogUtils;

/**
 * #DESC 存储管理
 */
public class Settings {

    public static final String TAG = "Settings";

    /**
     * Keys and typed accessors for common settings; reads take a default, and writes store every
     * value as a string.
     */
    public static class Common {
        /**
         * 屏幕旋转角度,对应录制文件旋转角度
         */
        public static final String CAMERA_DISPLAY_ROTATION = "third_record_degree";
        /**
         * 设置默认录像 数据流,1=主码流,2=子码流，对应设置接口 VIDEO_RECORD_STREAM 对应值见下方  STREAM_MAIN STREAM_SUB
         */
        public static final String VIDEO_RECORD_STREAM = "third_record_stream_type";
        /**
         * 音频直播、回放采样率
         */
        public static final String AUDIO_PCM_SAMPLE_RATE = "audio_pcm_sample_rate";

        /**
         * Stream identifiers accepted as streamTag or streamType by the MediaSettings methods.
         */
        public static final int STREAM_MAIN = 1;
        public static final int STREAM_SUB = 2;

        public static boolean getBoolean(String name, boolean defaultVal) {
            return LamyDataSettings.Common.getBooleanValue(name, defaultVal);
        }

        public static int getInt(String name, int defaultVal) {
            return LamyDataSettings.Common.getIntValue(name, defaultVal);
        }

        /**
         * No default is passed here; the result is whatever the store returns for a missing key.
         */
        public static String getString(String name) {
            return LamyDataSettings.Common.getStringValue(name);
        }

        public static boolean putBoolean(String name, boolean value) {
            // Stored as text: putBoolean(k, true) writes "true" through the same putString the
            // other writers use.
            return LamyDataSettings.Common.putString(name, String.valueOf(value));
        }

        public static boolean putInt(String name, int value) {
            // putInt(k, 2) writes "2"; there is no separate int writer, so this is equal to
            // putString(k, "2").
            return LamyDataSettings.Common.putString(name, String.valueOf(value));
        }

        public static boolean putString(String name, String value) {
            return LamyDataSettings.Common.putString(name, value);
        }
    }


    /**
     * Read-only accessors for system settings; unlike Common there are no put methods.
     */
    public static class System {
        public static final String AUDIO_PCM_DEFAULT_SAMPLE_RATE =
                "config_audio_default_sample_rate";

        /**
         * This overload takes and returns a boolean and reads through getBooleanValue. Java picks
         * it or the int overload by the type of defaultVal, so getInt(k, false) returns a boolean.
         */
        public static boolean getInt(String name, boolean defaultVal) {
            return LamyDataSettings.System.getBooleanValue(name, defaultVal);
        }

        public static int getInt(String name, int defaultVal) {
            return LamyDataSettings.System.getIntValue(name, defaultVal);
        }

        public static String getString(String name) {
            return LamyDataSettings.System.getStringValue(name);
        }
    }

    /**
     * Every method fetches a fresh EncodeCfg, so in sequential use, fields changed by an earlier
     * setter are kept and not overwritten by a stale copy.
     */
    public static class MediaSettings {

        /**
         * 设置视频编码【主/子码流】,即 设置编码分辨率,编码方式,编码码率,编码帧率
         */
        public static boolean setVideoEncode(int streamTag, int width, int height, int frameRate,
                                             int bitRate, String encodeCompression) {
            LogUtils.d(TAG, "setVideoEncode " + streamTag + " width:" + width + " height:" + height
                    + " fps:" + frameRate + " bitrate:" + bitRate + " compression:"
                    + encodeCompression);
            // All four fields go onto one bean and are saved with a single setEncodeConfig call,
            // so this needs one write instead of the four the single-field setters would make.
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                // Like every EncodeCfg call in this class, these pass false as the first argument
                // and the stream number second.
                bean.setVideoEncodeResulotion(false, streamTag, width, height);
                bean.setVideoEncodeCompression(false, streamTag, encodeCompression);
                bean.setVideoEncodeBitRate(false, streamTag, bitRate);
                bean.setVideoEncodeFPS(false, streamTag, frameRate);
                return LamyDataSettings.Sonia.setEncodeConfig(bean);
            }
            // Reached when no config could be read; nothing is written.
            return false;
        }


        /**
         * 设置视频编码码率 【主/子码流】
         */
        public static boolean setVideoEncodeBitRate(int streamType, int bitRate) {
            LogUtils.d(TAG, "setVideoEncodeBitRate " + streamType + " bitrate:" + bitRate);
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                bean.setVideoEncodeBitRate(false, streamType, bitRate);
                return LamyDataSettings.Sonia.setEncodeConfig(bean);
            }
            return false;
        }

        /**
         * 获取视频编码码率【主/子码流】
         */
        public static int getVideoEncodeBitRate(int streamType) {
            LogUtils.d(TAG, "getVideoEncodeBitRate " + streamType);
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                return bean.getVideoEncodeBitRate(false, streamType);
            }
            // -1 signals that no encode config could be read.
            return -1;
        }



        /**
         * 设置 视频编码格式【主/子码流】
         *
         * @param streamType 主/子码流 见 Common.STREAM_MAIN;Common.STREAM_SUB;
         */
        public static boolean setVideoEncodeCompression(int streamType,
                                                        String encodeCompression) {
            LogUtils.d(TAG, "setVideoEncodeCompression " + streamType + "compression:"
                    + encodeCompression);
            // Only the compression field changes; resolution, bit rate and frame rate already in
            // the fetched config are written back unchanged.
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                bean.setVideoEncodeCompression(false, streamType, encodeCompression);
                return LamyDataSettings.Sonia.setEncodeConfig(bean);
            }
            return false;
        }
        /**
         * 获取 视频编码格式【主/子码流】
         */
        public static String getVideoEncodeCompression(int streamType) {
            LogUtils.d(TAG, "getVideoEncodeCompression " + streamType);
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                return bean.getVideoEncodeCompression(false, streamType);
            }
            return null;
        }

        /**
         * 设置音频编码格式,MP4 录像格式下不支持 G.711A;
         */
        public static boolean setAudioEncodeCompression(String encodeCompression) {
            LogUtils.d(TAG, "setAudioEncodeCompression " + encodeCompression);
            // The check runs before the config is fetched and matches "G.711A" case-sensitively;
            // any other codec string, null included, goes on to be saved.
            if ("G.711A".equals(encodeCompression) && isVideoTypeMp4()) {
                LogUtils.e(TAG, "setAudioEncodeCompression error mp4 not support G.711A ");
                return false;
            }
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                bean.setAudioEncodeCompression(encodeCompression);
                return LamyDataSettings.Sonia.setEncodeConfig(bean);
            }
            return false;
        }

        /**
         * The comparison ignores case, so a stored format of "MP4" also counts; with no record
         * config this returns false and the codec is allowed.
         */
        private static boolean isVideoTypeMp4() {
            RecordCfg recordCfg = LamyDataSettings.Sonia.getRecordCfg();
            if (recordCfg != null) {
                return "mp4".equalsIgnoreCase(recordCfg.getFormat());
            }
            return false;
        }

        /**
         * 获取音频编码格式;
         */
        public static String getAudioEncodeCompression() {
            // The audio codec is not tied to a stream, so no stream argument is passed.
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                return bean.getAudioEncodeCompression();
            }
            return null;
        }


        /**
         * 设置 视频-编码【主/子码流】分辨率
         *
         * @param streamType 主子码流标识.见 Common.STREAM_MAIN;Common.STREAM_SUB;
         * @param width      宽度
         * @param height     高度
         */
        public static boolean setVideoEncodeResolution(int streamType, int width, int height) {
            LogUtils.d(TAG, "setVideoEncodeResolution " + streamType + " width:" + width
                    + " height:" + height);
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                bean.setVideoEncodeResulotion(false, streamType, width, height);
                return LamyDataSettings.Sonia.setEncodeConfig(bean);
            }
            return false;
        }

        /**
         * 获取 视频-编码【主/子码流】分辨率
         *
         * @param streamType 主子码流标识.见 Common.STREAM_MAIN;Common.STREAM_SUB;
         */
        public static String getVideoEncodeResolution(int streamType) {
            LogUtils.d(TAG, "getVideoEncodeResolution " + streamType);
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                // The resolution comes back as one string rather than separate width and height
                // values, in whatever form EncodeCfg returns it.
                return bean.getVideoEncodeResulotion(false, streamType);
            }
            return null;

        }

        /**
         * 设置 视频-编码【主/子码流】帧率
         *
         * @param streamType 主子码流标识.见 Common.STREAM_MAIN;Common.STREAM_SUB;
         * @param frameRate  帧率
         */
        public static boolean setVideoEncodeFPS(int streamType, int frameRate) {
            LogUtils.d(TAG, "setVideoEncodeFPS " + streamType + " fps:" + frameRate);
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                bean.setVideoEncodeFPS(false, streamType, frameRate);
                return LamyDataSettings.Sonia.setEncodeConfig(bean);
            }
            return false;
        }


        /**
         * 获取视频编码帧率【主/子码流】
         */
        public static int getVideoEncodeFPS(int streamType) {
            LogUtils.d(TAG, "getVideoEncodeFPS " + streamType);
            EncodeCfg bean = LamyDataSettings.Sonia.getEncodeConfig();
            if (bean != null) {
                return bean.getVideoEncodeFPS(false, streamType);
            }
            // -1 again marks a config that could not be read.
            return -1;
        }

    }


}

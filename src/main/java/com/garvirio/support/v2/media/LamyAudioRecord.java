/*
 * Implements ILamyAudioRecord on top of a single LamyAudioManager created in the constructor.
 * startAudioEncoder registers either a PCM listener or an encoded-data listener, both forwarding
 * to the one stored AudioDataCallBack, and then starts the engine. stopAudioEncoder stops the
 * engine and restores the default PCM sample rate from settings. File recording is tracked
 * separately, and release stops whichever session is still marked active before freeing the
 * manager.
 */
package com.garvirio.support.v2.media;

import android.lamy.media.LamyAudioManager;

import com.garvirio.support.v2.provider.Settings;
import com.garvirio.support.v2.utils.LogUtils;

public class LamyAudioRecord implements ILamyAudioRecord {
    private static final String TAG = "LamyAudioRecord";

    private int inSampleRate;                                       // 默认音频采样率
    private int outSampleRate;                                      // 默认音频输出采样率

    private AudioDataCallBack audioDataCallBack;
    /**
     * Both listeners forward to the same audioDataCallBack field. Whichever listener the manager
     * uses, data goes to the callback from the latest startAudioEncoder.
     */
    private LamyAudioManager.OnPCMDataCbListener pcmDataCbListener = new LamyAudioManager.OnPCMDataCbListener() {
        @Override
        public void onData(byte[] data) {
            if (audioDataCallBack != null) {
                audioDataCallBack.onData(data);
            }
        }
    };
    private final LamyAudioManager.OnEncodedDataCbListener mOnEncodedDataCbListener = new LamyAudioManager.OnEncodedDataCbListener() {
        @Override
        public void onData(byte[] data) {
            if (audioDataCallBack != null) {
                audioDataCallBack.onData(data);
            }
        }
    };

    /**
     * This flag is set only when startEngine returns 0 and cleared only when stopEngine returns 0.
     * After a failed start, stopAudioEncoder just logs and returns 0.
     */
    private boolean isAudioEncoding = false;                  // 是否在音频编码中
    private boolean isAudioRecording = false;                 // 是否在音频录音中


    private LamyAudioManager mAudioManager;

    public LamyAudioRecord() {
        mAudioManager = new LamyAudioManager();
    }

    @Override
    public int getMaxAmplitude() {
        return mAudioManager.getMaxAmplitude();
    }

    @Override
    public void release() {
        // Active sessions are stopped before the manager is released, so release works even if the
        // caller skipped the stop calls.
        if (isAudioEncoding) {
            stopAudioEncoder();
        }
        if (isAudioRecording) {
            stopAudioRecord();
        }

        mAudioManager.release();
    }

    public void setPCMDataSampleRate(int sampleRate) {
        mAudioManager.setPCMDataSampleRate(sampleRate);
    }

    /**
     * 开启音频编码，使用 PCM 回调
     *
     * @return 录制状态、是否可以继续走录音等操作
     */
    public int startAudioEncoder(AudioDataCallBack audioDataCallBack) {
        // Defaults to PCM delivery without voice change.
        return startAudioEncoder(audioDataCallBack, true, false);
    }

    /**
     * 启动音频录音
     * and stop with stopAudioRecord
     *
     * @param recordPath save path
     */
    public int startAudioRecord(String recordPath, int maxLength) {
        // The flag is set before the call, whatever it returns, so release still calls
        // stopAudioRecord after a failed start.
        isAudioRecording = true;
        return mAudioManager.startOtherAudioRecrd(recordPath, maxLength);
    }

    /**
     * 停止音频编码，并还原默认 PCM 采样率
     *
     * @return 停止状态、是否关闭成功
     */
    public int stopAudioEncoder() {
        if (!isAudioEncoding) {
            LogUtils.d(TAG, "audio already stopped ");
            return 0;
        }
        int ret = mAudioManager.stopEngine();
        if (ret == 0) {
            isAudioEncoding = false;
            // This runs only after a successful stop. With no config_audio_default_sample_rate
            // setting, the rate becomes 32000, undoing any setPCMDataSampleRate made for the
            // session.
            setPCMDataSampleRate(Settings.System.getInt("config_audio_default_sample_rate", 32000));
        }

        return ret;
    }

    public int stopAudioRecord() {
        isAudioRecording = false;
        return mAudioManager.stopOtherAudioRecrd();
    }

    /**
     * @return 录制状态、是否可以继续走录音等操作
     */
    public int startAudioEncoder(AudioDataCallBack audioDataCallBack, boolean isOnPCM, boolean isVoiceChange) {
        // The callback is stored before the listener is registered, so the first data delivered
        // already has a target.
        this.audioDataCallBack = audioDataCallBack;
        if (isOnPCM) {
            mAudioManager.setOnPCMDataCbListener(pcmDataCbListener, isVoiceChange);
        } else {
            mAudioManager.setOnEncodedDataCbListener(mOnEncodedDataCbListener, isVoiceChange);
        }
        int ret = mAudioManager.startEngine();
        if (ret == 0) {
            isAudioEncoding = true;
        }
        return ret;
    }

}

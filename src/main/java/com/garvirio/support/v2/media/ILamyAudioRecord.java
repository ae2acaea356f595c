/*
 * Contract for audio capture: streaming data to a callback, recording to a file, amplitude reading
 * and release.
 */
package com.garvirio.support.v2.media;

public interface ILamyAudioRecord {

    interface AudioDataCallBack{
        void onData(byte[] bytes);
    }

    int startAudioEncoder(AudioDataCallBack audioDataCallBack);

    int stopAudioEncoder();

    int getMaxAmplitude();

    int startAudioRecord(String recordPath, int maxLength);

    int stopAudioRecord();

    void release();
}

/*
 * Operations of a voice-talk session: starting and stopping talk, audio sampling and sound
 * playback, feeding audio input, setting a listener, and teardown.
 */
package com.android.dahua.dhplaycomponent.audiotalk;

import com.lorreno.opensdk.LCOpenSDK_TalkerListener;

public interface IAudioTalker {
    void destroy();

    long getRecvAudioCallBack();

    void inputData(byte[] data, int dataSize);

    boolean isOptHandleOK(String OptHandle);

    int playSound();

    int setListener(LCOpenSDK_TalkerListener talkerListener);

    int startSampleAudio();

    int startTalk();

    int stopSampleAudio();

    int stopSound();

    void stopTalk();
}

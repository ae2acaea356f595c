// Stand-in for the player SDK's listener type (com.lorreno.opensdk.media, not served anywhere):
// the events a player reports, each keyed by the index of its window.
package com.lorreno.opensdk.media;

public interface IPlayerListener {
    void onAudioTimeAndStamp(int index, String context, long time, long stamp);

    void onBadFile(int index);

    void onFileTime(int index, long startTime, long endTime);

    void onFrameLost(int index);

    void onIVSInfo(int index, String info, byte[] data, long type, long subType, long version);

    void onNetworkDisconnected(int index);

    void onPlayBegan(int index);

    void onPlayFinished(int index);

    void onPlayerResult(int index, String code, int resultSource);

    void onPlayerTime(int index, long time);

    void onPlayerTimeAndStamp(int index, String info, long time, long stamp);

    void onProgressStatus(int index, String status);

    void onReceiveData(int index, int length);

    void onRecordStop(int index, int result);

    void onResolutionChanged(int index, int width, int height);

    void onStreamCallback(int index, byte[] data, int length);

    void onStreamLogInfo(int index, String message);
}

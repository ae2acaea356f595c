package com.mm.sipStack;

/**
 * Events of the SIP stack (SipComponent.setSipListener).
 */
public interface ISipListener {
    /**
     * Each event carries the camreaId and devId it belongs to; the String holds that event's
     * message, stream or SDP text.
     */
    void onCallingByecallback(int type, int camreaId, String msgInfo, int devId);

    void onCallingIncallback(int type, int camreaId, String liveStreamInfo, int devId);

    void onCallingOutcallback(int type, int camreaId, String liveStreamInfo, int devId);

    void onRegisterResult(int status, String login, int devId);

    void onRegisterStatus(int status, int reason);

    void onOutcallcallback(int type, int camreaId, String sdpInfo, int devId);
}

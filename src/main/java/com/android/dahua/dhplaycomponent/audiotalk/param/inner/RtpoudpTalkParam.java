package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

/**
 * Talk over RTP/UDP with a SIP peer: its media server, ports and the call's SIP ids.
 */
public class RtpoudpTalkParam {
    /**
     * Gson writes the field names as JSON keys; an int that is never set is sent as 0.
     */
    public String userId;
    public String serverIp;
    public int port;
    public int vPort;
    public String localIp;
    public int encodeType;
    public int packType;
    public int sampleRate;
    public int sampleDepth;
    public int callId;
    public int dlgId;
    public int callType;
    public int tId;
}

package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

/**
 * Talk with an open-platform device: AudioTalker reads token, deviceID and encryptKey from the
 * talk's JSON.
 */
public class LCOpenTalkParam {
    /**
     * Gson writes the field names as JSON keys, so renaming a field changes the key the reader
     * looks for.
     */
    public String token;
    public String deviceID;
    public String encryptKey;
}

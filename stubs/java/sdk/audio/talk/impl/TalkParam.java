// Stand-in for the open SDK's talk parameters (sdk.audio.talk.impl): the JSON the engine opens a
// talk from.
package sdk.audio.talk.impl;

import com.google.gson.Gson;

public class TalkParam {
    public String token;
    public String url;
    public long netsdkHandle;
    public String deviceID;
    public int encryptMode;
    public String decryptKey;
    public String userName;
    public String password;
    public boolean talkWithChannel;
    public int channel;
    public boolean p2p;
    public int sampleDepth;
    public int packType;
    public int encodeType;

    public TalkParam(String token, String url, String deviceID, int encryptMode, String decryptKey, String userName, String password, int channel) {
        this.token = token;
        this.url = url;
        this.deviceID = deviceID;
        this.encryptMode = encryptMode;
        this.decryptKey = decryptKey;
        this.userName = userName;
        this.password = password;
        this.channel = channel;
    }

    public TalkParam(String token, long netsdkHandle, String deviceID, String userName, String password, boolean talkWithChannel, int channel, boolean p2p) {
        this.token = token;
        this.netsdkHandle = netsdkHandle;
        this.deviceID = deviceID;
        this.userName = userName;
        this.password = password;
        this.talkWithChannel = talkWithChannel;
        this.channel = channel;
        this.p2p = p2p;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}

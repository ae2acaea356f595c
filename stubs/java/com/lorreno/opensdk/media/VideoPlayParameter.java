// Stand-in for the player SDK's play parameters (com.lorreno.opensdk.media, not served anywhere):
// what a play window remembers of the stream it was asked for, so it can play it again.
package com.lorreno.opensdk.media;

public class VideoPlayParameter {
    private String jsonString;
    private int playType;
    private String token;
    private String deviceID;
    private String encryptKey;
    private int channelID;
    private String channelIDEx;
    private long startTime;
    private long endTime;
    private int bateMode;
    private boolean opt;
    private boolean forceMts;
    private String fileId;
    private int offsetTime;
    private int platForm;
    private boolean ahReplay;
    private boolean isP2pUrl;
    private boolean throwP2PAuthErr;

    public VideoPlayParameter setJsonString(String jsonString) {
        this.jsonString = jsonString;
        return this;
    }

    public VideoPlayParameter setPlayType(int playType) {
        this.playType = playType;
        return this;
    }

    public VideoPlayParameter setToken(String token) {
        this.token = token;
        return this;
    }

    public VideoPlayParameter setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public VideoPlayParameter setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public VideoPlayParameter setChannelID(int channelID) {
        this.channelID = channelID;
        return this;
    }

    public VideoPlayParameter setChannelIDEx(String channelIDEx) {
        this.channelIDEx = channelIDEx;
        return this;
    }

    public VideoPlayParameter setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public VideoPlayParameter setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public VideoPlayParameter setBateMode(int bateMode) {
        this.bateMode = bateMode;
        return this;
    }

    public VideoPlayParameter setOpt(boolean opt) {
        this.opt = opt;
        return this;
    }

    public VideoPlayParameter setForceMts(boolean forceMts) {
        this.forceMts = forceMts;
        return this;
    }

    public VideoPlayParameter setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public VideoPlayParameter setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
        return this;
    }

    public VideoPlayParameter setPlatForm(int platForm) {
        this.platForm = platForm;
        return this;
    }

    public void setAhReplay(boolean ahReplay) {
        this.ahReplay = ahReplay;
    }

    public void setIsP2pUrl(boolean isP2pUrl) {
        this.isP2pUrl = isP2pUrl;
    }

    public void setThrowP2PAuthErr(boolean throwP2PAuthErr) {
        this.throwP2PAuthErr = throwP2PAuthErr;
    }

    public String getJsonString() {
        return jsonString;
    }

    public int getPlayType() {
        return playType;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public int getChannelID() {
        return channelID;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getBateMode() {
        return bateMode;
    }

    public boolean isOpt() {
        return opt;
    }

    public boolean isForceMts() {
        return forceMts;
    }

    public String getFileId() {
        return fileId;
    }

    public int getOffsetTime() {
        return offsetTime;
    }

    public int getPlatForm() {
        return platForm;
    }

    public boolean isAhReplay() {
        return ahReplay;
    }

    public boolean getIsP2pUrl() {
        return isP2pUrl;
    }

    public boolean isThrowP2PAuthErr() {
        return throwP2PAuthErr;
    }
}

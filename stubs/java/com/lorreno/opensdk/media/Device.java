// Stand-in for the player SDK's device status (com.lorreno.opensdk.media, not served anywhere):
// what the open platform tells of a device before it is played.
package com.lorreno.opensdk.media;

public class Device {
    private int encryptType;
    private int encryptMode;
    private int platForm;
    private boolean easy4ipDevice;
    private String ability = "";
    private String deviceCatalog = "";
    private String devLoginName = "";
    private String devLoginPassword = "";
    private StreamInfo streamInfo;

    /**
     * Where and how the platform serves the device's stream.
     */
    public static class StreamInfo {
        public String streamEntryAddr;
        public String channelId;
        public String streamId;
        public String encrypt;
        public String requestType;
        public String deviceType;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public int getEncryptMode() {
        return encryptMode;
    }

    public int getPlatForm() {
        return platForm;
    }

    public boolean isEasy4ipDevice() {
        return easy4ipDevice;
    }

    public String getAbility() {
        return ability;
    }

    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public String getDevLoginName() {
        return devLoginName;
    }

    public String getDevLoginPassword() {
        return devLoginPassword;
    }

    public StreamInfo getStreamInfo() {
        return streamInfo;
    }
}

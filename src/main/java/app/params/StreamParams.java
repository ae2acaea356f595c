package app.params;

/**
 * 流参
 */

public class StreamParams {

    // 空实现，传入的参数不做保存
    public StreamParams(String address, String username, String password, boolean isTls, String psk, int encryptType, int channelID, String deviceId, int streamType, String handleKey, int sharedLinkMode, String callbackUrl, int isAuth) {}

    // 空实现，传入的参数不做保存
    public StreamParams(String address, String deviceId, double beginTime, float speed, String username, String password, String psk, int encryptType, int channelID, boolean isReverse, long startTime, long endTime, String fileId, int streamType) {}

}

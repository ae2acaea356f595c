// Stand-in for one encoded frame of the device's DVR channel (android.lamy.dvrchannel).
package android.lamy.dvrchannel;

public class DvrChannelFrame {
    public byte[] mData;
}

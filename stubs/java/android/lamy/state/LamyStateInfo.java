// Stand-in for one channel's state from the device's state service (android.lamy.state).
package android.lamy.state;

public class LamyStateInfo {
    private final int mChannel;
    private final boolean mState;
    private final long mRealtime;

    LamyStateInfo(int channel, boolean state, long realtime) {
        mChannel = channel;
        mState = state;
        mRealtime = realtime;
    }

    public int getChannel() {
        return mChannel;
    }

    public boolean isState() {
        return mState;
    }

    public long getRealtime() {
        return mRealtime;
    }
}

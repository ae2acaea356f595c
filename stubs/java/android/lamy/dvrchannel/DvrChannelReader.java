// Stand-in for the device's DVR channel reader (android.lamy.dvrchannel), which hands on the
// frames of a camera's encoder; the stand-in camera has no sensor, so it keeps its connection
// state and listener but no frame comes.
package android.lamy.dvrchannel;

public class DvrChannelReader {

    public interface OnFrameCbListener {
        void onFrame(DvrChannelFrame frame);
    }

    private final int mCameraId;
    private final int mType;
    private OnFrameCbListener mListener;
    private boolean mDahuaFrame;
    private boolean mConnected;

    public DvrChannelReader(int cameraId, int type) {
        mCameraId = cameraId;
        mType = type;
    }

    public void setOnFrameCbListener(OnFrameCbListener listener) {
        mListener = listener;
    }

    public void enableDahuaFrame(boolean enable) {
        mDahuaFrame = enable;
    }

    public void connect() {
        mConnected = true;
    }

    public void disConnect() {
        mConnected = false;
    }

    public void release() {
        mConnected = false;
        mListener = null;
    }
}

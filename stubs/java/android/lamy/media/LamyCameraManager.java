// Stand-in for the device's camera service (android.lamy.media), a device that no registry serves.
// It keeps what its calls give it (the open camera, parameters, preview surface, running
// algorithms; recordings as state 1 of LamyStateManager) and reports open, close and focus events
// to the listener given to open. It has no sensor: no frame, picture or face is ever delivered.
package android.lamy.media;

import android.lamy.media.camera.ICameraListener;
import android.lamy.media.camera.ICameraParameters;
import android.lamy.media.camera.IEventParcelable;
import android.lamy.media.camera.ISurface;
import android.lamy.state.LamyStateManager;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class LamyCameraManager {

    public interface DataCallBack {
        void onData(byte[] data);
    }

    private static final int EVENT_CLOSED = 100001;
    private static final int EVENT_AUTO_FOCUS = 100002;
    private static final int EVENT_OPENED = 100004;

    private ICameraListener mListener;
    private int mCameraId = -1;
    private ICameraParameters mParameters = new ICameraParameters();
    private ISurface mSurface;
    private final Set<Integer> mArithmetics = new HashSet<>();

    private void event(int event, Bundle bundle) {
        if (mListener != null) {
            mListener.onEvent(new IEventParcelable(event, bundle));
        }
    }

    public void open(int cameraId, int lens, ICameraListener listener) {
        mCameraId = cameraId;
        mListener = listener;
        event(EVENT_OPENED, new Bundle());
    }

    public void close() {
        if (mCameraId >= 0) {
            mCameraId = -1;
            event(EVENT_CLOSED, new Bundle());
        }
    }

    public void release() {
        close();
        mListener = null;
        mArithmetics.clear();
    }

    /** A fixed-focus lens: focus always succeeds. */
    public void autofocus() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("auto_focus", true);
        event(EVENT_AUTO_FOCUS, bundle);
    }

    public void cancelAutoFocus() {
    }

    public ICameraParameters getParameters(String keys) {
        return mParameters;
    }

    public ICameraParameters setParameters(ICameraParameters parameters) {
        mParameters = parameters;
        return parameters;
    }

    public void setPreviewDisplay(ISurface surface, int rotation, int width, int height) {
        mSurface = surface;
    }

    public int startOtherRecord(int cameraId, String path, int streamType) {
        LamyStateManager.setState(1, cameraId, true);
        return 0;
    }

    public int stopOtherRecord(int cameraId) {
        LamyStateManager.setState(1, cameraId, false);
        return 0;
    }

    public int startEncoder(int cameraId, DataCallBack callBack, boolean disableDhu) {
        return 0;
    }

    public int stopEncoder(int cameraId) {
        return 0;
    }

    public void snap(int cameraId, DataCallBack callBack) {
    }

    public void startArithmetic(int arithmetic, ICameraParameters parameters) {
        mArithmetics.add(arithmetic);
    }

    public void stopArithmetic(int arithmetic) {
        mArithmetics.remove(arithmetic);
    }
}

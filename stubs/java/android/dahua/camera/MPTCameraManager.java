// Stand-in for the device's camera service client (android.dahua.camera), a device that no
// registry serves. It keeps what its calls give it (listener, mode, parameters, preview, stream and
// MP4 recording state) and reports connect, disconnect and focus to the registered listener. It
// has no sensor: no frame or file content is made.
package android.dahua.camera;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

public class MPTCameraManager {
    private static final String TAG = "MPTCameraManager";

    private IDHCameraListener mListener;
    private int mCameraId;
    private int mMode;
    private boolean mConnected;
    private boolean mStreaming;
    private String mMp4Path;
    private DHParameters mParameters = new DHParameters();
    private Surface mSurface;

    public MPTCameraManager(Context context) {
    }

    public void regCameraServiceListener(int cameraId, IDHCameraListener listener) throws RemoteException {
        mCameraId = cameraId;
        mListener = listener;
    }

    public void unRegCameraServiceListener(IDHCameraListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void initCameraMode(int mode) throws RemoteException {
        mMode = mode;
    }

    public void connectCamera(int flags) throws RemoteException {
        mConnected = true;
        if (mListener != null) {
            mListener.connectCameraDone(mCameraId);
        }
    }

    public void disConnectCamera() {
        if (!mConnected) {
            return;
        }
        mConnected = false;
        mStreaming = false;
        mMp4Path = null;
        try {
            if (mListener != null) {
                mListener.disConnectCameraDone(mCameraId);
            }
        } catch (RemoteException e) {
            Log.w(TAG, "disConnectCameraDone", e);
        }
    }

    /** A fixed-focus lens: focus always succeeds. */
    public void autoFocus() {
        try {
            if (mListener != null) {
                mListener.onAutoFocus(mCameraId, true);
            }
        } catch (RemoteException e) {
            Log.w(TAG, "onAutoFocus", e);
        }
    }

    public DHParameters getCameraParameters(String keys) {
        return mParameters;
    }

    public void setCameraParameters(DHParameters parameters) {
        mParameters = parameters;
    }

    public void setPreviewDisplay(Surface surface, int rotation, int width, int height) {
        mSurface = surface;
    }

    public boolean isRecording(int cameraId) {
        return mMp4Path != null;
    }

    public boolean startMP4Record(String path, int maxSize, int maxTime) {
        if (!mConnected) {
            return false;
        }
        mMp4Path = path;
        return true;
    }

    public boolean stopMP4Record() {
        boolean recording = mMp4Path != null;
        mMp4Path = null;
        return recording;
    }

    public boolean startRecord(boolean extra) {
        mStreaming = mConnected;
        return mConnected;
    }

    public boolean stopRecord(boolean extra) {
        boolean streaming = mStreaming;
        mStreaming = false;
        return streaming;
    }

    public void release() {
        disConnectCamera();
    }
}

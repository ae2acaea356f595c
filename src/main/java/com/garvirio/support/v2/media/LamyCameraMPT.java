/*
 * Implements ILamyCamera on LamyCameraManager, with LamyStateManager used to read which channels
 * are recording. Opening, recording, encoding and snapshots are accepted only for camera ids 0 to
 * 2; any other id is logged and gives -1 or no action. The service reports back through
 * mCameraListener.onEvent, which dispatches by event code to the camera listener, the autofocus
 * callback, or the weakly held algorithm-error, face-acquisition and face-feature callbacks. The
 * isRecording and isEncoding flags track what this object started, so release can stop recording
 * and encoding before closing the manager.
 */
package com.garvirio.support.v2.media;

import android.graphics.Rect;
import android.lamy.media.LamyCameraManager;
import android.lamy.media.arithmetic.IFaceAcquisition;
import android.lamy.media.camera.IAIFaceObject;
import android.lamy.media.camera.ICameraListener;
import android.lamy.media.camera.ICameraParameters;
import android.lamy.media.camera.IEventParcelable;
import android.lamy.media.camera.ISurface;
import android.lamy.state.LamyStateInfo;
import android.lamy.state.LamyStateManager;
import android.lamy.utils.LamyLog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Surface;

import com.garvirio.support.v2.ai.AiFaceFeatureObject;
import com.garvirio.support.v2.ai.AlgorithmErrorType;
import com.garvirio.support.v2.ai.FaceAcquisitionObject;
import com.garvirio.support.v2.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class LamyCameraMPT implements ILamyCamera {
    private static final String TAG = "LamyCamera";

    /**
     * Set by startRecord and cleared by stopRecord; release reads it to decide whether to stop
     * recording.
     */
    private boolean isRecording = false;
    /**
     * Set by startMediaCode and cleared by stopMediaCode; release reads it to decide whether to
     * stop encoding.
     */
    private boolean isEncoding = false;
    private LamyCameraListener lamyCameraListener;
    private AutoFocusCallback mAutoFocusCallback;
    private LamyCameraManager mCameraManager;
    /**
     * The three callback references are weak, so callers must keep their own strong reference or
     * events are silently skipped once the callback is collected.
     */
    private WeakReference<AlgorithmErrorCallback> mAlgorithmErrorCallbackRef;
    private WeakReference<FaceAcquisitionCallback> mFaceAcquisitionCallbackRef;
    private WeakReference<AiFaceFeatureListener> mFaceDataListenerRef;
    /**
     * Starts at -1 so that record, encode and snapshot calls fail their 0 to 2 range check until
     * openCamera succeeds.
     */
    private int cameraId = -1;
    private LamyStateManager lamyStateManager;

    public LamyCameraMPT() {
        mCameraManager = new LamyCameraManager();
        lamyStateManager = new LamyStateManager();
    }

    @Override
    public void autoFocus(AutoFocusCallback mAutoFocusCallback) {
        this.mAutoFocusCallback = mAutoFocusCallback;
        mCameraManager.autofocus();
    }

    @Override
    public void cancelAutoFocus() {
        mAutoFocusCallback = null;
        mCameraManager.cancelAutoFocus();
    }

    @Override
    public void closeCamera() {
        release();
    }

    @Override
    public int getCameraState(int cameraId) {
        // For ids other than 2 this always reports recording state. For id 2 it reports state only
        // when checkState(18) passes and returns -1 otherwise, so id 2 with a failing check gives
        // -1 and id 0 gives 1 or 0.
        if (cameraId != 2 || lamyStateManager.checkState(18)) {
            return isRecording(cameraId) ? 1 : 0;
        }
        return -1;
    }

    @Override
    public Parameters getParameter() {
        ICameraParameters mParameters = mCameraManager.getParameters(null);
        return new Parameters(mParameters);
    }

    public List<Integer> getRecordCameraIds() {
        List<Integer> ids = new ArrayList<>();
        // A null result gives an empty list, but a zero-length array gives null; isRecording
        // treats both as not recording.
        LamyStateInfo[] infos = lamyStateManager.getStateInfo(1);
        LogUtils.d("AppModel", "infos" + infos);
        if (infos == null) {
            return ids;
        }
        if (infos.length == 0) {
            return null;
        }
        // Sorts by getRealtime ascending, with null entries placed after non-null ones.
        Arrays.sort(infos, new Comparator<LamyStateInfo>() {
            @Override
            public int compare(LamyStateInfo o1, LamyStateInfo o2) {
                if (o1 == null || o2 == null) {
                    if (o1 == null && o2 != null) {
                        return 1;
                    }
                    if (o1 != null) {
                        return -1;
                    }
                    return 0;
                }
                return o1.getRealtime() < o2.getRealtime() ? -1 : 1;
            }
        });
        // Collects the channel of each entry whose isState is true. For example, entries (channel
        // 1, realtime 50, true), (0, 20, false) and (2, 30, true) sort to 0, 2, 1 and yield [2,
        // 1].
        for (LamyStateInfo info : infos) {
            if (info.isState()) {
                ids.add(info.getChannel());
            }
        }
        return ids;
    }

    public boolean isRecording(int cameraId) {
        List<Integer> ids = getRecordCameraIds();
        return ids != null && ids.contains(cameraId);
    }

    @Override
    public void openCamera(int cameraId, int lens, LamyCameraListener lamyCameraListener) {
        // An out-of-range id is only logged: the previous cameraId and listener stay in place and
        // nothing is opened.
        if (cameraId <= 2 && cameraId >= 0) {
            this.cameraId = cameraId;
            this.lamyCameraListener = lamyCameraListener;
            mCameraManager.open(cameraId, lens, mCameraListener);
        } else {
            LogUtils.e(TAG, "openCamera cameraId " + cameraId + " is error ");
        }
    }

    @Override
    public void release() {
        // Recording and encoding are stopped before the manager is closed, because both stop calls
        // go through mCameraManager.
        if (isRecording) {
            stopRecord();
        }
        if (isEncoding) {
            stopMediaCode();
        }
        if (mCameraManager != null) {
            mCameraManager.close();
            mCameraManager.release();
        }
        lamyCameraListener = null;
        lamyStateManager = null;
    }

    @Override
    public void setAlgorithmErrorListener(AlgorithmErrorCallback mAlgorithmErrorCallback) {
        // Passing null stores a reference whose get returns null, which the event handler treats
        // the same as no callback.
        mAlgorithmErrorCallbackRef = new WeakReference<>(mAlgorithmErrorCallback);
    }

    @Override
    public void setFaceAcquisitionCallback(FaceAcquisitionCallback mFaceAcquisitionCallback) {
        mFaceAcquisitionCallbackRef = new WeakReference<>(mFaceAcquisitionCallback);
    }

    @Override
    public void setFaceFeatureListener(AiFaceFeatureListener mFaceDataListener) {
        mFaceDataListenerRef = new WeakReference<>(mFaceDataListener);
    }

    @Override
    public int setParameter(Parameters cameraParameters) {
        // a null result means the parameters were not applied
        if (mCameraManager.setParameters((ICameraParameters) cameraParameters.getParameters()) != null) {
            return 0;
        }
        return -1;
    }

    @Override
    public void setPreview(Surface surface, int width, int height, int rotation) {
        // The platform Surface is wrapped in ISurface, the type the manager's preview API takes.
        mCameraManager.setPreviewDisplay(new ISurface(surface), width, height, rotation);
    }

    @Override
    public void startFaceAcquisition() {
        // Face acquisition runs algorithm 100006 with a Rotation parameter of 90;
        // stopFaceAcquisition stops it with the same id.
        ICameraParameters param = new ICameraParameters();
        param.set("Rotation", 90);

        mCameraManager.startArithmetic(100006, param);
    }

    @Override
    public void startFaceRecognition(int width, int height) {
        ICameraParameters param = new ICameraParameters();
        // The recognition area is the full frame from (0, 0) to (width, height); algorithm 100005
        // is stopped by stopFaceRecognition with the same id.
        param.setLPRRect(new Rect(0, 0, width, height));

        mCameraManager.startArithmetic(100005, param);
    }

    @Override
    public int startMediaCode(LamyEncodeListener lamyDataCallBackEncode) {
        return startMediaCode(lamyDataCallBackEncode, false);
    }

    @Override
    public int startRecord(String filePath) {
        if (cameraId <= 2 && cameraId >= 0) {
            // The flag is set before the call, whatever it returns, so release will still call
            // stopRecord after a start that failed. The last argument 2 is passed through
            // unchanged.
            isRecording = true;
            return mCameraManager.startOtherRecord(cameraId, filePath, 2);
        }
        LogUtils.e(TAG, "startRecord cameraId " + cameraId + " is error ");
        return -1;
    }

    @Override
    public void stopFaceAcquisition() {
        mCameraManager.stopArithmetic(100006);
    }

    @Override
    public void stopFaceRecognition() {
        mCameraManager.stopArithmetic(100005);
    }

    @Override
    public int stopMediaCode() {
        LogUtils.i(TAG, "stopMediaCode:");
        if (cameraId <= 2 && cameraId >= 0) {
            // The flag is cleared before the manager call, so release will not retry even if
            // stopEncoder fails.
            isEncoding = false;
            return mCameraManager.stopEncoder(cameraId);
        }
        LogUtils.e(TAG, "startRecord cameraId " + cameraId + " is error ");
        return -1;
    }

    @Override
    public int stopRecord() {
        LogUtils.i(TAG, "stopRecord");
        if (cameraId <= 2 && cameraId >= 0) {
            isRecording = false;
            return mCameraManager.stopOtherRecord(cameraId);
        }
        LogUtils.e(TAG, "startRecord cameraId " + cameraId + " is error ");
        return -1;
    }

    @Override
    public void takePicture(VideoDataCallBack mVideoDataCallBack) {
        if (cameraId <= 2 && cameraId >= 0) {
            // Each snapshot's bytes go straight to the caller's callback on every onData; a null
            // callback would throw inside that handler.
            mCameraManager.snap(cameraId, new LamyCameraManager.DataCallBack() {
                @Override
                public void onData(byte[] data) {
                    mVideoDataCallBack.onData(data);
                }
            });
            return;
        }
        LogUtils.e(TAG, "takePicture cameraId " + cameraId + " is error ");

    }

    @Override
    public int startMediaCode(LamyEncodeListener lamyDataCallBackEncode, boolean disableDhu) {
        LogUtils.i(TAG, "startMediaCode:");
        if (cameraId <= 2 && cameraId >= 0) {
            // As in startRecord, the flag is set before the result is known; encoded bytes are
            // forwarded on each onData to the listener passed here, not kept in a field.
            isEncoding = true;
            return mCameraManager.startEncoder(cameraId, new LamyCameraManager.DataCallBack() {
                @Override
                public void onData(byte[] data) {
                    lamyDataCallBackEncode.onEncodeData(data);
                }
            }, disableDhu);
        }
        LogUtils.e(TAG, "startRecord cameraId " + cameraId + " is error ");
        return -1;
    }

    /**
     * Runs the service's event callbacks; each case checks its own target for null, and event
     * codes not listed fall through without effect.
     */
    private final ICameraListener mCameraListener = new ICameraListener.Stub() {
        @Override
        public void onEvent(IEventParcelable eventParcelable) {
            if (eventParcelable == null) {
                LogUtils.w(TAG, "null event");
                return;
            }
            int event = eventParcelable.getEvent();
            Bundle data = eventParcelable.getBundle();
            // The codes map as follows: 100004 to onOpened, 100001 to onClose, 100002 to
            // autofocus, 200000 and 200002 to onError, -1 to algorithm errors, 500001 to face
            // acquisition, and 400001 to face features.
            switch (event) {
                case 100004:
                    if (lamyCameraListener == null) {
                        LogUtils.w(TAG, "lamyCameraListener is null");
                        return;
                    }
                    lamyCameraListener.onOpened();
                    break;
                case 100001:
                    if (lamyCameraListener == null) {
                        LogUtils.w(TAG, "lamyCameraListener is null");
                        return;
                    }
                    lamyCameraListener.onClose();
                    break;
                case 100002:
                    // A missing "auto_focus" key counts as failure. The callback is not cleared,
                    // so it fires on every autofocus event until cancelAutoFocus or a new
                    // autoFocus replaces it.
                    boolean success = eventParcelable.getBundle().getBoolean("auto_focus", false);
                    if (mAutoFocusCallback != null) {
                        mAutoFocusCallback.onAutoFocus(success);
                    }
                    break;
                case 200000:
                case 200002:
                    if (lamyCameraListener == null) {
                        LogUtils.w(TAG, "lamyCameraListener is null");
                        return;
                    }
                    lamyCameraListener.onError();
                    break;
                case -1:
                    if (mAlgorithmErrorCallbackRef != null) {
                        AlgorithmErrorCallback callback = mAlgorithmErrorCallbackRef.get();
                        if (callback == null) {
                            break;
                        }
                        int errorType = data.getInt("algorithm_error_type");
                        LamyLog.e(TAG, "EVENT_ALGORITHM_ERROR : error type " + errorType);
                        // An error value with no matching AlgorithmErrorType is reported as
                        // ERROR_RESTART_ALGORITHM rather than dropped.
                        AlgorithmErrorType type = AlgorithmErrorType.getEnumFromValue(errorType);
                        if (null != type) {
                            callback.onError(type);
                        } else {
                            callback.onError(AlgorithmErrorType.ERROR_RESTART_ALGORITHM);
                        }
                    }
                    break;
                case 500001:
                    if (mFaceAcquisitionCallbackRef != null) {
                        FaceAcquisitionCallback callback = mFaceAcquisitionCallbackRef.get();
                        if (callback == null) {
                            break;
                        }

                        if (data != null) {
                            try {
                                // Each Parcelable must be an IFaceAcquisition; a failed cast or
                                // other exception is caught and logged, so a bad payload does not
                                // stop event handling.
                                Parcelable[] acquisitionFaces = data.getParcelableArray("face_area");
                                // A null or empty array produces no object array for the callback.
                                if (acquisitionFaces != null && acquisitionFaces.length > 0) {
                                    FaceAcquisitionObject[] faceAcquisitionObjects = new FaceAcquisitionObject[acquisitionFaces.length];
                                    for (int j = 0; j < acquisitionFaces.length; j++) {
                                        IFaceAcquisition faceAcquisition = (IFaceAcquisition) acquisitionFaces[j];
                                        faceAcquisitionObjects[j] = new FaceAcquisitionObject(faceAcquisition.mFaceData, faceAcquisition.mFeatureData, faceAcquisition.mFaceImagePath);
                                    }
                                    callback.onReceived(faceAcquisitionObjects);
                                }
                            } catch (Exception e) {
                                LamyLog.e(TAG, "error : " + e.getMessage());
                            }
                        }

                        callback.onReceived(null);
                    }
                    break;
                case 400001:
                    if (data != null && mFaceDataListenerRef != null) {
                        AiFaceFeatureListener listener = mFaceDataListenerRef.get();
                        if (listener != null) {
                            Parcelable[] faceAreas = data.getParcelableArray("face_area");
                            if (faceAreas != null) {
                                // Each face's left, top, right and bottom values are turned into a
                                // Rect. An empty array is passed on as an empty array, while a
                                // missing "face_area" is reported as null.
                                AiFaceFeatureObject[] aiFaceFeatureObjects = new AiFaceFeatureObject[faceAreas.length];
                                for (int i = 0; i < faceAreas.length; i++) {
                                    IAIFaceObject iaiFaceObject = (IAIFaceObject) faceAreas[i];
                                    aiFaceFeatureObjects[i] = new AiFaceFeatureObject(iaiFaceObject.mId, iaiFaceObject.mConfidence, iaiFaceObject.mAlignScore, new Rect(iaiFaceObject.mLeft, iaiFaceObject.mTop, iaiFaceObject.mRight, iaiFaceObject.mBottom)
                                            , iaiFaceObject.mLiveFlag, iaiFaceObject.mLiveConfidence, iaiFaceObject.mEyeDist, iaiFaceObject.mFacePath, iaiFaceObject.mOneShotPath, iaiFaceObject.mSimilarity);
                                }
                                listener.onFaceData(aiFaceFeatureObjects);
                            } else {
                                listener.onFaceData(null);
                            }
                        }
                    }
                    break;
            }
        }

    };


}

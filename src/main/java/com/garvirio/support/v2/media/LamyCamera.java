/*
 * Implements ILamyCamera as a logging front that forwards every call to a device-specific delegate
 * chosen once in the constructor from Build.MODEL. Beyond forwarding, it does three things.
 * openCamera rejects any mode other than SNAP_MODE or VIDEO_MODE. setPreview writes the rotation
 * to the third_record_degree common setting. startRecord writes third_record_stream_type. Each
 * settings write happens before the matching delegate call.
 */
package com.garvirio.support.v2.media;

import android.os.Build;
import android.view.Surface;

import com.garvirio.support.v2.provider.Settings;
import com.garvirio.support.v2.utils.LogUtils;

public class LamyCamera implements ILamyCamera {
    /**
     * Mode flags are single bits: SNAP_MODE is 1 and VIDEO_MODE is 1 << 1 = 2. openCamera accepts
     * exactly one of them, so a combined value of 3 is rejected.
     */
    public static final int SNAP_MODE = 0x01;
    public static final int VIDEO_MODE = SNAP_MODE << 1;
    private static final String MODE_N1    = "N1";
    private static final String TAG = "LamyCamera";

    /**
     * Chosen once in the constructor and never replaced; all interface calls go to it.
     */
    private ILamyCamera mLamyCamera;

    public LamyCamera() {
        String devName = Build.MODEL;
        LogUtils.d(TAG, "LamyCamera");
        // Device model N1 gets LamyCameraDSJ; any other model string falls back to LamyCameraMPT.
        if (MODE_N1.equals(devName)) {
            mLamyCamera = new LamyCameraDSJ();
        } else {
            mLamyCamera = new LamyCameraMPT();
        }
    }

    /**
     * Stores the preview rotation in the common settings under third_record_degree. setPreview
     * calls it with the same rotate value the delegate receives.
     */
    private static void setDisplayRotation(int degree) {
        LogUtils.d(TAG, "setDisplayRotation "+degree);
        Settings.Common.putInt("third_record_degree", degree);
    }


    @Override
    public void autoFocus(AutoFocusCallback callback) {
        LogUtils.d(TAG, "autoFocus "+callback);
        mLamyCamera.autoFocus(callback);
    }

    @Override
    public void cancelAutoFocus() {
        LogUtils.d(TAG, "cancelAutoFocus ");
        mLamyCamera.cancelAutoFocus();
    }

    @Override
    public void closeCamera() {
        LogUtils.d(TAG, "closeCamera");
        mLamyCamera.closeCamera();
    }

    @Override
    public int getCameraState(int camera) {
        LogUtils.d(TAG, "getCameraState "+camera);
        return mLamyCamera.getCameraState(camera);
    }

    @Override
    public Parameters getParameter() {
        LogUtils.d(TAG, "getParameter ");
        return mLamyCamera.getParameter();
    }

    @Override
    public void openCamera(int camera, int mode, LamyCameraListener lamyCameraListener) {
        LogUtils.d(TAG, "openCamera "+camera+" mdoe "+mode+" lamyCameraListener: "+lamyCameraListener);
        // The mode is validated before the delegate is touched, so an invalid mode throws
        // IllegalArgumentException and the listener never reaches the delegate.
        if (mode != SNAP_MODE && mode != VIDEO_MODE) {
            throw new IllegalArgumentException("camera mode only support SNAP_MODE and VIDEO_MODE");
        }
        mLamyCamera.openCamera(camera, mode, lamyCameraListener);
    }

    @Override
    public void release() {
        LogUtils.d(TAG, "release ");
        mLamyCamera.release();
    }

    @Override
    public void setAlgorithmErrorListener(AlgorithmErrorCallback callback) {
        LogUtils.d(TAG, "setAlgorithmErrorListener "+callback);
        mLamyCamera.setAlgorithmErrorListener(callback);
    }

    @Override
    public void setFaceAcquisitionCallback(FaceAcquisitionCallback callback) {
        LogUtils.d(TAG, "setFaceAcquisitionCallback "+callback);
        mLamyCamera.setFaceAcquisitionCallback(callback);
    }

    @Override
    public void setFaceFeatureListener(AiFaceFeatureListener aiFaceFeatureListener) {
        LogUtils.d(TAG, "setFaceDetectionListener "+aiFaceFeatureListener);
        mLamyCamera.setFaceFeatureListener(aiFaceFeatureListener);
    }

    @Override
    public int setParameter(Parameters parameters) {
        LogUtils.d(TAG, "setParameter "+parameters);
        return mLamyCamera.setParameter(parameters);
    }

    @Override
    public void setPreview(Surface surface, int rotate, int width, int height) {
        LogUtils.d(TAG, "setPreview "+surface+" rotation:"+rotate+" width:"+width+" height:"+height);
        // The rotation setting is written first, so it is updated even if the delegate's preview
        // setup then fails.
        setDisplayRotation(rotate);
        mLamyCamera.setPreview(surface, rotate, width, height);
    }

    @Override
    public void startFaceAcquisition() {
        LogUtils.d(TAG, "startFaceAcquisition ");
        mLamyCamera.startFaceAcquisition();
    }

    @Override
    public void startFaceRecognition(int mRecogSpeed, int mFaceSaveOption) {
        LogUtils.d(TAG, "startFaceRecognition ");
        mLamyCamera.startFaceRecognition(mRecogSpeed, mFaceSaveOption);
    }

    @Override
    public int startMediaCode(LamyEncodeListener encodeListener) {
        LogUtils.d(TAG, "startMediaCode "+encodeListener);
        return mLamyCamera.startMediaCode(encodeListener);
    }

    @Override
    public int startRecord(String recoderPath) {
        // The interface form records at the high bit rate by default, which stores stream type 1.
        return startRecord(recoderPath, true);
    }

    @Override
    public void stopFaceAcquisition() {
        LogUtils.d(TAG, "stopFaceAcquisition ");
        mLamyCamera.stopFaceAcquisition();
    }

    @Override
    public void stopFaceRecognition() {
        LogUtils.d(TAG, "stopFaceRecognition ");
        mLamyCamera.stopFaceRecognition();
    }

    @Override
    public int stopMediaCode() {
        LogUtils.d(TAG, "stopMediaCode ");
        return mLamyCamera.stopMediaCode();
    }

    @Override
    public int stopRecord() {
        LogUtils.d(TAG, "stopRecord ");
        return mLamyCamera.stopRecord();
    }

    @Override
    public void takePicture(VideoDataCallBack videoDataCallBack) {
        LogUtils.d(TAG, "VideoDataCallBack "+videoDataCallBack);
        mLamyCamera.takePicture(videoDataCallBack);
    }

    /**
     * Maps the bit-rate choice to the common setting third_record_stream_type: true stores 1,
     * false stores 2. The setting is written before the delegate starts recording. The value stays
     * after stopRecord, since nothing here resets it.
     */
    public int startRecord(String recoderPath, boolean isHBitRate) {
        LogUtils.d(TAG, "startRecord "+recoderPath+" isHBitRate:"+isHBitRate);
        if (isHBitRate) {
            Settings.Common.putInt("third_record_stream_type", 1);
        } else {
            Settings.Common.putInt("third_record_stream_type", 2);
        }

        return mLamyCamera.startRecord(recoderPath);
    }

    @Override
    public int startMediaCode(LamyEncodeListener encodeListener, boolean isIFrame) {
        // isIFrame is passed through unchanged, and no setting is written for it.
        LogUtils.d(TAG, "startMediaCode "+isIFrame);
        return mLamyCamera.startMediaCode(encodeListener, isIFrame);
    }
}

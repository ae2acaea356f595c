/*
 * Contract for a camera device covering preview, still capture, focus, parameter access, file
 * recording, streaming encode, and face acquisition and recognition. Results flow back through the
 * nested callback interfaces: encoded stream bytes, picture bytes, the focus outcome, face
 * acquisition and feature arrays, and algorithm errors. Open, error and close events arrive on the
 * LamyCameraListener passed to openCamera.
 */
package com.garvirio.support.v2.media;

import android.view.Surface;

import com.garvirio.support.v2.ai.AiFaceFeatureObject;
import com.garvirio.support.v2.ai.AlgorithmErrorType;
import com.garvirio.support.v2.ai.FaceAcquisitionObject;

public interface ILamyCamera {

    interface LamyEncodeListener{
        void onEncodeData(byte[] mp4);
    }

    int startMediaCode(LamyEncodeListener encodeListener);

    /**
     * Overload with an isIFrame flag, which LamyCamera forwards to its delegate unchanged.
     */
    int startMediaCode(LamyEncodeListener encodeListener, boolean isIFrame);

    int stopMediaCode();

    int startRecord(String recoderPath);

    int stopRecord();

    /**
     * LamyCamera accepts only SNAP_MODE or VIDEO_MODE here and throws IllegalArgumentException
     * otherwise.
     */
    void openCamera(int camera, int mode, LamyCameraListener lamyCameraListener);

    void closeCamera();

    void release();

    int getCameraState(int camera);

    void setPreview(Surface surface, int rotate, int width, int height);

    void takePicture(VideoDataCallBack videoDataCallBack);

    void autoFocus(AutoFocusCallback callback);

    void cancelAutoFocus();

    Parameters getParameter();

    int setParameter(Parameters parameters);

    void startFaceAcquisition();

    void setFaceAcquisitionCallback(FaceAcquisitionCallback callback);

    void stopFaceAcquisition();

    void setFaceFeatureListener(AiFaceFeatureListener aiFaceFeatureListener);

    void startFaceRecognition(int mRecogSpeed, int mFaceSaveOption);

    void stopFaceRecognition();

    void setAlgorithmErrorListener(AlgorithmErrorCallback callback);

    interface LamyCameraListener {
        void onOpened();

        void onError();

        void onClose();
    }

    interface VideoDataCallBack {
        void onData(byte[] bytes);
    }

    interface AutoFocusCallback {
        void onAutoFocus(boolean success);
    }

    interface FaceAcquisitionCallback {
        void onReceived(FaceAcquisitionObject[] faceAcquisitionObjects);
    }

    interface AiFaceFeatureListener{
        void onFaceData(AiFaceFeatureObject[] aiFaceFeatureObjects);
    }

    interface AlgorithmErrorCallback {
        void onError(AlgorithmErrorType value);
    }
}

/*
 * Wraps an MPTCameraManager camera service behind ILamyCamera, using DvrChannelReader instances to
 * pull encoded video and snapshot frames and a LamyMediaManager to start and stop the snapshot
 * encoder. openCamera stores the camera id and listener, registers CameraListener and connects,
 * and connection and autofocus results come back through that listener to the stored callbacks.
 * startMediaCode hands video frames from stream 2 to the encode listener, while takePicture starts
 * the stream-3 encoder and delivers one frame before stopping it. Face and algorithm APIs and
 * cancelAutoFocus throw UnsupportedOperationException, and release tears everything down so that a
 * later openCamera rebuilds the manager.
 */
package com.garvirio.support.v2.media;

import android.dahua.camera.DHParameters;
import android.dahua.camera.DHPoint;
import android.dahua.camera.DHQCResult;
import android.dahua.camera.IDHCameraListener;
import android.dahua.camera.MPTCameraManager;
import android.graphics.Rect;
import android.lamy.dvrchannel.DvrChannelFrame;
import android.lamy.dvrchannel.DvrChannelReader;
import android.lamy.media.LamyMediaManager;
import android.os.RemoteException;
import android.view.Surface;

public class LamyCameraDSJ implements ILamyCamera {

    private MPTCameraManager mptCameraManager;
    private CameraListener cameraListener;
    /**
     * Reads stream 2 of the camera; created on the first startMediaCode and shared by later calls
     * until stopMediaCode or release disconnects and clears it.
     */
    private DvrChannelReader videoReader;
    private LamyMediaManager mLamyMediaManager;
    private int cameraId;
    private LamyCameraListener lamyCameraListener;
    /**
     * One-shot callback: CameraListener.onAutoFocus invokes it once and then clears it.
     */
    private AutoFocusCallback mAutoFocusCallback;
    /**
     * Reads stream 3, the same index the snap encoder is started on; created on the first
     * takePicture with a non-null callback and reused afterwards.
     */
    private DvrChannelReader pictureReader;
    /**
     * One-shot snapshot callback, cleared by the pictureReader frame handler after the first
     * frame.
     */
    private VideoDataCallBack mVideoDataCallBack;
    private LamyEncodeListener lamyEncodeListener;

    /**
     * Exceptions are only printed, so a failed construction leaves the fields null; openCamera
     * recreates both managers when mptCameraManager is null.
     */
    public LamyCameraDSJ() {
        try {
            mptCameraManager = new MPTCameraManager(null);
            cameraListener = new CameraListener();
            mLamyMediaManager = new LamyMediaManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSnapEncoder(int cameraId) {
        mLamyMediaManager.startEncoder(cameraId, 3);
    }

    /**
     * Uses the cameraId field rather than a parameter, so it stops the encoder for the id last
     * given to openCamera.
     */
    private void stopSnapEncoder() {
        mLamyMediaManager.stopEncoder(cameraId, 3);
    }

    @Override
    public void autoFocus(AutoFocusCallback mAutoFocusCallback) {
        this.mAutoFocusCallback = mAutoFocusCallback;
        mptCameraManager.autoFocus();
    }

    @Override
    public void cancelAutoFocus() {
        throw new UnsupportedOperationException("not support api cancelAutoFocus");
    }

    @Override
    public void closeCamera() {
        release();
    }

    @Override
    public int getCameraState(int cameraId) {
        if (cameraId == 0) {
            return mptCameraManager.isRecording(cameraId) ? 1 : 0;
        }
        return -1;
    }

    @Override
    public Parameters getParameter() {
        DHParameters mParameters = mptCameraManager.getCameraParameters(null);
        return new Parameters(mParameters);
    }

    @Override
    public void openCamera(int cameraId, int lens, LamyCameraListener lamyCameraListener) {
        this.cameraId = cameraId;
        this.lamyCameraListener = lamyCameraListener;
        try {
            if (mptCameraManager == null) {
                mptCameraManager = new MPTCameraManager(null);
                mLamyMediaManager = new LamyMediaManager();
            }
            mptCameraManager.regCameraServiceListener(cameraId, cameraListener);
            mptCameraManager.initCameraMode(3);
            mptCameraManager.connectCamera(16);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        // mptCameraManager is released and cleared, so a second release skips it.
        if (mptCameraManager != null) {
            mptCameraManager.setPreviewDisplay(null, 0, 0, 0);
            mptCameraManager.disConnectCamera();
            mptCameraManager.unRegCameraServiceListener(cameraListener);
            mptCameraManager.release();
            mptCameraManager = null;
        }
        if (null != mLamyMediaManager) {
            mLamyMediaManager.release();
            mLamyMediaManager = null;
        }
        if (null != videoReader) {
            videoReader.disConnect();
            videoReader.release();
            videoReader = null;
        }
        if (null != pictureReader) {
            pictureReader.disConnect();
            pictureReader.release();
            pictureReader = null;
        }

        lamyCameraListener = null;
    }

    @Override
    public void setAlgorithmErrorListener(AlgorithmErrorCallback mAlgorithmErrorCallback) {
        throw new UnsupportedOperationException("not support api setAlgorithmErrorCallback");
    }

    @Override
    public void setFaceAcquisitionCallback(FaceAcquisitionCallback mFaceAcquisitionCallback) {
        throw new UnsupportedOperationException("not support api setFaceAcquisitionCallback");
    }

    @Override
    public void setFaceFeatureListener(AiFaceFeatureListener aiFaceFeatureListener) {
        throw new UnsupportedOperationException("not support api setFaceDetectionListener");
    }

    @Override
    public int setParameter(Parameters cameraParameters) {
        // The wrapped object must be a DHParameters or the cast throws ClassCastException; the
        // method returns 0 whatever the service does.
        mptCameraManager.setCameraParameters((DHParameters) cameraParameters.getParameters());
        return 0;
    }

    @Override
    public void setPreview(Surface surface, int width, int height, int rotation) {
        mptCameraManager.setPreviewDisplay(surface, width, height, rotation);
    }

    @Override
    public void startFaceAcquisition() {
        throw new UnsupportedOperationException("not support api startFaceAcquisition");
    }

    @Override
    public void startFaceRecognition(int width, int height) {
        throw new UnsupportedOperationException("not support api startFaceRecognition");
    }

    @Override
    public int startMediaCode(LamyEncodeListener lamyDataCallBackEncode) {
        return startMediaCode(lamyDataCallBackEncode, false);
    }

    @Override
    public int startRecord(String filePath) {
        // Maps the service's boolean result to 0 for success and -1 for failure.
        return mptCameraManager.startMP4Record(filePath, -1, -1) ? 0 : -1;
    }

    @Override
    public void stopFaceAcquisition() {
        throw new UnsupportedOperationException("not support api stopFaceAcquisition");
    }

    @Override
    public void stopFaceRecognition() {
        throw new UnsupportedOperationException("not support api stopFaceRecognition");
    }

    @Override
    public int stopMediaCode() {
        lamyEncodeListener = null;
        if (null != videoReader) {
            videoReader.disConnect();
            videoReader.release();
            videoReader = null;
        }
        return mptCameraManager.stopRecord(false) ? 0 : -1;
    }

    @Override
    public int stopRecord() {
        return mptCameraManager.stopMP4Record() ? 0 : -1;
    }

    @Override
    public void takePicture(VideoDataCallBack mVideoDataCallBack) {
        this.mVideoDataCallBack = mVideoDataCallBack;
        if (null != mVideoDataCallBack && pictureReader == null) {
            pictureReader = new DvrChannelReader(cameraId, 3);
            pictureReader.setOnFrameCbListener(new DvrChannelReader.OnFrameCbListener() {
                @Override
                public void onFrame(DvrChannelFrame frame) {
                    // The encoder is stopped on the first frame, so each takePicture yields a
                    // single snapshot.
                    stopSnapEncoder();
                    if (null != LamyCameraDSJ.this.mVideoDataCallBack) {
                        LamyCameraDSJ.this.mVideoDataCallBack.onData(frame.mData);
                    }
                    // Clearing the callback makes any further frames on this reader go undelivered
                    // until the next takePicture.
                    LamyCameraDSJ.this.mVideoDataCallBack = null;
                }
            });
            pictureReader.connect();
        }
        startSnapEncoder(cameraId);
    }

    @Override
    public int startMediaCode(LamyEncodeListener lamyDataCallBackEncode, boolean disableDhu) {
        lamyEncodeListener = lamyDataCallBackEncode;
        if (videoReader == null) {
            videoReader = new DvrChannelReader(cameraId, 2);
            videoReader.enableDahuaFrame(disableDhu);
            videoReader.setOnFrameCbListener(new DvrChannelReader.OnFrameCbListener() {
                @Override
                public void onFrame(DvrChannelFrame frame) {
                    if (null != lamyEncodeListener) {
                        lamyEncodeListener.onEncodeData(frame.mData);
                    }
                }
            });
            videoReader.connect();
        }
        return mptCameraManager.startRecord(false) ? 0 : -1;
    }

    /**
     * 摄像服务事件回调接口
     *
     */
    public class CameraListener extends IDHCameraListener.Stub {

        private CameraListener() {
        }

        @Override
        public void connectCameraDone(int cameraId) throws RemoteException {
            if (null != lamyCameraListener) {
                lamyCameraListener.onOpened();
            }
        }

        @Override
        public void disConnectCameraDone(int cameraId) throws RemoteException {
            if (null != lamyCameraListener) {
                lamyCameraListener.onClose();
            }
        }

        /**
         * The service callbacks from here through updateLPR are accepted and ignored.
         */
        @Override
        public void updateQCCOde(DHQCResult result) throws RemoteException {

        }

        @Override
        public void updateQCResultPoint(DHPoint point) throws RemoteException {

        }

        @Override
        public void updateFile(String path) throws RemoteException {

        }

        @Override
        public void onStatusChanged(int cameraId, int status) throws RemoteException {

        }

        @Override
        public void updateLPR(String plateNumber, String plateColor, String plateType, long timestamp,
                String imagePath, String plateImagePath, float confidence, float score, boolean recognized)
                throws RemoteException {

        }

        @Override
        public void onAutoFocus(int cameraId, boolean success) throws RemoteException {
            if (null != mAutoFocusCallback) {
                mAutoFocusCallback.onAutoFocus(success);
                mAutoFocusCallback = null;
            }
        }

        /**
         * Face detection results from the service are ignored.
         */
        @Override
        public void onFaceDetection(Rect[] faces) throws RemoteException {

        }

    }

}

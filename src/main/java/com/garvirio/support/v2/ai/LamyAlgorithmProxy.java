/*
 * Implements the deprecated face algorithm interface on top of LamyCameraManager. Each start
 * method builds camera parameters and starts an arithmetic by numeric id, and the matching stop
 * method stops that same id. Listeners passed to the setters are held weakly. The mCameraListener
 * stub turns incoming events into calls on those listeners. It builds AiFaceFeatureObject or
 * FaceAcquisitionObject arrays from the parcelables under the bundle's "face_area" key.
 * Acquisition uses id 100006 for both start and stop, and recognition uses 100005 for both, so
 * each pair must change together.
 */
package com.garvirio.support.v2.ai;

import android.graphics.Rect;
import android.lamy.media.LamyCameraManager;
import android.lamy.media.arithmetic.IFaceAcquisition;
import android.lamy.media.camera.IAIFaceObject;
import android.lamy.media.camera.ICameraListener;
import android.lamy.media.camera.ICameraParameters;
import android.lamy.media.camera.IEventParcelable;
import android.os.Bundle;
import android.os.Parcelable;

import com.garvirio.support.v2.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 人脸算法代理 封装LamyCameraManager
 */
@Deprecated
public class LamyAlgorithmProxy implements IFaceAlgorithm {

    private static final String TAG = "LamyAlgorithmProxy";

    private LamyCameraManager mCameraManager;

    /**
     * Held weakly: once the caller drops its last strong reference, the listener may be collected
     * and events stop reaching it with no error.
     */
    private WeakReference<AiFaceDataListener> mFaceDataListenerRef;
    private WeakReference<FaceAcquisitionCallback> mFaceAcquisitionCallbackRef;

    public LamyAlgorithmProxy() {
        mCameraManager = new LamyCameraManager();
    }

    /**
     * 设置人脸信息的监听，在有人脸的地方会回调
     *
     * @param listener
     */
    @Override
    public void setFaceDataListener(AiFaceDataListener listener) {
        mFaceDataListenerRef = new WeakReference<>(listener);
    }

    /**
     * 开始人脸采集
     */
    @Override
    public void startFaceAcquisition() {
        ICameraParameters parameters = new ICameraParameters();
        // Acquisition always starts with a fixed rotation parameter of 90; recognition sets no
        // rotation.
        parameters.set("Rotation", 90);
        mCameraManager.startArithmetic(100006, parameters);
    }

    /**
     * 开始人脸识别功能
     *
     * @param width  recognition area width
     * @param height recognition area height
     */
    @Override
    public void startFaceRecognition(int width, int height) {
        ICameraParameters parameters = new ICameraParameters();
        // The recognition area always starts at the top-left corner; for example, width 640 and
        // height 480 give the rect (0, 0, 640, 480).
        parameters.setLPRRect(new android.graphics.Rect(0, 0, width, height));
        mCameraManager.startArithmetic(100005, parameters);
    }

    /**
     * 停止人脸采集
     */
    @Override
    public void stopFaceAcquisition() {
        // Must match the id used by startFaceAcquisition, or the running arithmetic is not the one
        // stopped.
        mCameraManager.stopArithmetic(100006);
    }

    /**
     * 关闭人脸识别功能
     */
    @Override
    public void stopFaceRecognition() {
        mCameraManager.stopArithmetic(100005);
    }

    /**
     * 设置权限管理人脸录入回调
     *
     * @param callback
     */
    @Override
    public void setFaceAcquisitionCallback(FaceAcquisitionCallback callback) {
        mFaceAcquisitionCallbackRef = new WeakReference<>(callback);
    }

    /**
     * One stub instance per proxy; it dispatches on the event code and reads every result from the
     * event's bundle.
     */
    private final ICameraListener mCameraListener = new ICameraListener.Stub() {

        @Override
        public void onEvent(IEventParcelable param) {
            // A null event or a null bundle is logged and dropped, and no listener is called.
            if (param == null) {
                LogUtils.w(TAG, "null event");
                return;
            }
            int event = param.getEvent();
            LogUtils.d(TAG, "event = " + event);
            Bundle bundle = param.getBundle();
            if (bundle == null) {
                LogUtils.e(TAG, "onEvent: result bundle is null.");
                return;
            }

            // Any exception while parsing, such as a ClassCastException when an array element has
            // an unexpected type, is caught and logged, and that event's listener is not called.
            try {
                switch (event) {
                    // face recognition result
                    case 400001:
                        AiFaceDataListener listener = mFaceDataListenerRef.get();
                        if (listener != null) {
                            Parcelable[] faceParcelable = bundle.getParcelableArray("face_area");

                            // An absent or empty array is reported as null rather than as an empty
                            // array, so listeners must handle null; two parcelables give a
                            // two-element array in the same order.
                            if (faceParcelable != null && faceParcelable.length > 0) {
                                AiFaceFeatureObject[] faceRect = new AiFaceFeatureObject[faceParcelable.length];
                                for (int i = 0; i < faceParcelable.length; i++) {
                                    IAIFaceObject temp = (IAIFaceObject) faceParcelable[i];
                                    // Fields map one to one except that mAlignScore becomes score,
                                    // mFacePath becomes clipPath and mOneShotPath becomes
                                    // picturePath, while the four edges build a new Rect.
                                    faceRect[i] = new AiFaceFeatureObject(temp.mId, temp.mConfidence, temp.mAlignScore, new android.graphics.Rect(temp.mLeft, temp.mTop, temp.mRight, temp.mBottom), temp.mLiveFlag, temp.mLiveConfidence, temp.mEyeDist, temp.mFacePath, temp.mOneShotPath, temp.mSimilarity);
                                }
                                listener.onFaceData(faceRect);
                            } else {
                                listener.onFaceData(null);
                            }
                        }
                        break;

                    // face acquisition result
                    case 500001:
                        // Does nothing if no callback was ever set or if it has already been
                        // collected.
                        if (mFaceAcquisitionCallbackRef != null) {
                            FaceAcquisitionCallback callback = mFaceAcquisitionCallbackRef.get();
                            if (callback == null) break;
                            Parcelable[] faceParcelable = bundle.getParcelableArray("face_area");

                            if (faceParcelable != null && faceParcelable.length > 0) {
                                FaceAcquisitionObject[] faceData = new FaceAcquisitionObject[faceParcelable.length];
                                for (int i = 0; i < faceParcelable.length; i++) {
                                    // The same "face_area" key carries IFaceAcquisition items
                                    // here; the byte arrays and the path are passed on as
                                    // references.
                                    IFaceAcquisition temp = (IFaceAcquisition) faceParcelable[i];
                                    faceData[i] = new FaceAcquisitionObject(temp.mFaceData, temp.mFeatureData, temp.mFaceImagePath);
                                }
                                callback.onReceived(faceData);
                            } else {
                                callback.onReceived(null);
                            }
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "onEvent: parse result failed. error=" + e.getMessage());
            }
        }
    };


}

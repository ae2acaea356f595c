package com.garvirio.support.v2.ai;

/**
 * 活体检测+人脸抓拍算法对应的接口
 */
@Deprecated
public interface IFaceAlgorithm {

    /**
     * Receives null when an event holds no faces.
     */
    interface AiFaceDataListener {

        /**
         * Receive ai face data
         *
         * @param data
         */
        public void onFaceData(AiFaceFeatureObject[] data);
    }

    /**
     * 设置人脸信息的监听，在有人脸的地方会回调
     *
     * @param listener
     */
    void setFaceDataListener(AiFaceDataListener listener);

    /**
     * 开始人脸采集
     */
    void startFaceAcquisition();

    /**
     * 停止人脸采集
     */
    void stopFaceAcquisition();

    /**
     * Receives null when an acquisition event holds no faces.
     */
    interface FaceAcquisitionCallback {
        void onReceived(FaceAcquisitionObject[] faceData);
    }

    /**
     * 设置权限管理人脸录入回调
     *
     * @param callback
     */
    void setFaceAcquisitionCallback(FaceAcquisitionCallback callback);

    /**
     * 开始人脸识别功能
     *
     * @param width  recognition area width
     * @param height recognition area height
     */
    void startFaceRecognition(int width, int height);

    /**
     * 关闭人脸识别功能
     */
    void stopFaceRecognition();
}

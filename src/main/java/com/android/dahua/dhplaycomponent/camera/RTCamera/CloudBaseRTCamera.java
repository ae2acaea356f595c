/*
 * Wraps a cloud live-view parameter object as a Camera and reports whether that object names the
 * local camera.
 */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class CloudBaseRTCamera extends Camera {

    private CloudBaseRTCameraParam CloudBaseRTCamera;

    public CloudBaseRTCamera(CloudBaseRTCameraParam cameraParam) {
        className = CloudBaseRTCamera.class.getSimpleName();
        this.CloudBaseRTCamera = cameraParam;
    }

    public CloudBaseRTCameraParam getCameraParam() {
        return CloudBaseRTCamera;
    }

    /**
     * Compares the camera id with the exact, case-sensitive string "LocalCamera". A null parameter
     * object or a null id gives false.
     */
    public boolean isLocalCamera() {
        if (CloudBaseRTCamera != null) {
            return "LocalCamera".equals(CloudBaseRTCamera.getCameraID());
        }
        return false;
    }
}

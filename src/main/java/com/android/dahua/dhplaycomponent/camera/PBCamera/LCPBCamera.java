/*
 * Wraps one playback parameter object as a Camera and sets the inherited className to this class's
 * simple name. It also adds a flag for large picture adjustment, which starts false.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class LCPBCamera extends Camera {

    private LCPBCameraParam LCPBCamera;
    private boolean isEnableLargePicAdjustment;

    public LCPBCamera(LCPBCameraParam cameraParam) {
        className = LCPBCamera.class.getSimpleName();
        this.LCPBCamera = cameraParam;
    }


    public LCPBCameraParam getCameraParam() {
        return LCPBCamera;
    }

    /**
     * Returns true only when a parameter object exists and its record file list is null or empty.
     * With no parameter object at all it returns false.
     */
    public boolean isPlaceHolder() {
        if (LCPBCamera == null) {
            return false;
        }
        return LCPBCamera.isEmpty();
    }

    public boolean isEnableLargePicAdjustment() {
        return isEnableLargePicAdjustment;
    }

    public void setEnableLargePicAdjustment(boolean enableLargePicAdjustment) {
        isEnableLargePicAdjustment = enableLargePicAdjustment;
    }
}

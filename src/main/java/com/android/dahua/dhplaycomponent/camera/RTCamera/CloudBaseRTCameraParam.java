/*
 * A serializable live-preview parameter holding one camera ID, readable only through its getter.
 */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import java.io.Serializable;

/**
 * 描述： 云基础实时预览参数
 */
public class CloudBaseRTCameraParam implements Serializable {

    private String cameraID;

    public String getCameraID() {
        return cameraID;
    }
}

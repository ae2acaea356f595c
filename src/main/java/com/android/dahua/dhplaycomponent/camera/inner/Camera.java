/*
 * Base class for player instance info. The subclasses shown set className to their own simple name
 * in their constructors. Every instance also carries a P2P auth-error flag and a directory for
 * saving streams, and both start unset.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import java.io.Serializable;

/**
 * 描述： 播放器实例对应的信息
 */
public abstract class Camera implements Serializable {

    public String className;
    public boolean isThrowP2PAuthErr;

    /**
     * 录像保存目录
     */
    public String streamSaveDirectory;

    public boolean isThrowP2PAuthErr() {
        return isThrowP2PAuthErr;
    }

    public void setThrowP2PAuthErr(boolean throwP2PAuthErr) {
        isThrowP2PAuthErr = throwP2PAuthErr;
    }

    public void setStreamSaveDirectory(String streamSaveDirectory) {
        this.streamSaveDirectory = streamSaveDirectory;
    }

    public String getStreamSaveDirectory() {
        return streamSaveDirectory;
    }

}

// Stand-in for the device camera service's preview surface holder (android.lamy.media.camera).
package android.lamy.media.camera;

import android.view.Surface;

public class ISurface {
    private final Surface mSurface;

    public ISurface(Surface surface) {
        mSurface = surface;
    }
}

// Stand-in for the device's media encoder service (android.lamy.media): it keeps which encoders
// run; with no sensor they give no frames.
package android.lamy.media;

import java.util.HashSet;
import java.util.Set;

public class LamyMediaManager {
    private final Set<String> mEncoders = new HashSet<>();

    public void startEncoder(int cameraId, int type) {
        mEncoders.add(cameraId + "/" + type);
    }

    public void stopEncoder(int cameraId, int type) {
        mEncoders.remove(cameraId + "/" + type);
    }

    public void release() {
        mEncoders.clear();
    }
}

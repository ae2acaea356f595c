// Stand-in for the device camera service's event (android.lamy.media.camera): a code and its data.
package android.lamy.media.camera;

import android.os.Bundle;

public class IEventParcelable {
    private final int mEvent;
    private final Bundle mBundle;

    public IEventParcelable(int event, Bundle bundle) {
        mEvent = event;
        mBundle = bundle;
    }

    public int getEvent() {
        return mEvent;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}

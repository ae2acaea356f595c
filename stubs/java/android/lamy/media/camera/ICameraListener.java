// Stand-in for the device camera service's event listener (android.lamy.media.camera).
package android.lamy.media.camera;

public interface ICameraListener {
    void onEvent(IEventParcelable event);

    abstract class Stub implements ICameraListener {
    }
}

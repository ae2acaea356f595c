// Stand-in for a face taken by the device's face acquisition (android.lamy.media.arithmetic); the
// stand-in camera has no sensor, so none is ever made here.
package android.lamy.media.arithmetic;

public class IFaceAcquisition {
    public byte[] mFaceData;
    public byte[] mFeatureData;
    public String mFaceImagePath;
}

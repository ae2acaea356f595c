// Stand-in for a point of a scanned code from the device's camera service (android.dahua.camera); the code here only
// passes it on.
package android.dahua.camera;

public class DHPoint {
}

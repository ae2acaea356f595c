// Stand-in for a scanned code's result from the device's camera service (android.dahua.camera); the code here only
// passes it on.
package android.dahua.camera;

public class DHQCResult {
}

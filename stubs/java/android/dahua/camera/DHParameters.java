// Stand-in for the camera's parameters from the device's camera service (android.dahua.camera); the code here only
// passes it on.
package android.dahua.camera;

public class DHParameters {
}

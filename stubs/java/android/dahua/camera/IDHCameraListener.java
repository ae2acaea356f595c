// Stand-in for the device camera service's listener (android.dahua.camera).
package android.dahua.camera;

import android.graphics.Rect;
import android.os.RemoteException;

public interface IDHCameraListener {
    void connectCameraDone(int cameraId) throws RemoteException;

    void disConnectCameraDone(int cameraId) throws RemoteException;

    void updateQCCOde(DHQCResult result) throws RemoteException;

    void updateQCResultPoint(DHPoint point) throws RemoteException;

    void updateFile(String path) throws RemoteException;

    void onStatusChanged(int cameraId, int status) throws RemoteException;

    void updateLPR(String plateNumber, String plateColor, String plateType, long timestamp,
            String imagePath, String plateImagePath, float confidence, float score, boolean recognized)
            throws RemoteException;

    void onAutoFocus(int cameraId, boolean success) throws RemoteException;

    void onFaceDetection(Rect[] faces) throws RemoteException;

    abstract class Stub implements IDHCameraListener {
    }
}

/*
 * Checks each requested permission on the main thread; if all are held it calls onAllGranted at
 * once, otherwise it starts PermissionActivity with only the missing ones and the request code.
 * The code and callback are stored on the shared instance.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.velvara.permission.core.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    public int requestCode;
    public PermissionCallback callback;

    private PermissionRequester() {}

    public static class SingletonHolder {
        public static final PermissionRequester INSTANCE = new PermissionRequester();
    }

    public void requestPermissions(Context context, String[] permissions, int requestCode, PermissionCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("you must invoke this method on main thread");
        }
        // startActivity is called on this context, so it must be an Activity; null is rejected
        // too.
        if (context == null || !(context instanceof Activity)) {
            throw new RuntimeException("Context must be an Activity");
        }
        this.requestCode = requestCode;
        // A new request replaces the code and callback of any earlier one.
        this.callback = callback;

        List<String> deniedPermissions = new ArrayList<>();

        for(String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        // Also taken for an empty permissions array, which yields no denied entries.
        if (deniedPermissions.isEmpty()) {
            callback.onAllGranted();
            return;
        }

        String[] deniedPermissionsArray = new String[deniedPermissions.size()];
        deniedPermissions.toArray(deniedPermissionsArray);

        final Intent intent = new Intent(context, PermissionActivity.class);
        // Only denied permissions are passed; asking for camera and audio with camera already
        // granted sends just audio.
        intent.putExtra("permissions", deniedPermissionsArray);
        intent.putExtra("requestCode", requestCode);
        context.startActivity(intent);
    }

}

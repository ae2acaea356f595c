package com.velvara.permission.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.permission.PermissionCallback;
import app.permission.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for the permissions in extra "permissions" (request code in "requestCode") and
 * tells PermissionRequester's callback the outcome: all granted, denied, or denied for good.
 */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "requestCode" extra means request code 0.
        requestPermissions(getIntent().getStringArrayExtra("permissions"), getIntent().getIntExtra("requestCode", 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        List<String> deniedForGood = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // Denied with no rationale to show means the user chose not to be asked again.
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    deniedForGood.add(permissions[i]);
                }
            }
        }
        // An empty result, as when the request is cancelled, counts every requested permission as
        // denied.
        if (grantResults.length == 0) {
            for (String permission : getIntent().getStringArrayExtra("permissions")) {
                denied.add(permission);
            }
        }
        // The screen is already finishing when the callback runs.
        finish();
        PermissionCallback callback = PermissionRequester.SingletonHolder.INSTANCE.callback;
        if (denied.isEmpty()) {
            callback.onAllGranted();
        } else if (!deniedForGood.isEmpty()) {
            // Any permission denied for good wins over plain denials; onResult gets all requested
            // permissions plus those denied for good.
            callback.onResult(permissions, deniedForGood.toArray(new String[0]));
        } else {
            callback.onDenied(denied.toArray(new String[0]));
        }
    }
}

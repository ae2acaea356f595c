/*
 * Holds the listener that receives the final outcome of a permission flow and the context used to
 * look up display names, and turns raw Android permission strings into a readable list of
 * permission groups. buildPermissionNames checks a fixed series of groups such as calendar,
 * camera, location and storage, appending a group's label when any of its permissions is present,
 * then trims the trailing separator.
 */
package app.permission.rationale;

import android.content.Context;

import androidx.annotation.NonNull;

import com.smart.permission.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PermissionRequester {
    /**
     * Must be set before buildPermissionNames runs, since every label is read through it; the
     * constructor does not assign it.
     */
    public Context context;
    public ResultListener listener;

    /**
     * Each dialog choice in the permission flow reports through one of these: granted, denied, or
     * whether the settings page opened.
     */
    public interface ResultListener {
        void onDenied();

        void onGranted();

        /**
         * True only when the settings screen started without an exception.
         */
        void onSettingsResult(boolean z);
    }

    public PermissionRequester(@NonNull ResultListener permissionCallback) {
        this.listener = permissionCallback;
    }

    public static String buildPermissionNames(PermissionRequester permissionRequester, String[] permissions) {
        Objects.requireNonNull(permissionRequester);
        // A group is appended at most once however many of its permissions appear, so
        // READ_CONTACTS plus GET_ACCOUNTS yields a single contacts label.
        List<String> deniedPermissionList = Arrays.asList(permissions);
        StringBuilder nameBuffer = new StringBuilder();
        if (deniedPermissionList.contains("android.permission.READ_CALENDAR") || deniedPermissionList.contains("android.permission.WRITE_CALENDAR")) {
            // Labels come out in this fixed group order, not in the order of the input array.
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_calendar));
        }
        if (deniedPermissionList.contains("android.permission.CAMERA")) {
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_camera));
        }
        if (deniedPermissionList.contains("android.permission.READ_CONTACTS") || deniedPermissionList.contains("android.permission.WRITE_CONTACTS") || deniedPermissionList.contains("android.permission.GET_ACCOUNTS")) {
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_contacts));
        }
        if (deniedPermissionList.contains("android.permission.ACCESS_FINE_LOCATION") || deniedPermissionList.contains("android.permission.ACCESS_COARSE_LOCATION") || deniedPermissionList.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_location));
        }
        if (deniedPermissionList.contains("android.permission.RECORD_AUDIO")) {
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_microphone));
        }
        if (deniedPermissionList.contains("android.permission.READ_PHONE_STATE") || deniedPermissionList.contains("android.permission.CALL_PHONE") || deniedPermissionList.contains("android.permission.READ_CALL_LOG") || deniedPermissionList.contains("android.permission.WRITE_CALL_LOG") || deniedPermissionList.contains("android.permission.USE_SIP") || deniedPermissionList.contains("android.permission.PROCESS_OUTGOING_CALLS")) {
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_phone));
        }
        if (deniedPermissionList.contains("android.permission.BODY_SENSORS")) {
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_sensors));
        }
        if (deniedPermissionList.contains("android.permission.SEND_SMS") || deniedPermissionList.contains("android.permission.RECEIVE_SMS") || deniedPermissionList.contains("android.permission.READ_SMS") || deniedPermissionList.contains("android.permission.RECEIVE_WAP_PUSH") || deniedPermissionList.contains("android.permission.RECEIVE_MMS")) {
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_sms));
        }
        if (deniedPermissionList.contains("android.permission.READ_EXTERNAL_STORAGE") || deniedPermissionList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            nameBuffer.append(permissionRequester.context.getString(R.string.permission_storage));
        }
        // Removes the last '、' in the buffer; if each label ends with that separator, labels "A、"
        // and "B、" become "A、B". Empty input leaves the buffer empty and skips this step.
        if (nameBuffer.length() > 0) {
            nameBuffer.deleteCharAt(nameBuffer.lastIndexOf("、"));
        }
        return nameBuffer.toString();
    }
}

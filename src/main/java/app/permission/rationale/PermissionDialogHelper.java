/*
 * Callback for a permission request that turns each outcome into a UI step and reports back
 * through the owning PermissionRequester's listener. Full grant goes straight to onGranted.
 * onDenied shows a non-cancelable dialog naming the denied groups whose confirm button asks again
 * with a fresh helper as callback, so the same flow repeats on each retry. onResult instead shows
 * a dialog offering the app's details page in system settings and reports whether that page
 * opened; cancel in either dialog ends in onDenied.
 */
package app.permission.rationale;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.smart.permission.R;

import java.util.Objects;

import app.permission.PermissionCallback;
import app.util.strings.StringUtil;

public class PermissionDialogHelper implements PermissionCallback {
    /**
     * Supplies both the listener for outcomes and the context used to resolve permission names.
     */
    public final PermissionRequester helper;
    public final Context context;

    public PermissionDialogHelper(PermissionRequester permissionRequester, Context context) {
        this.helper = permissionRequester;
        this.context = context;
    }

    @Override
    public void onAllGranted() {
        this.helper.listener.onGranted();
    }

    @Override
    public void onResult(String[] permissions, String[] deniedPermissions) {
        AlertDialog.Builder dialog;
        Context context = PermissionDialogHelper.this.context;
        dialog =new AlertDialog.Builder(context).setCancelable(false);

        // Names come from buildPermissionNames, which reads strings through the requester's
        // context, so that context must be set before this dialog is built.
        dialog.setMessage(String.format(context.getString(R.string.permission_request_due_to_reject_never), PermissionRequester.buildPermissionNames(helper, deniedPermissions)));

        dialog.setPositiveButton(R.string.permission_apply_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean startSuccess = false;
                Context context = PermissionDialogHelper.this.context;
                // Targets this app's details page in system settings; the package: URI selects
                // which app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(StringUtil.newBuilder("package:").append(context.getPackageName()).toString()));
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                // startActivity throws when nothing can handle the intent; the exception is
                // swallowed, a toast is shown instead and the listener is told false.
                try {
                    context.startActivity(intent);
                    startSuccess = true;
                } catch (Exception e) {
                }
                if (!startSuccess) {
                    Toast.makeText(PermissionDialogHelper.this.context, R.string.permission_failed_by_rom, Toast.LENGTH_LONG).show();
                }
                PermissionDialogHelper.this.helper.listener.onSettingsResult(startSuccess);
            }
        });
        dialog.setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionDialogHelper.this.helper.listener.onDenied();
            }
        });
        dialog.show();
    }

    @Override
    public void onDenied(String[] permissions) {
        new AlertDialog.Builder(this.context).setCancelable(false).setMessage(String.format(this.context.getString(R.string.permission_request_due_to_reject), PermissionRequester.buildPermissionNames(this.helper, permissions))).setPositiveButton(R.string.permission_apply_request, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionRequester permissionRequester = PermissionDialogHelper.this.helper;
                Context activity = PermissionDialogHelper.this.context;
                String[] requestedPermissions = permissions;
                Objects.requireNonNull(permissionRequester);
                // The requester's context is switched to the application context before asking
                // again, so later name lookups use it rather than the dialog's context.
                permissionRequester.context = activity.getApplicationContext();
                // Asks again for only the permissions just denied, through the shared requester
                // from the app.permission package, with a new helper so the next outcome gets the
                // same dialogs.
                app.permission.PermissionRequester.SingletonHolder.INSTANCE.requestPermissions(activity, requestedPermissions, 6, new PermissionDialogHelper(permissionRequester, activity));
            }
        }).setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionDialogHelper.this.helper.listener.onDenied();
            }
        }).show();
    }
}

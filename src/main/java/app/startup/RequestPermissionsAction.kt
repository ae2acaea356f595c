package app.startup

import android.Manifest
import app.permission.rationale.PermissionDialogHelper
import app.permission.rationale.PermissionRequester
import app.permission.PermissionRequester as PermissionHelper

/**
 * Chain: InitAppAction → LoadCredentialsAction → VerifyAndLaunchAction
 *        → StartLoginAction → LoginResultHandler → OpenHomeAction
 * Each child holds a strong reference to its parent, through which the activity is reached.
 */
class RequestPermissionsAction(val parent: ActivityHolder) : () -> Unit {
    override fun invoke() {
        val activity = parent.activity
        // InitAppAction runs only after permissions are granted.
        val requester = PermissionRequester(PermissionCallback(activity, InitAppAction(this)))
        // Application context is used so the requester does not hold the activity.
        requester.context = activity.applicationContext
        // Both permissions are requested together under request code 6.
        PermissionHelper.SingletonHolder.INSTANCE.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            6,
            PermissionDialogHelper(requester, activity)
        )
    }
}

package app.startup

import app.core.ActivityStack
import app.permission.rationale.PermissionRequester
import com.talberel.mpt.MainActivity
import com.talberel.mpt.R
import kotlin.system.exitProcess

class PermissionCallback(
    val activity: MainActivity,
    val callback: () -> Unit
) : PermissionRequester.ResultListener {
    /**
     * onGranted() continues the startup chain.
     * onDenied() shows a toast, closes every activity and terminates the process.
     * onSettingsResult() does nothing.
     */
    override fun onGranted() {
        // Continues startup with InitAppAction.
        callback()
    }

    override fun onDenied() {
        with(activity) {
            uiHelper.showToast(R.string.permission_not_denied)
            ActivityStack.finishAll()
            // Denial ends the app entirely; startup cannot continue without these permissions.
            exitProcess(0)
        }
    }

    /**
     * Returning from settings does not resume startup.
     */
    override fun onSettingsResult(grantedAfterSettings: Boolean) {
    }
}

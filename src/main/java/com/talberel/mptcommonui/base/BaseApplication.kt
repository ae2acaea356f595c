package com.talberel.mptcommonui.base

import android.app.Application

/**
 * The application; [restartApp] brings the app back from its launch activity.
 */
abstract class BaseApplication : Application() {
    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** @return true when the app was restarted, so the calling screen should close. */
    abstract fun restartApp(): Boolean
}

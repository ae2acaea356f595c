package framework.app.global

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.ActivityStack

/**
 * Keeps [ActivityStack] in step with the activities that are alive.
 */
object AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Push on create and remove on destroy, so the stack holds each activity until destruction,
     * stopped ones too.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ActivityStack.push(activity)

    override fun onActivityDestroyed(activity: Activity) = ActivityStack.remove(activity)

    /**
     * Other lifecycle steps leave the stack as it is.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

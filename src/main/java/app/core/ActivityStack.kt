/*
 * Keeps live activities in push order, newest last, with each call holding the object's lock.
 * finishAll finishes each activity, then empties the list.
 */
package app.core

import android.app.Activity

/**
 * The activities that are alive, the newest last.
 */
object ActivityStack {
    private val activities = mutableListOf<Activity>()

    @Synchronized
    fun push(activity: Activity) {
        activities.add(activity)
    }

    @Synchronized
    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    @Synchronized
    fun topActivity(): Activity? = activities.lastOrNull()

    @Synchronized
    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }
}

/*
 * Ends this app's own process at once, by its pid.
 */
package app.modules.core.process

import android.os.Process

object ProcessKiller {
    fun killProcess() = Process.killProcess(Process.myPid())
}

/*
 * Ends the current call by delegating to MeetingManager.instance.stopCall().
 */
package app.meeting

import kotlinx.coroutines.CoroutineScope

class StopCallCoroutine {
    lateinit var scope: CoroutineScope

    fun start() {
        MeetingManager.instance.stopCall()
    }
}

/*
 * Stop-talk callback that ends the current call through MeetingManager.
 */
package app.meeting

internal val StopTalkCallback: () -> Unit = {
    MeetingManager.instance.stopCall()
}

/*
 * On false it stops the current call; true is ignored.
 */
package app.meeting

internal val AnswerReadyCallback: (Boolean) -> Unit = {
    if (!it) {
        MeetingManager.instance.stopCall()
    }
}

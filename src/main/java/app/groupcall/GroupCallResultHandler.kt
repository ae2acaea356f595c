/*
 * Handles the result of a group-members query. A successful, non-empty list launches a
 * StartCallCoroutine for a group call on MeetingManager.instance. An empty list or any result that
 * is not Success plays the no-user sound through the given receiver.
 */
package app.groupcall

import app.meeting.MeetingManager
import app.meeting.StartCallCoroutine
import com.talberel.mptcore.entity.Result
import com.talberel.wtrcomponent.receiver.MPTKeyReceiver
import com.talberel.wtrmodule.entity.GroupUsers
import kotlinx.coroutines.launch

internal class GroupCallResultHandler(
    private val receiver: MPTKeyReceiver
) : (Result<List<GroupUsers>>) -> Unit {
    override fun invoke(result: Result<List<GroupUsers>>) {
        if (result is Result.Success) {
            if (result.data.isEmpty()) {
                MPTKeyReceiver.playNoUserSound(receiver)
            } else {
                MeetingManager.instance.launch {
                    StartCallCoroutine("groupCall").start()
                }
            }
        } else MPTKeyReceiver.playNoUserSound(receiver)
    }

}

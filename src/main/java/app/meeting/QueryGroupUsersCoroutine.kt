/*
 * Finds the members a group call can reach and delivers the result on the main thread. It locates
 * the current user's group through the all-members list, loads that group's members, and keeps
 * only the other members whose poc status is "1". A failed request or a thrown exception yields an
 * error result.
 */
package app.meeting

import app.core.AppGlobals as MPTCore
import app.meeting.api.MeetingApi
import com.talberel.mptcore.entity.Result
import com.talberel.wtrmodule.entity.GroupUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.NetworkException

internal suspend fun queryGroupUsersAsync(callback: (Result<List<GroupUsers>>) -> Unit) {
    // If no entry matches, first throws NoSuchElementException, and the catch below turns it into
    // an error that wraps that exception.
    val result = try {
        when (val allUsers = MeetingApi.getAllMembers()) {
            is Result.Success -> {
                // the current user's entry of user type "2" holds the group id
                val me = allUsers.data.first { user ->
                    user.userId == MPTCore.loginSession.currentUser()?.userId
                            && user.userType == "2"
                }
                when (val users = MeetingApi.getGroupMembers(me.groupId)) {
                    is Result.Success -> {
                        // other members whose poc status is "1"
                        Result.Success(users.data.filter { user ->
                            user.userId != me.userId && user.pocStatus == "1"
                        })
                    }
                    else -> Result.Error(NetworkException())
                }
            }
            else -> Result.Error(NetworkException())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(NetworkException(e))
    }
    // The callback always runs on Dispatchers.Main, whichever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        callback(result)
    }
}

/*
 * Sends a group's member list to the server synchronously. The current user comes first, followed
 * by the chosen members, and only their ids are sent. The outcome is posted to resultRef as
 * Success(true) or as an error whose message ErrorMessageMapper localizes.
 */
package app.memberselect

import androidx.lifecycle.MutableLiveData
import app.meeting.ErrorMessageMapper
import app.meeting.api.MeetingApi
import com.talberel.mptcore.entity.Result
import com.talberel.wtrcomponent.ui.MemberSelectVM
import com.talberel.wtrmodule.entity.MemberInfo
import com.talberel.wtrmodule.entity.SetGroupMemberReq
import net.NetClient
import net.NetworkException

internal fun MemberSelectVM.setGroupMember(
    members: MutableList<MemberInfo>, resultRef: MutableLiveData<Result<Boolean>>
) {
    val users = mutableListOf<MemberInfo>()
    // The current user is added only when currentUser holds a value, and then its id leads the
    // list.
    currentUser.value?.also {
        users.add(it)
    }
    users.addAll(members)
    resultRef.postValue(
        try {
            val response = NetClient.execute(
                MeetingApi.getService().setGroupMembers(
                    currentUser.value?.groupId ?: "", SetGroupMemberReq(users.map {
                        it.userId
                    })
                )
            )
            // 1000 is the success code of the response
            if (response != null && response.code == 1000) {
                Result.Success(true)
            } else {
                Result.Error(ErrorMessageMapper.instance.mapError(
                    NetworkException(response!!.code, response.desc)
                ))
            }
        } catch (e: Exception) {
            // Thrown exceptions go through the same mapper as error response codes.
            Result.Error(ErrorMessageMapper.instance.mapError(e))
        }
    )
}

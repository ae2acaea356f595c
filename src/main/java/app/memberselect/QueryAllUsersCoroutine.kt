/*
 * Posts every member from MeetingApi.getAllMembers into allUsers from the calling thread; the cast
 * requires allUsers to be a MutableLiveData.
 */
package app.memberselect

import androidx.lifecycle.MutableLiveData
import app.meeting.api.MeetingApi
import com.talberel.mptcore.entity.Result
import com.talberel.wtrcomponent.ui.MemberSelectVM
import com.talberel.wtrmodule.entity.MemberInfo

internal fun MemberSelectVM.queryAllUsers() {
    (allUsers as MutableLiveData<Result<List<MemberInfo>>>).postValue(MeetingApi.getAllMembers())
}

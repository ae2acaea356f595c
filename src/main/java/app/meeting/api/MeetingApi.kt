/*
 * Wraps the meeting REST calls in Result values. Each fetch runs its service call synchronously
 * through NetClient.execute. Only code 1000 with non-null data counts as success. Every other
 * outcome, thrown exceptions included, goes through ErrorMessageMapper into Result.Error. The
 * service is created on first use and reused afterwards.
 */
package app.meeting.api

import app.meeting.ErrorMessageMapper
import com.talberel.mptcore.entity.CommonResponse
import com.talberel.mptcore.entity.Result
import com.talberel.wtrmodule.entity.GroupMemberInfo
import com.talberel.wtrmodule.entity.GroupUsers
import com.talberel.wtrmodule.entity.MemberInfo
import com.talberel.wtrmodule.service.MeetingService
import net.NetClient
import net.NetworkException

object MeetingApi {
    private val service by lazy {
        NetClient.createService(MeetingService::class.java)
    }

    @JvmName("meetingService")
    fun getService(): MeetingService {
        return service
    }

    /**
     * 查询所有用户
     */
    fun getAllMembers(): Result<List<MemberInfo>> {
        return try {
            // A null response fails the check below. The !! in the else branch then throws, and
            // the catch turns that into a mapped error.
            val commonResponse: CommonResponse<*>? = NetClient.execute(getService().queryAllUsers())
            if (commonResponse != null && commonResponse.code == 1000) {
                val data = commonResponse.data
                if (data != null) {
                    Result.Success(data as List<MemberInfo>)
                } else {
                    // Thrown inside the try, so a success code with null data still ends as a
                    // mapped Result.Error rather than escaping.
                    throw NullPointerException()
                }
            } else {
                val actual = ErrorMessageMapper.instance.mapError(NetworkException(commonResponse!!.code, commonResponse.desc))
                Result.Error(actual)
            }
        } catch (e: Exception) {
            val actual = ErrorMessageMapper.instance.mapError(e)
            Result.Error(actual)
        }
    }

    /**
     * 查询群所有用户
     */
    fun getGroupMembers(groupId: String) : Result<List<GroupUsers>> {
        try {
            val commonResponse: CommonResponse<*>? = NetClient.execute(getService().queryGroupUsers(groupId))
            if (commonResponse != null && commonResponse.code == 1000) {
                val data = commonResponse.data
                if (data != null) {
                    // Success needs both data and its users list to be non-null. Either one being
                    // null takes the NullPointerException path into the catch.
                    val users = (data as GroupMemberInfo).users
                    return if (users != null) {
                        Result.Success(users)
                    } else {
                        throw NullPointerException()
                    }
                } else {
                    throw NullPointerException()
                }
            } else {
                val actual = ErrorMessageMapper.instance.mapError(NetworkException(commonResponse!!.code, commonResponse.desc))
                return Result.Error(actual)
            }
        } catch (e: Exception) {
            // Unlike getAllMembers, this fetch prints the stack trace before mapping the error.
            e.printStackTrace()
            val actual = ErrorMessageMapper.instance.mapError(e)
            return Result.Error(actual)
        }
    }
}

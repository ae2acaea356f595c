/*
 * Declares a Retrofit HTTP API for listing users, reading and replacing a group's members, calling
 * a manager, and looking up a SIP server's port. Each method returns an unexecuted Call wrapping a
 * CommonResponse, so the caller runs it with execute or enqueue; braced path segments are filled
 * from the matching @Path argument.
 */
package com.talberel.wtrmodule.service

import com.talberel.mptcore.entity.CommonResponse
import com.talberel.wtrmodule.entity.GroupMemberInfo
import com.talberel.wtrmodule.entity.MemberInfo
import com.talberel.wtrmodule.entity.SetGroupMemberReq
import com.talberel.wtrmodule.entity.SipServerPort
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit generates the implementation from these annotations; because every path begins with a
 * slash, it resolves against the base URL's host root, ignoring any path the base URL carries.
 */
interface MeetingService {

    /**
     * 查询所有的用户
     */
    @GET("/brms/api/v1.1/gtalk/user/list")
    fun queryAllUsers(): Call<CommonResponse<List<MemberInfo>>>

    /**
     *  查询组内的用户
     */
    @GET("/brms/api/v1.1/gtalk/group/{groupId}")
    fun queryGroupUsers(@Path("groupId") groupId: String): Call<CommonResponse<GroupMemberInfo>>

    /**
     * 设置组内用户
     */
    @PUT("/brms/api/v1.1/gtalk/group/{groupId}/mpt/user")
    fun setGroupMembers(
        @Path("groupId") groupId: String,
        @Body request: SetGroupMemberReq
    ): Call<CommonResponse<Any>>

    /**
     * 呼叫管理员
     */
    @POST("/brms/api/v1.1/gtalk/manager/call")
    fun callManager(): Call<CommonResponse<Any>>

    /**
     * 查询sip端口
     */
    @GET("/admin/API/server/serviceStatus/{serverName}")
    fun querySipServerPort(
        @Path("serverName") serverName: String
    ): Call<CommonResponse<SipServerPort>>

}

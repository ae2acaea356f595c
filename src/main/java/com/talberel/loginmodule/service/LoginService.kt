/*
 * Declares the Retrofit HTTP endpoints for login, session upkeep, logout, user lookup and password
 * changes. Each method returns an unexecuted Call that the caller must execute or enqueue. Every
 * path begins with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path the base URL carries. Most responses wrap their data in CommonResponse, but both login
 * steps and the platform version do not.
 */
package com.talberel.loginmodule.service

import com.talberel.loginmodule.entity.ChangePasswordParam
import com.talberel.loginmodule.entity.FirstLoginParam
import com.talberel.loginmodule.entity.FirstLoginResponse
import com.talberel.loginmodule.entity.KeepLiveParam
import com.talberel.loginmodule.entity.LockRemainInfo
import com.talberel.loginmodule.entity.LogoutParam
import com.talberel.loginmodule.entity.PlatformVersion
import com.talberel.loginmodule.entity.ResetPasswordParam
import com.talberel.loginmodule.entity.SecondLoginParam
import com.talberel.loginmodule.entity.SecondLoginResponse
import com.talberel.loginmodule.entity.TokenInfo
import com.talberel.loginmodule.entity.UpdateSessionParam
import com.talberel.loginmodule.entity.UserInfo
import com.talberel.mptcore.entity.CommonResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LoginService {
    @POST("/admin/API/accounts/authorize")
    fun firstLogin(@Body param: FirstLoginParam): Call<FirstLoginResponse>

    /**
     * Posts to the same path as firstLogin, so only the body and the response type set the two
     * steps apart.
     */
    @POST("/admin/API/accounts/authorize")
    fun secondLogin(@Body param: SecondLoginParam): Call<SecondLoginResponse>

    /**
     * Uses PUT and expects a refreshed TokenInfo in the wrapper.
     */
    @PUT("/admin/API/accounts/keepalive")
    fun keepAlive(@Body param: KeepLiveParam): Call<CommonResponse<TokenInfo>>

    @POST("/admin/API/accounts/unauthorize")
    fun logout(@Body param: LogoutParam): Call<CommonResponse<Any>>

    @POST("/admin/API/accounts/updateToken")
    fun updateSession(@Body param: UpdateSessionParam): Call<CommonResponse<TokenInfo>>

    /**
     * The id is URL-encoded into the path, and a null id makes Retrofit throw when it builds the
     * request.
     */
    @GET("/brms/api/v1.1/user/{id}")
    fun queryUserInfo(
            @Path("id") id : String?
            ): Call<CommonResponse<UserInfo>>

    @POST("/brms/api/v1.1/account/authorize/password/change")
    fun forceRestPassword(@Body param: ResetPasswordParam): Call<CommonResponse<Any>>

    @PUT("/admin/API/user/self/password")
    fun changePassword(@Body param: ChangePasswordParam): Call<CommonResponse<LockRemainInfo>>

    /**
     * 查询平台版本
     * @return PlatformVersion
     */
    @GET("/brms/api/platform/version")
    fun getPlatformVersion():Call<PlatformVersion>



}

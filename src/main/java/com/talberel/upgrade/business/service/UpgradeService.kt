/*
 * Declares the Retrofit call that fetches the server's service status, parsed into a version info
 * response.
 */
package com.talberel.upgrade.business.service

import com.talberel.mptcore.entity.CommonResponse
import com.talberel.mptcore.env.VersionInfo
import retrofit2.Call
import retrofit2.http.GET

/**
 * 升级服务API接口.
 */
interface UpgradeService {
    @GET("/admin/API/server/serviceStatus")
    fun queryVersion(): Call<CommonResponse<VersionInfo>>
}

/*
 * Declares a Retrofit endpoint that posts an MqConfigParam body and returns a Call whose response
 * wraps MqConfigInfo in CommonResponse.
 */
package com.talberel.messgae.service

import com.talberel.messgae.entity.MqConfigInfo
import com.talberel.messgae.entity.MqConfigParam
import com.talberel.mptcore.entity.CommonResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MqService {
    @POST("/admin/API/BRM/Config/GetMqConfig")
    fun getMqConfig(@Body mqParam: MqConfigParam): Call<CommonResponse<MqConfigInfo>>
}

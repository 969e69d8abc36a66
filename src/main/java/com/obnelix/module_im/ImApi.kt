/*
 * Retrofit declares these suspend POST calls for chat rooms, private and room message history,
 * customer-service lookup, member info and file upload. Every call sends the caller's token in a
 * "token" header and returns the server's BaseResp envelope around the typed payload. Paths are
 * relative, so each one is appended to whatever base URL the building Retrofit instance has.
 */
package com.obnelix.module_im

import retrofit2.http.Multipart
import retrofit2.http.Header
import retrofit2.http.Body
import retrofit2.http.Part
import retrofit2.http.POST

import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_common.repository.MineRepository
import com.obnelix.lib_http.BaseResp
import com.obnelix.module_im.entity.ChatResponse
import com.obnelix.module_im.entity.ImResponse
import com.obnelix.module_im.entity.PriHistoryRequest
import com.obnelix.module_im.entity.RoomHistoryRequest
import com.obnelix.module_im.entity.RoomResponse

import okhttp3.MultipartBody

interface ImApi {
    /**
     * Through ImApiHolder, whose base ends in "front/", this resolves to front/api/chat/rlist.
     */
    @POST("api/chat/rlist")
    suspend fun getRoomList(
        @Header("token") token: String,
    ): BaseResp<List<RoomResponse>>

    /**
     * This path already starts with "front/", so ImRepository builds a separate service on the
     * plain base URL for this call rather than using ImApiHolder.
     */
    @POST("front/chat/upload")
    @Multipart
    suspend fun uploadFile(
        @Header("token") token: String,
        @Part file: MultipartBody.Part,
    ): BaseResp<String>

    @POST("api/chat/priHisList ")
    suspend fun getPriHistoryList(
        @Header("token") token: String,
        @Body request: PriHistoryRequest,
    ): BaseResp<ImResponse>

    /**
     * The server still receives a JSON body, built from an empty request object.
     */
    @POST("api/chat/getCs")
    suspend fun getCustomerService(
        @Header("token") token: String,
        @Body request: MineRepository.EmptyRequest,
    ): BaseResp<ChatResponse>

    @POST("api/chat/romHisList")
    suspend fun getRoomHistoryList(
        @Header("token") token: String,
        @Body request: RoomHistoryRequest,
    ): BaseResp<ImResponse>

    /**
     * Only the token identifies whose member info is returned.
     */
    @POST("api/chat/gmi")
    suspend fun getMemberInfo(
        @Header("token") token: String
    ): BaseResp<WebSocketResponse.Data.SentMemberInfo>
}

package com.obnelix.module_im

import retrofit2.http.Multipart as O0000_2
import retrofit2.http.Header as O00OO_2
import retrofit2.http.Body as OO0OO_2
import retrofit2.http.Part as OOO0OO_2
import retrofit2.http.POST as OOOO0O_2

import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_common.repository.MineRepository
import com.obnelix.lib_http.BaseResp
import com.obnelix.module_im.entity.ChatResponse
import com.obnelix.module_im.entity.ImResponse
import com.obnelix.module_im.entity.PriHistoryRequest
import com.obnelix.module_im.entity.RoomHistoryRequest
import com.obnelix.module_im.entity.RoomResponse

import okhttp3.MultipartBody

/**
 * Every call takes the decoded token explicitly. Paths are relative, so each one resolves against
 * the base URL given to RetrofitClient.createService.
 */
interface ImApi {
    @OOOO0O_2("api/chat/rlist")
    suspend fun getRoomList(
        @O00OO_2("token") token: String,
    ): BaseResp<List<RoomResponse>>

    @OOOO0O_2("front/chat/upload")
    @O0000_2
    suspend fun uploadFile(
        @O00OO_2("token") token: String,
        @OOO0OO_2 file: MultipartBody.Part,
    ): BaseResp<String>

    @OOOO0O_2("api/chat/priHisList ")
    suspend fun getPriHistoryList(
        @O00OO_2("token") token: String,
        @OO0OO_2 request: PriHistoryRequest,
    ): BaseResp<ImResponse>

    @OOOO0O_2("api/chat/getCs")
    suspend fun getCustomerService(
        @O00OO_2("token") token: String,
        @OO0OO_2 request: MineRepository.EmptyRequest,
    ): BaseResp<ChatResponse>

    @OOOO0O_2("api/chat/romHisList")
    suspend fun getRoomHistoryList(
        @O00OO_2("token") token: String,
        @OO0OO_2 request: RoomHistoryRequest,
    ): BaseResp<ImResponse>

    @OOOO0O_2("api/chat/gmi")
    suspend fun getMemberInfo(
        @O00OO_2("token") token: String
    ): BaseResp<WebSocketResponse.Data.SentMemberInfo>
}

/*
 * Declares Retrofit multipart upload endpoints as suspend functions. Each one POSTs file parts and
 * wraps the server reply in BaseResp. The AI image calls also send aiType and confCode as URL
 * query parameters. The chat call passes a token header.
 */
package api.upload

import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part

import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_http.BaseResp

import okhttp3.MultipartBody

interface UploadApi {
    @Multipart
    @POST("activity/uploadImg")
    suspend fun uploadActivityImage(@Part file: MultipartBody.Part): BaseResp<String>

    /**
     * Unlike uploadActivityImage, this endpoint returns a structured FileResponse instead of a
     * String.
     */
    @Multipart
    @POST("file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): BaseResp<FileResponse>

    /**
     * All parts go in one request, and one FileResponse list comes back.
     */
    @Multipart
    @POST("file/upload/files/v1")
    suspend fun uploadFiles(@Part files: List<MultipartBody.Part>): BaseResp<List<FileResponse>>

    // 上传AI脸换图
    @Multipart
    @POST("activity/face/uploadAiFaceImg")
    suspend fun uploadAiFaceImage(
        @Part file: MultipartBody.Part,
        @Query("aiType") aiType: Int,
        @Query("confCode") confCode: String
    ): BaseResp<String>

    // 上传AI内容图
    @Multipart
    @POST("activity/face/uploadAiContentImg")
    suspend fun uploadAiContentImage(
        @Part file: MultipartBody.Part,
        @Query("aiType") aiType: Int,
        @Query("confCode") confCode: String
    ): BaseResp<String>

    // 上传聊天图片
    @Multipart
    @POST("front/chat/upload")
    suspend fun uploadChatImage(
        @Header("token") token: String,
        @Part file: MultipartBody.Part
    ): BaseResp<String>
}

package api.upload

import retrofit2.http.Header as O00OO_2
import retrofit2.http.Query as OOO000_2
import retrofit2.http.POST as OOOO0O_2
import retrofit2.http.Multipart
import retrofit2.http.Part

import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_http.BaseResp

import okhttp3.MultipartBody

/**
 * Every method suspends, so callers need a coroutine.
 */
interface UploadApi {
    @Multipart
    @OOOO0O_2("activity/uploadImg")
    suspend fun uploadActivityImage(@Part file: MultipartBody.Part): BaseResp<String>

    @Multipart
    @OOOO0O_2("file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): BaseResp<FileResponse>

    /**
     * Each list element is sent as a separate part of one request; results come back as a list.
     */
    @Multipart
    @OOOO0O_2("file/upload/files/v1")
    suspend fun uploadFiles(@Part files: List<MultipartBody.Part>): BaseResp<List<FileResponse>>

    // 上传AI脸换图
    @Multipart
    @OOOO0O_2("activity/face/uploadAiFaceImg")
    suspend fun uploadAiFaceImage(
        @Part file: MultipartBody.Part,
        @OOO000_2("aiType") aiType: Int,
        @OOO000_2("confCode") confCode: String
    ): BaseResp<String>

    // 上传AI内容图
    @Multipart
    @OOOO0O_2("activity/face/uploadAiContentImg")
    suspend fun uploadAiContentImage(
        @Part file: MultipartBody.Part,
        @OOO000_2("aiType") aiType: Int,
        @OOO000_2("confCode") confCode: String
    ): BaseResp<String>

    // 上传聊天图片
    @Multipart
    @OOOO0O_2("front/chat/upload")
    suspend fun uploadChatImage(
        @O00OO_2("token") token: String,
        @Part file: MultipartBody.Part
    ): BaseResp<String>
}

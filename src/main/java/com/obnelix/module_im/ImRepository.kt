/*
 * A repository turns ImApi calls into plain results. Most methods decode a token from the chat
 * URL, call the shared ImApiHolder proxy, and hand the BaseResp to ResponseUnwrapper to get the
 * payload type. File upload works differently: the caller passes the token, a new service is built
 * on the unprefixed base URL, and the response code is checked in place. A single lazily created
 * instance at the bottom is shared by callers.
 */
package com.obnelix.module_im

import android.net.Uri
import android.util.Base64

import app.ai.teldevo.ResponseUnwrapper
import api.upload.ApiHolder

import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_common.manager.RetrofitClient
import com.obnelix.lib_common.repository.MineRepository
import com.obnelix.lib_http.APIException
import com.obnelix.module_im.entity.ChatResponse
import com.obnelix.module_im.entity.ImResponse
import com.obnelix.module_im.entity.PriHistoryRequest
import com.obnelix.module_im.entity.RoomHistoryRequest
import com.obnelix.module_im.entity.RoomResponse

import app.crypto.ProgressFileBody

import java.io.File
import java.net.URLConnection

import kotlinx.coroutines.AppConfig

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

/**
 * Each call reads the token again from AppConfig.csUrl, so a changed chat URL takes effect on the
 * next request.
 */
class ImRepository {
    /**
     * If the query value is not valid Base64, android.util.Base64.decode throws
     * IllegalArgumentException before any request goes out.
     */
    suspend fun chatUser(): WebSocketResponse.Data.SentMemberInfo {
        val url = AppConfig.csUrl
        // The chat URL carries the Base64-encoded token as its "token" query parameter
        val token = String(
            Base64.decode(
                Uri.parse(url).getQueryParameter("token").toString(),
                Base64.DEFAULT
            ),
            Charsets.UTF_8
        )
        return ResponseUnwrapper.unwrap(ImApiHolder.api.getMemberInfo(token))
    }

    /**
     * Looks up the customer-service chat; the request needs no fields, so an empty request object
     * is sent.
     */
    suspend fun chatList(): ChatResponse {
        val url = AppConfig.csUrl
        val token = String(
            Base64.decode(
                Uri.parse(url).getQueryParameter("token").toString(),
                Base64.DEFAULT
            ),
            Charsets.UTF_8
        )
        return ResponseUnwrapper.unwrap(
            ImApiHolder.api.getCustomerService(token, MineRepository.EmptyRequest())
        )
    }

    /**
     * Returns the room list for the decoded token.
     */
    suspend fun chatRoomList(): List<RoomResponse> {
        val url = AppConfig.csUrl
        val token = String(
            Base64.decode(
                Uri.parse(url).getQueryParameter("token").toString(),
                Base64.DEFAULT
            ),
            Charsets.UTF_8
        )
        return ResponseUnwrapper.unwrap(ImApiHolder.api.getRoomList(token))
    }

    /**
     * Unlike the other methods, the token comes from the caller and is sent as given, with no
     * Base64 decoding.
     */
    suspend fun uploadChatFile(file: File, token: String): String {
        // The MIME type is guessed from the file extension with "#" removed, so "pic#1.png" is
        // looked up as "pic1.png" and yields image/png. Unknown extensions fall back to
        // application/octet-stream.
        val mimeType =
            URLConnection.getFileNameMap().getContentTypeFor(file.name.replace("#", ""))
                ?: "application/octet-stream"
        val mediaType = mimeType.toMediaTypeOrNull()
        val requestFile = ProgressFileBody(file, mediaType.toString(), null)
        // The form field is named "file", and the part keeps the original file name, "#" included.
        val multipartBody = MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestFile
        )
        // A new service is created on every upload, based at ApiHolder.baseUrl so that
        // "front/chat/upload" is not prefixed twice.
        val api = RetrofitClient.createService(ApiHolder.baseUrl)
            .create(ImApi::class.java)
        val resp = api.uploadFile(token, multipartBody)
        // Any code other than 0 becomes an APIException with code 500 and the server's message.
        if (resp.code != 0) {
            throw APIException(500, resp.msg)
        }
        return resp.data
    }

    /**
     * Pages through private messages between the fixed sender id "cls" and targetId.
     */
    suspend fun priHistoryList(
        targetId: String,
        page: Int,
        pageSize: Int
    ): ImResponse {
        val url = AppConfig.csUrl
        val token = String(
            Base64.decode(
                Uri.parse(url).getQueryParameter("token").toString(),
                Base64.DEFAULT
            ),
            Charsets.UTF_8
        )
        return ResponseUnwrapper.unwrap(
            ImApiHolder.api.getPriHistoryList(
                token = token, request = PriHistoryRequest(
                    sendMemberId = "cls",
                    receiveMemberId = targetId,
                    currentPage = page,
                    pageSize = pageSize
                )
            )
        )
    }

    /**
     * Pages through a room's messages. lastId is sent alongside page and pageSize, with the same
     * fixed sender id "cls".
     */
    suspend fun roomHistoryList(
        roomId: String,
        memberId: String,
        page: Int,
        pageSize: Int,
        lastId: Int
    ): ImResponse {

        val url = AppConfig.csUrl
        val token = String(
            Base64.decode(
                Uri.parse(url).getQueryParameter("token").toString(),
                Base64.DEFAULT
            ),
            Charsets.UTF_8
        )

        return ResponseUnwrapper.unwrap(
            ImApiHolder.api.getRoomHistoryList(
                token = token, request = RoomHistoryRequest(
                    sendMemberId = "cls",
                    groupId = roomId,
                    memberId = memberId,
                    currentPage = page,
                    pageSize = pageSize,
                    lastId = lastId
                )
            )
        )
    }
}

/**
 * Created on first access; Kotlin's default lazy mode makes that creation thread-synchronized, so
 * all callers share one instance.
 */
val imRepository by lazy { ImRepository() }

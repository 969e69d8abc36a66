/*
 * Uploads files as multipart form data and turns the server replies into plain results. Each
 * method wraps its file in a ProgressFileBody typed by getMediaType, then calls an endpoint on
 * ApiHolder.uploadApi, except uploadChatFile, which builds its own service from RetrofitClient.
 * Most methods unwrap the reply with ResponseUnwrapper and let errors reach the caller. The face
 * and model image uploads instead catch APIException, show a dialog or toast, and return an empty
 * string. The class keeps no state, so calls need no order.
 */
package com.obnelix.lib_common.repository

import android.content.Context
import api.upload.ApiHolder
import api.upload.UploadApi
import app.ai.teldevo.ResponseUnwrapper
import app.crypto.ProgressFileBody
import app.crypto.SelectionListener
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.manager.RetrofitClient
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.BaseResp
import com.lxj.xpopup.core.PopupInfo
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

class FileRepository  {

    /**
     * Sends the image with the given size and mediaType to uploadAiFaceImage and returns the
     * unwrapped reply. An APIException is caught here, so a failed upload yields "" instead of
     * throwing, while other exceptions still reach the caller.
     */
    suspend fun uploadFacePIc(
        context: Context,
        file: File,
        size: Int,
        mediaType: String,
        listener: SelectionListener
    ): String {

        try {
            val fileBuilder: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file", file.name, ProgressFileBody(
                    file, getMediaType(file.name).toString(), listener
                )
            )

            val res = ApiHolder.uploadApi.uploadAiFaceImage(
                fileBuilder,
                size,
                mediaType
            )
            return ResponseUnwrapper.unwrap(res)
        } catch (e: APIException) {
            when (e.code) {
                // 5100: open the coin purchase dialog
                5100 -> {
                    runDelayed {
                        val dialog = CoinPayDialog(context)
                        Utils.getApp()
                        val config = PopupInfo()
                        config.isDismissOnBackPressed = false
                        dialog.popupInfo = config
                        dialog.show()
                        dialog.setNotEnoughCoin()
                    }
                }
                else -> ToastUtils.showShort(e.msg)
            }
            // Callers must treat an empty string as failure, since the error has already been
            // shown to the user.
            return ""
        }
    }

    /**
     * Same flow as uploadFacePIc, but against uploadAiContentImage, so any change to the error
     * handling must be made in both methods.
     */
    suspend fun uploadModelPic(
        context: Context,
        file: File,
        size: Int,
        mediaType: String,
        listener: SelectionListener
    ): String {

        try {
            val fileBuilder: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file", file.name, ProgressFileBody(
                    file, getMediaType(file.name).toString(), listener
                )
            )

            val res = ApiHolder.uploadApi.uploadAiContentImage(
                fileBuilder,
                size,
                mediaType
            )
            return ResponseUnwrapper.unwrap(res)
        } catch (e: APIException) {
            when (e.code) {
                // 5100: open the coin purchase dialog
                5100 -> {
                    runDelayed {
                        val dialog = CoinPayDialog(context)
                        Utils.getApp()
                        val config = PopupInfo()
                        config.isDismissOnBackPressed = false
                        dialog.popupInfo = config
                        dialog.show()
                        dialog.setNotEnoughCoin()
                    }
                }
                else -> ToastUtils.showShort(e.msg)
            }
            return ""
        }
    }

    /**
     * Returns the raw BaseResp without unwrapping, so the caller checks its code itself;
     * doUploadFile is the unwrapped form of the same endpoint.
     */
    suspend fun doUploadFileBase(
        file: File,
        listener: SelectionListener
    ): BaseResp<FileResponse> {
        val fileBuilder: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file", file.name,
            ProgressFileBody(file, getMediaType(file.name).toString(), listener)
        )
        return ApiHolder.uploadApi.uploadFile(fileBuilder)
    }

    /**
     * Uploads to uploadActivityImage and returns the unwrapped String; no errors are caught here.
     */
    suspend fun doUploadAIFile(
        file: File,
        listener: SelectionListener
    ): String {
        val fileBuilder: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file", file.name,
            ProgressFileBody(file, getMediaType(file.name).toString(), listener)
        )
        val res = ApiHolder.uploadApi.uploadActivityImage(fileBuilder)
        return ResponseUnwrapper.unwrap(res)
    }

    suspend fun doUploadFile(
        file: File,
        listener: SelectionListener
    ): FileResponse {
        val fileBuilder: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file", file.name,
            ProgressFileBody(file, getMediaType(file.name).toString(), listener)
        )
        return ResponseUnwrapper.unwrap(ApiHolder.uploadApi.uploadFile(fileBuilder))
    }

    /**
     * Sends no progress listener and builds a fresh service on every call. A reply code of 0
     * returns data, and any other code is thrown as an APIException with code 500 and the server
     * message.
     */
    suspend fun uploadChatFile(
        file: File,
        token: String
    ): String {
        val fileBuilder: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file", file.name,
            ProgressFileBody(file, getMediaType(file.name).toString(), null)
        )
        val uploadApi = RetrofitClient.createService("https://files.example/")
            .create(UploadApi::class.java)
        return uploadApi.uploadChatImage(token,fileBuilder).let {
            if (it.code == 0) {
                it.data
            } else {
                throw APIException(500, it.msg)
            }
        }
    }

    suspend fun doUploadFiles(
        files: ArrayList<File>,
        listener: SelectionListener
    ): List<FileResponse> {
        val parts = ArrayList<MultipartBody.Part>()
        // Every file goes under the same "files" field, in list order; an empty list leaves parts
        // empty.
        for (file in files) {
            val part: MultipartBody.Part = MultipartBody.Part.createFormData(
                "files", file.name,
                ProgressFileBody(file, getMediaType(file.name).toString(), listener)
            )
            parts.add(part)
        }
        return ResponseUnwrapper.unwrap(ApiHolder.uploadApi.uploadFiles(parts))
    }

    /**
     * Strips every '#', then looks the content type up by file name through the platform's file
     * name map, falling back to application/octet-stream when none matches. For example, "notes"
     * with no extension gets application/octet-stream. Returns null only if toMediaType rejects
     * the string.
     */
    fun getMediaType(filename: String): MediaType? {
        var newUrl = filename
        newUrl = newUrl.replace("#", "")
        var contentTypeFor: String? = null
        contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(newUrl)
        if (contentTypeFor == null) contentTypeFor = "application/octet-stream"

        return try {
            contentTypeFor.toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

}

/*
 * Holds the chat screens' LiveData and fills it from the IM and common repositories inside launch
 * blocks. Several loaders choose a backend call by chatType, where 2 means a room and any other
 * value a one-to-one dialogue, then post the result to a field that observers read. Most loaders
 * end with updateUiState(false), and only loadUserChat sets it to true itself first.
 */
package com.obnelix.module_im.chat

import android.net.Uri
import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_common.repository.commentRepository
import com.obnelix.module_im.imRepository
import com.obnelix.module_im.entity.ChatResponse
import com.obnelix.module_im.entity.ImResponse
import com.obnelix.module_im.entity.RoomResponse

import java.io.File

import kotlinx.coroutines.AppConfig

class ChatViewModel : BaseViewModel(){
    val uploadResult = MutableLiveData<String>()
    /**
     * Both branches pass pageNo followed by a fixed 20, and the room branch also passes a trailing
     * 0.
     */
    fun loadRoomHistory(dialogueId: String, roomId: String, chatType: Int, pageNo: Int) {
        launch {
            // chat type 2 is a room chat, any other type a one-to-one dialogue
            historyList.value = if (chatType == 2) {
                imRepository.roomHistoryList(dialogueId, roomId, pageNo, 20, 0)
            } else {
                imRepository.priHistoryList(dialogueId, pageNo, 20)
            }
            updateUiState(false)
        }
    }

    /**
     * Same as loadRoomHistory with the same arguments, so its results also land in historyList.
     */
    fun loadMessages(dialogueId: String, roomId: String, chatType: Int, pageNo: Int) =
        loadRoomHistory(dialogueId, roomId, chatType, pageNo)

    var messageConfig: MutableLiveData<MessageConfigBean> = MutableLiveData()
    fun loadMessageConfig() {
        launch {
            messageConfig.value = commentRepository.getMessageConfig()
        }
    }

    val roomList: MutableLiveData<List<RoomResponse>> = MutableLiveData()
    val chatResponse: MutableLiveData<ChatResponse> = MutableLiveData()

    /**
     * Each call sets only one of roomList or chatResponse, so observers must watch the field that
     * matches chatType.
     */
    fun loadImRoom(chatType: Int) {
        launch {
            if (chatType == 2) {
                roomList.value = imRepository.chatRoomList()
            } else {
                chatResponse.value = imRepository.chatList()
            }
            updateUiState(false)
        }
    }

    val historyList: MutableLiveData<ImResponse> = MutableLiveData()
    val memberInfo: MutableLiveData<WebSocketResponse.Data.SentMemberInfo> = MutableLiveData()
    val userChat: MutableLiveData<UserChatResponse> = MutableLiveData()

    fun loadUserChat() {
        updateUiState(true)
        launch {
            userChat.value = commentRepository.userChat(false)
            updateUiState(false)
        }
    }

    fun chatUser() {
        launch {
            memberInfo.value = imRepository.chatUser()
        }
    }

    /**
     * If the URL has no token parameter, nothing is uploaded and uploadResult keeps its old value,
     * but the UI state is still cleared.
     */
    fun doUploadFile(file: File) {
        launch {
            // the upload token travels base64-encoded in the "token" query parameter
            val uri = Uri.parse(AppConfig.csUrl)
            val token = uri.getQueryParameter("token")
            if (token != null) {
                // The decoded bytes become a String in the platform default charset before they
                // are passed to uploadChatFile.
                uploadResult.value =
                    String(Base64.decode(token, Base64.DEFAULT))
                        .let { imRepository.uploadChatFile(file, it) }
            }
            updateUiState(false)
        }
    }

}

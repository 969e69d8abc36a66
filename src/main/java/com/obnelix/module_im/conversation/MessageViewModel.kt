/*
 * Holds the LiveData behind the message screens. Each loader starts a coroutine through launch,
 * asks the comment repository for one page, stores the result and then calls updateUiState(false).
 * Each result replaces the previous value rather than appending. getMessageComment and
 * getMessageLike both write commentMessages, so observers see whichever request finished last.
 */
package com.obnelix.module_im.conversation

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.CommentMessageResponse
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.entity.V2MessageTopResponse
import com.obnelix.lib_common.repository.getCommentRepository

/**
 * IM会话界面
 */
class MessageViewModel:BaseViewModel(){
    /**
     * 评论列表
     */
    val commentMessages = MutableLiveData<CommentMessageResponse>()

    /**
     * 消息配置(小红点)
     */
    var messageConfig = MutableLiveData<MessageConfigBean>()

    /**
     * 顶部菜单数据源
     */
    val topMessages = MutableLiveData<List<V2MessageTopResponse>>()

    /**
     * 通知消息
     */
    val notices = MutableLiveData<CommentMessageResponse>()

    /**
     * 聊天室用户分组信息
     */
    val userChat = MutableLiveData<UserChatResponse>()

    /**
     * 查询通知消息
     *
     * @param pageNum
     */
    fun getNotice(pageNum:Int){
        launch({
            // Only the requested page is kept; a caller that pages must merge the results itself.
            notices.value = getCommentRepository().getMessageNotice(pageNum)
            updateUiState(false)
        })
    }

    /**
     * 我的评论列表
     *
     * @param pageNum
     */

    fun getMessageComment(pageNum:Int){
        launch({
            // This LiveData is shared with getMessageLike, so the two lists must not be loaded for
            // the same observer at once.
            commentMessages.value = getCommentRepository().getMessageComment(pageNum)
            updateUiState(false)
        })
    }

     /**
     * 点赞列表
     *
     * @param pageNum
     */
    fun getMessageLike(pageNum:Int){
        launch({
            // Writes into commentMessages rather than a like-specific field.
            commentMessages.value = getCommentRepository().getMessageLike(pageNum)
            updateUiState(false)
        })
    }
}

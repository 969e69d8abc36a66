/*
 * Handles item clicks for three different lists with one listener, choosing the behaviour by kind.
 * Kind 0 drives the top tab strip of a V2MessageActivity. Kind 1 forwards to
 * QuestionListActivity.onItemClick, and any other kind forwards to VideoTopicAdapter.onTopicClick.
 * owner must be the type its kind expects, or the cast throws ClassCastException.
 */
package com.obnelix.module_im.conversation

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.entity.RecommendListResponse
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.setShowChatRedPoint
import com.obnelix.module_mine.question.QuestionListActivity
import com.obnelix.module_shortvideo.adapter.VideoTopicAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.UserSession

/**
 * @param kind 点击的列表类型[V2MessageActivity]，[QuestionListActivity]，[VideoTopicAdapter]
 */
class MessageItemClickListener constructor(val owner: Any,val kind:Int): OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when(kind){
            0->{
                val message = owner as V2MessageActivity
                // Clears the tapped tab's check first; for positions other than 3, selectItem
                // below sets the final checked state.
                message.topAdapter.data[position].check = false
                when(position){
                    // Position 3 is the chat room: its red dot is cleared, then re-read from
                    // stored preferences, and only that row is redrawn.
                    3->{//聊天室
                        setShowChatRedPoint(false)
                        message.topAdapter.data[3].red = SPUtils.getInstance().getBoolean("showChatRedPoint",false)
                        message.topAdapter.notifyItemChanged(3)
                        // Gates entry on the stored "Groupchatlevel" value, read as 0 when it was
                        // never saved.
                        if (checkVip(
                                message,
                                SPUtils.getInstance().getInt("Groupchatlevel",0),
                                0
                            )
                        ){// 验证身份之后
                            // With no token, the code fetches userChat through the activity's view
                            // model, showing the loading state until the result arrives; with a
                            // token it opens the chat room directly.
                            if (UserSession.token.isNullOrEmpty()){
                                message.viewModel.run {
                                    updateUiState(true)
                                    launch({
                                        userChat.value = getCommentRepository().userChat()
                                        updateUiState(false)
                                    })
                                }
                            }else{
                                navigate("/chat/ChatRoomActivity") { }
                            }
                        }
                    }
                    else->{
                        // Checks only the tapped tab and jumps the pager to the same index without
                        // animation, so tab positions must match page indices.
                        message.topAdapter.selectItem(position)
                        val binding=message.mBinding
                        binding.viewPager.setCurrentItem(
                            position,
                            false
                        )
                    }
                }
                message.viewModel.launch({ })
            }
            1->{
                QuestionListActivity.onItemClick(owner as QuestionListActivity, adapter, view, position)
            }else->{
                VideoTopicAdapter.onTopicClick(owner as RecommendListResponse, adapter, view, position)
            }
        }
    }
}

/*
 * Fragment for group chat that inflates fragment_group_chat with a ChatViewModel and its binding;
 * its view, data and listener hooks are all empty.
 */
package com.obnelix.module_im.chat

import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.module_im.R
import com.obnelix.module_im.databinding.FragmentGroupChatBinding

class GroupChatFragment : BaseFragment<ChatViewModel, FragmentGroupChatBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_group_chat
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }


}

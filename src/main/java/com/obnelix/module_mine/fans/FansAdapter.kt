/*
 * Binds each IUserInfo to an item_fans_user row: level badge, avatar with vip flag, nickname, and
 * a follow button whose label, text color and background all follow followFlag. The type passed in
 * only controls whether the hint text is visible.
 */
package com.obnelix.module_mine.fans

import androidx.core.content.ContextCompat
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.widget.HeadView
import com.obnelix.lib_common.widget.VipView
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FansAdapter(private val type: Int) :
    BaseQuickAdapter<IUserInfo, BaseViewHolder>(R.layout.item_fans_user) {
    override fun convert(helper: BaseViewHolder, item: IUserInfo) {
        val headView = helper.getView<HeadView>(R.id.ivHead)
        val vip = helper.getView<VipView>(R.id.vipView)
        vip.setVipLevel(item.expLevel)
        headView.setAvatar(item.headUrl, item.vipFlag)
        helper.setText(R.id.tvNick, item.nickName)
        // The "followed you" hint is only shown in the follower list (type 2)
        helper.setGone(R.id.tv_content, type != 2)
        helper.setText(R.id.tv_content, "对方关注了你")
        // Followed users show the following label; everyone else shows the follow label with "+ "
        // in front.
        helper.setText(R.id.tvFollow, if (item.followFlag) context.getString(com.obnelix.lib_resource.R.string.text_following) else "+ ${context.getString(com.obnelix.lib_resource.R.string.text_follow)}")
        helper.setTextColor(R.id.tvFollow, if (item.followFlag) ContextCompat.getColor(context, com.obnelix.lib_resource.R.color.txt_color) else ContextCompat.getColor(context, android.R.color.white))
        // Color and background are set in both branches because rows are recycled and would
        // otherwise keep a previous item's style.
        helper.setBackgroundResource(R.id.tvFollow, if (item.followFlag) com.obnelix.lib_resource.R.drawable.rec_25_d8d8d8 else com.obnelix.lib_resource.R.drawable.rec_25_d92514)
    }
}

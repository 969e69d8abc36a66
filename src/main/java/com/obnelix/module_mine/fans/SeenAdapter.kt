/*
 * Binds who-has-seen-me entries to the same item_fans_user layout. The follow button is styled
 * from isFollow, while the name, level and avatar click come from the nested userVO when it is
 * present. Rows without userVO get the vip badge hidden, a blank name and no avatar click.
 */
package com.obnelix.module_mine.fans

import com.obnelix.lib_common.navigate
import androidx.core.content.ContextCompat
import com.obnelix.lib_common.entity.WhoHasSeenResponse
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.HeadView
import com.obnelix.lib_common.widget.VipView
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SeenAdapter :
    BaseQuickAdapter<WhoHasSeenResponse.Data, BaseViewHolder>(R.layout.item_fans_user) {
    override fun convert(helper: BaseViewHolder, item: WhoHasSeenResponse.Data) {
        val vip = helper.getView<VipView>(R.id.vipView)
        val head = helper.getView<HeadView>(R.id.ivHead)
        //关注样式逻辑
        helper.setText(R.id.tvFollow, if (item.isFollow) context.getString(com.obnelix.lib_resource.R.string.text_following) else "+ ${context.getString(com.obnelix.lib_resource.R.string.text_follow)}")
        helper.setTextColor(R.id.tvFollow, if (item.isFollow)  ContextCompat.getColor(context, com.obnelix.lib_resource.R.color.txt_color) else ContextCompat.getColor(context, com.obnelix.lib_resource.R.color.white))
        helper.setBackgroundResource(R.id.tvFollow, if (item.isFollow) com.obnelix.lib_resource.R.drawable.rec_4_txt03 else com.obnelix.lib_resource.R.drawable.rec_20_accent_send)
        // Hidden exactly when userVO is null, matching the fallback branch below.
        helper.setGone(R.id.vipView, item.userVO == null)
        item.userVO?.apply {
            vip.setVipLevel(expLevel)
            helper.setText(R.id.tvNick, nickName)
            // The avatar opens the user's page, not the row, since FansActivity registers item
            // clicks only on fansAdapter.
            head.onClick {
                navigate("/square/UserCenterActivity") {
                    putString(
                        "userId", userId
                    )
                }
            }
        } ?: run {
            helper.setText(R.id.tvNick, "")
            // Clearing the listener matters because a recycled row may still hold a click that
            // opens an earlier user's page.
            head.setOnClickListener(null)
        }
    }
}

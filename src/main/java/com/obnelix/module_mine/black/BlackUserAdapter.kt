/*
 * Binds blacklist rows into item_black_user. Each row shows the avatar, nickname and a description
 * line from the entry's userVO, and all three views are reset when userVO is null.
 */
package com.obnelix.module_mine.black

import com.obnelix.lib_common.entity.BlackUserResponse
import com.obnelix.lib_common.loadImage
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class BlackUserAdapter : BaseQuickAdapter<BlackUserResponse, BaseViewHolder>(R.layout.item_black_user) {
    override fun convert(holder: BaseViewHolder, blackUserResponse: BlackUserResponse) {
        // Rows without userVO show the default avatar and empty text.
        if (blackUserResponse.userVO != null) {
            holder.getView<RoundedImageView>(R.id.ivHead).run {
               // The safe call can pass a null headUrl, and img_default_avatar4 is handed to
               // loadImage along with it.
               this.loadImage(blackUserResponse.userVO?.headUrl, com.obnelix.lib_resource.R.drawable.img_default_avatar4)
            }
            holder.setText(R.id.tvNick,blackUserResponse.userVO?.nickName)
            holder.setText(R.id.tvDescribe,blackUserResponse.userVO?.signature)
            // A followFlag of true picks string_the_people_i_follow, and false or null picks
            // string_following_you.
            holder.setText(R.id.tvDescribe,if (blackUserResponse.userVO?.followFlag==true) context.resources.getString(com.obnelix.lib_resource.R.string.string_the_people_i_follow) else context.resources.getString(com.obnelix.lib_resource.R.string.string_following_you))
            addChildClickViewIds(R.id.btFollow)
        } else {
            // Each view is reset here because holders are reused and would otherwise still show an
            // earlier row's user.
            holder.getView<RoundedImageView>(R.id.ivHead).loadImage(null, com.obnelix.lib_resource.R.drawable.img_default_avatar4)
            holder.setText(R.id.tvNick, "")
            holder.setText(R.id.tvDescribe, "")
        }
    }
}

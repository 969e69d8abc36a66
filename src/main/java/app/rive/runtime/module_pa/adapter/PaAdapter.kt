/*
 * Binds one ShortVideoItem into an item_pa grid cell. The price label comes from the actor's price
 * range, and a type badge is chosen by payType. The cell also shows the cover image, the name and
 * a combined order count. A click opens one of two detail routes depending on mediaType. Because
 * holders are recycled, badge colour and icon are reset on each bind before the payType branch
 * sets them.
 */
package app.rive.runtime.module_pa.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.rive.runtime.module_pa.R
import helper.ThumbHelper as ThumbsHelper
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PaAdapter :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_pa) {
    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        // Resetting the colour and compound drawables first clears any icon or brown text left
        // from an earlier item bound to the same holder.
        holder.getView<TextView>(R.id.tv_type).apply {
            // 不管什么价格默认白色
            setTextColor(Color.WHITE)
            // 设置价格
            holder.setText(
                R.id.tv_price,
                if (item.actor?.startPayPrice == 0 && item.actor?.endPayPrice == 0)
                    "免费"
                else
                    item.actor?.startPayPrice.toString() + "元"
            )
            // 默认隐藏价格图标
            setCompoundDrawables(null, null, null, null)
            // payType 3 shows the user level, 2 shows the gold cost, 1 shows free, and any other
            // value shows VIP in brown. Every branch uses the same background.
            when (item.payType) {
                3 -> {
                    setTextColor(Color.WHITE)
                    holder.setBackgroundResource(
                        R.id.tv_type,
                        com.obnelix.lib_resource.R.drawable.rec_10_3597f9_loufeng
                    )
                    // A userLevel of 0 shows "Lv" alone, while 5 shows "Lv5".
                    holder.setText(
                        R.id.tv_type,
                        "Lv" + if (item.userLevel == 0) "" else item.userLevel
                    )
                }
                2 -> {
                    // 金币不为0显示价格，否则显示免费
                    if (item.goldPayUnit != 0) {
                        // The icon is added only on this branch, which is why it is cleared before
                        // the when.
                        ThumbsHelper.setDrawable(
                            context,
                            this,
                            com.obnelix.lib_resource.R.drawable.movie1
                        )
                        holder.setBackgroundResource(
                            R.id.tv_type,
                            com.obnelix.lib_resource.R.drawable.rec_10_3597f9_loufeng
                        )
                        holder.setText(
                            R.id.tv_type,
                            item.goldPayUnit.toString()
                        )
                    } else {
                        holder.setBackgroundResource(
                            R.id.tv_type,
                            com.obnelix.lib_resource.R.drawable.rec_10_3597f9_loufeng
                        )
                        holder.setText(
                            R.id.tv_type,
                            "免费"
                        )
                    }
                }
                1 -> {
                    holder.setBackgroundResource(
                        R.id.tv_type,
                        com.obnelix.lib_resource.R.drawable.rec_10_3597f9_loufeng
                    )
                    holder.setText(
                        R.id.tv_type,
                        "免费"
                    )
                }
                else -> {
                    // Only this branch changes the text colour away from white.
                    setTextColor(Color.parseColor("#743b00"))
                    holder.setBackgroundResource(
                        R.id.tv_type,
                        com.obnelix.lib_resource.R.drawable.rec_10_3597f9_loufeng
                    )
                    holder.setText(
                        R.id.tv_type,
                        "VIP"
                    )
                }
            }
        }
        holder.getView<ImageView>(R.id.img).loadImage(item.actor?.actorCoverImg)
        holder.setText(R.id.tv_title, item.actor?.actorName)
        // 虚假人数拼接
        holder.setText(
            R.id.tv_person_num,
            item.actor?.let { ((it.totalOrderNum) + it.fakeOrderNum).formatCount() + "人约过" } ?: ""
        )
        // A mediaType equal to the QL chat code opens the QL chat detail. A null or any other
        // value opens the regular detail page, and both routes pass mediaId as "id".
        holder.itemView.onClick {
            item.mediaType.let {
                // 如果为QL聊天则跳转QL聊天详情
                if (it != null && it == MediaType.QL_CHAT.code) {
                    navigate("/pa/QLChatDetailActivity") { putString("id", item.mediaId) }
                } else {
                    navigate("/pa/PaDetailActivity") { putString("id", item.mediaId) }
                }
            }
        }
    }
}

/*
 * Turns PremiumItem entries into banner cards. onCreateHolder inflates the card layout and wraps
 * it in a BannerViewHolder, which looks up its five views once so each rebind reuses them.
 * onBindView then fills those views from the item and strikes through the original price. The
 * adapter starts with a null data list passed to BannerAdapter.
 */
package com.obnelix.module_mine.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.entity.PremiumItem
import com.obnelix.lib_common.loadImage
import com.obnelix.module_mine.R
import com.youth.banner.adapter.BannerAdapter

class VipBannerAdapter :
    BannerAdapter<PremiumItem, VipBannerAdapter.BannerViewHolder>(null) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgBg: ImageView = itemView.findViewById(R.id.img_bg)
        val tvOriginalPrice: TextView = itemView.findViewById(R.id.tv_delete)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvMsg: TextView = itemView.findViewById(R.id.tv_msg)
    }

    override fun onBindView(holder: BannerViewHolder, data: PremiumItem?, position: Int, size: Int) {
        // OR-ing the strike-through flag into the existing paint flags keeps any other flags, and
        // repeating it on a recycled holder leaves the flags unchanged.
        holder.tvOriginalPrice.paint.flags = holder.tvOriginalPrice.paint.flags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        holder.tvPrice.text = "${data?.discountPrice}元"
        holder.tvOriginalPrice.text = "\u00A5${data?.originalPrice}"
        holder.tvTitle.text = data?.vipTitle
        holder.tvMsg.text = data?.discountDescription
        // Image loading is skipped when the item or its image URL is null.
        data?.vipImgUrl?.let {
            holder.imgBg.loadImage(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_vip_card_item, parent, false)
        return BannerViewHolder(view)
    }
}

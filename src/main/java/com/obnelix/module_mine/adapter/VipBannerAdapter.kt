/*
 * Feeds a banner where each page is a group of VIP items shown in its own nested list.
 * onCreateHolder inflates vip_banner and keeps its rv RecyclerView, and onBindView fills that list
 * with the page's items.
 */
package com.obnelix.module_mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obnelix.lib_common.entity.VipItemResponse
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

class VipBannerAdapter(
    val context: Context,
    list: List<List<VipItemResponse>>
) : BannerAdapter<List<VipItemResponse>, VipBannerAdapter.BannerViewHolder>(list) {
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView:RecyclerView = view.findViewById(R.id.rv)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: List<VipItemResponse>,
        position: Int,
        size: Int
    ) {
        // A new inner adapter is built on every bind, so a reused page never keeps the previous
        // page's items.
        val adapter: BaseQuickAdapter<VipItemResponse, BaseViewHolder> =
            object : BaseQuickAdapter<VipItemResponse, BaseViewHolder>(R.layout.item_vip_item) {
                override fun convert(viewHolder: BaseViewHolder, item: VipItemResponse) {
                    viewHolder.setText(R.id.tv_title, item.title)
                    // item.icon is used as a drawable resource id, not an image URL.
                    viewHolder.setImageResource(R.id.img, item.icon)
                }
            }
        holder.recyclerView.adapter = adapter
        // The adapter is attached to the list first, and setList then supplies this page's items.
        adapter.setList(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.vip_banner, parent, false)
        return BannerViewHolder(view)
    }

}

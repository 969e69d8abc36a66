/*
 * Renders each banner page as a vertical list of recommended up entries, where a page's data is
 * itself a list of models. The first bind of a holder configures its inner RecyclerView with a
 * divider, an item type, avatar loading and a focus click. Every later bind only swaps in the
 * current page's models.
 */
package com.obnelix.lib_common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_resource.R
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.youth.banner.adapter.BannerAdapter

class UpBannerAdapterSix protected constructor() : BannerAdapter<Any, UpBannerAdapterSix.BannerViewHolder>(null) {

    class BannerViewHolder(container: View) : RecyclerView.ViewHolder(container) {
        val recyclerView: RecyclerView =
            itemView.findViewById<RecyclerView>(com.obnelix.lib_common.R.id.rv)
    }

    override fun onCreateHolder(container: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(container.context)
                .inflate(com.obnelix.lib_common.R.layout.up_banner_item, container, false)
        )
    }

    override fun onBindView(holder: BannerViewHolder, data: Any, position: Int, pageSize: Int) {
        // Each page's data must be a list; anything else fails this cast with a
        // ClassCastException.
        val list = data as List<Any?>
        if (holder.recyclerView.adapter == null) {
        // Inside the null check so a reused holder gets the divider once rather than one more per
        // bind.
        holder.recyclerView.divider(R.drawable.divider_horizontal, DividerOrientation.VERTICAL)
        // The inner list is set up once per holder, and its models are replaced by this page's
        // list on every bind.
        holder.recyclerView.setup {
                // Only UpInfoResponse models have a registered layout in the inner list.
                addType<UpInfoResponse>(com.obnelix.lib_common.R.layout.item_up_recommed)
                onBind {
                    val item = getModel<UpInfoResponse>()
                    val _img_head = findView<ImageView>(com.obnelix.lib_common.R.id.img_head)
                    _img_head.loadImage(item.upAvatar.resolveUrl())
                }
                onClick(com.obnelix.lib_common.R.id.tv_focus) {
                    val model = getModel<UpInfoResponse>()
                    // Passes the row's layout position within the inner list, not the banner page
                    // position, plus the model's upInfoId and an empty string.
                    model.focusUpAction(layoutPosition, model.upInfoId, "")
                }
            }
        }
        holder.recyclerView.models = list
    }
}

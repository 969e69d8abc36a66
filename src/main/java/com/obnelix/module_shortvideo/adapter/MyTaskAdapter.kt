package com.obnelix.module_shortvideo.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.TaskResponse
import com.obnelix.lib_common.loadImage
import com.obnelix.module_shortvideo.R

/**
 * The task list: the button runs the task while receiveAgain is set, else it claims the reward.
 */
class MyTaskAdapter : BaseQuickAdapter<TaskResponse, BaseViewHolder>(R.layout.item_my_task) {

    override fun convert(holder: BaseViewHolder, item: TaskResponse) {
        holder.getView<ImageView>(R.id.img).loadImage(item.taskImageUrl)
        holder.setText(R.id.tv_title, item.taskName)
        holder.setText(R.id.tv_coin, "+${item.giveCoins}")
        holder.setText(R.id.tv_btn, if (item.receiveAgain) "去完成" else "领取")
    }
}

/*
 * Binds each AiResponse into item_ai_list: the uploaded picture, the first generated picture, the
 * creation time, and a status text picked by aiStatus, with the failure reason appended for
 * statuses 3 and 5. The two type views show only for status 2 and the retry icon only for statuses
 * 3 and 4.
 */
package app.a.teldevo.adapter

import android.widget.ImageView
import app.ai.teldevo.R
import com.obnelix.lib_common.entity.AiResponse
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.resolveUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Undress records: the uploaded and the generated picture, the status, download and retry.
 */
class AiListAdapter : BaseQuickAdapter<AiResponse, BaseViewHolder>(R.layout.item_ai_list) {

    override fun convert(holder: BaseViewHolder, item: AiResponse) {
        holder.getView<ImageView>(R.id.img1).loadImage(item.uploadImg.resolveUrl())
        // generateImg is a comma-separated list and the first non-empty entry is shown, so
        // ",a.png,b.png" gives a.png and an empty string gives null.
        val generated = item.generateImg.split(",").firstOrNull { it.isNotEmpty() }
        holder.getView<ImageView>(R.id.img2).loadImage(generated?.resolveUrl())
        holder.setText(R.id.tv_time, item.createTime)
        holder.setText(
            R.id.tv_status, when (item.aiStatus) {
                1 -> "排队中"
                2 -> "生成成功"
                3 -> "生成失败：${item.failReason}"
                4 -> "生成异常"
                5 -> "图片违规：${item.failReason}"
                else -> ""
            }
        )
        holder.setGone(R.id.tv_type1, item.aiStatus != 2)
        holder.setGone(R.id.tv_type2, item.aiStatus != 2)
        holder.setGone(R.id.img_retry, item.aiStatus != 3 && item.aiStatus != 4)
    }
}

package app.rive.runtime.module_pa.dialog

import android.graphics.Color
import app.rive.runtime.module_pa.R
import com.obnelix.lib_common.entity.PaLabelResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PaScreenItemAdapter(val multiSelect: Boolean) :
    BaseQuickAdapter<PaLabelResponse.Item, BaseViewHolder>(R.layout.item_pa_screen_item) {

    override fun convert(holder: BaseViewHolder, item: PaLabelResponse.Item) {
        holder.setText(R.id.tv, item.name)
        holder.setTextColor(R.id.tv, if (item.check) Color.WHITE else Color.BLACK)
        holder.setBackgroundColor(R.id.tv, if (item.check) Color.parseColor("#FF4081") else Color.parseColor("#F2F2F2"))
    }
}

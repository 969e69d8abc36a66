package app.rive.runtime.module_pa.dialog

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rive.runtime.module_pa.R
import com.obnelix.lib_common.setupDefaults
import com.obnelix.lib_common.entity.PaLabelResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PaScreenAdapter :
    BaseQuickAdapter<PaLabelResponse, BaseViewHolder>(
        R.layout.item_pa_screen
    ) {

  var  multiSelect = false

    override fun convert(holder: BaseViewHolder, item: PaLabelResponse) {
        holder.setText(R.id.tv,item.name)
        val rv = holder.getView<RecyclerView>(R.id.rv)
        // A fresh child adapter per bind takes the current multiSelect, so changing it affects
        // only rows bound afterwards.
        val screenItemAdapter = PaScreenItemAdapter(multiSelect)
        screenItemAdapter.setList(item.itemList)
        rv.adapter = screenItemAdapter
        rv.layoutManager = GridLayoutManager(context,4)
        rv.setupDefaults()

        screenItemAdapter.setOnItemClickListener { contentAdapter, view, position ->
            val itemData = screenItemAdapter.data[position]
            // This toggles only the tapped item and redraws that one cell. Other selections are
            // left as they are.
            itemData.check = !itemData.check
            contentAdapter.notifyItemChanged(position)
        }

    }
}

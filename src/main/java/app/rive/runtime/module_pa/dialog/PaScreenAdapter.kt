/*
 * Renders filter groups, each row a title over a four-column grid of options with its own inner
 * adapter. The mode is read when a row binds, so multiSelect should be set before rows are bound.
 */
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

  /**
   * False makes each group single-select; true lets several options in a group stay checked.
   */
  var  multiSelect = false

    override fun convert(holder: BaseViewHolder, item: PaLabelResponse) {
        holder.setText(R.id.tv,item.name)
        val rv = holder.getView<RecyclerView>(R.id.rv)
        val singleSelect = !multiSelect
        val screenItemAdapter = PaScreenItemAdapter(multiSelect)
        screenItemAdapter.setList(item.itemList)
        rv.adapter = screenItemAdapter
        rv.layoutManager = GridLayoutManager(context,4)
        rv.setupDefaults()

        screenItemAdapter.setOnItemClickListener { contentAdapter, view, position ->
            val itemData = screenItemAdapter.data[position]
            // This toggles the tapped item and redraws that cell. In single selection mode any
            // other checked item is cleared first.
            if (singleSelect && !itemData.check) {
                screenItemAdapter.data.forEachIndexed { i, other ->
                    if (i != position && other.check) {
                        other.check = false
                        contentAdapter.notifyItemChanged(i)
                    }
                }
            }
            // Check flags live on the option objects. Tapping a checked option skips the clearing
            // step and unchecks it. For example, with A checked, tapping C clears A and checks C,
            // while tapping A leaves nothing selected.
            itemData.check = !itemData.check
            contentAdapter.notifyItemChanged(position)
        }

    }
}

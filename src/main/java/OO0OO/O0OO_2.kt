package OO0OO

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Item click callback of BRVAH under its obfuscated name.
 */
interface O0OO_2 : OnItemClickListener {
    fun OoOO(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        OoOO(adapter, view, position)
}

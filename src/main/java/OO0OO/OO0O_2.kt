package OO0OO

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Item child click callback of BRVAH under its obfuscated name.
 */
interface OO0O_2 : OnItemChildClickListener {
    fun OoO0(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        OoO0(adapter, view, position)
}

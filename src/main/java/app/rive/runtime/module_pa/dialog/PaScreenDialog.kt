package app.rive.runtime.module_pa.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rive.runtime.module_pa.R
import com.obnelix.lib_common.entity.PaLabelResponse
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class PaScreenDialog(context: Context) : BottomPopupView(context) {
    lateinit var tv_done: TextView
    lateinit var rv: RecyclerView
    val adapter = PaScreenAdapter()

    override fun onCreate() {
        tv_done = findViewById(R.id.tv_done)
        rv = findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
    }

    fun setData(list: List<PaLabelResponse>?) {
        adapter.setList(list)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pa_screen
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }
}

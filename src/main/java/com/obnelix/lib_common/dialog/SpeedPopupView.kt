/*
 * Shows a drawer listing four playback speeds, with 1.0x checked at the start. A tap marks that
 * row checked through the adapter, strips the x from its title and parses the rest as a float,
 * which goes to the listener when one is set. The content's width and margins are scaled from the
 * screen height against a 375-unit design size, and the minimum width is taken from the real
 * display width.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.entity.SpeedResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.DrawerPopupView

class SpeedPopupView(context: Context) : DrawerPopupView(context) {

    lateinit var adapter: SpeedAdapter

    override fun onCreate() {
        val ll = findViewById<LinearLayout>(R.id.ll)
        val rv = findViewById<RecyclerView>(R.id.rv)
        adapter = SpeedAdapter()
        rv.adapter = adapter
        adapter.setList(
            listOf(
                SpeedResponse("0.5x"),
                SpeedResponse("1.0x", true),
                SpeedResponse("1.5x"),
                SpeedResponse("2.0x"),
            )
        )
        adapter.setOnItemClickListener(::onItemClick)
        // Sizes are scaled against a 375-unit design dimension
        val screenHeight = ScreenUtils.getScreenHeight()
        val scale = screenHeight / 375f
        val layoutParams = ll.layoutParams as ViewGroup.MarginLayoutParams
        // defaultMargin is 0, so every margin stays 0 at any scale.
        var margin = (defaultMargin * scale).toInt()
        layoutParams.setMargins(margin, margin, margin, margin)
        // The width is 200 design units; a 2340 px tall screen gives a scale of 6.24 and a width
        // of 1248 px.
        margin = (200 * scale).toInt()
        layoutParams.width = margin
        ll.layoutParams = layoutParams
    }

    override fun getImplLayoutId(): Int {
        return R.layout.speed_pop
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.data[position] as SpeedResponse
        this.adapter.setCheckedPosition(position)
        // "1.5x" becomes "1.5" and then 1.5f; with no listener set, only the check marks change.
        var speed = item.title.replace("x", "")
        onCheckSpeedClickListener?.onSpeedChecked(speed.toFloat())
    }

    fun interface OnSpeedCheckedListener {
        fun onSpeedChecked(f: Float)
    }

    /**
     * The setter is private, so from outside it is assigned only through
     * setOnCheckSpeedClickListener.
     */
    var onCheckSpeedClickListener: OnSpeedCheckedListener? = null
        private set

    fun setOnCheckSpeedClickListener(listener: OnSpeedCheckedListener) {
        onCheckSpeedClickListener = listener
    }

    /**
     * Returns 200/375 of the real display width in integer math; 1080 px gives 1080 * 200 / 375 =
     * 576 px.
     */
    override fun getMinimumWidth(): Int {
        return (context.getSystemService(Context.WINDOW_SERVICE)?.let { windowManager ->
            val point = Point()
            (windowManager as WindowManager).defaultDisplay.getRealSize(point)
            point.x
        } ?: ViewGroup.LayoutParams.MATCH_PARENT) * 200 / 375
    }

    companion object {
        const val defaultMargin = 0
    }

}

// Stand-in for BRV's RecyclerView extensions (com.drake.brv.utils, not served).
package com.drake.brv.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as BindingAdapter

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

val RecyclerView.mutable: MutableList<Any?>
    get() = bindingAdapter.mutable

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) =
    bindingAdapter.addModels(models, animation, index)

fun RecyclerView.setup(block: BindingAdapter.() -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block()
    adapter = bindingAdapter
    return bindingAdapter
}

fun RecyclerView.linear(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

/** Puts the drawable below every item but those of the last row. */
fun RecyclerView.divider(drawable: Int, orientation: DividerOrientation): RecyclerView {
    // The orientation argument is ignored, so gaps always go below items, while BRV's divider lays
    // its gaps out by the orientation given.
    addItemDecoration(Divider(ContextCompat.getDrawable(context, drawable)!!))
    return this
}

private class Divider(val drawable: Drawable) : RecyclerView.ItemDecoration() {

    private fun gap(view: View, parent: RecyclerView): Int {
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val count = parent.adapter?.itemCount ?: 0
        val lastRow = count - ((count - 1) % span + 1)
        return if (parent.getChildAdapterPosition(view) < lastRow) drawable.intrinsicHeight else 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = gap(view, parent)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (child in parent.children) {
            val gap = gap(child, parent)
            if (gap == 0) continue
            drawable.setBounds(child.left, child.bottom, child.right, child.bottom + gap)
            drawable.draw(c)
        }
    }
}

// Stand-in for BRV's BindingAdapter (com.drake.brv, not served): binds models to item layouts by type.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private val clickPool = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null
    private val items = ArrayList<Any?>()

    var rv: RecyclerView? = null
    var singleMode = false
    val checkedPosition = ArrayList<Int>()

    var models: List<Any?>?
        get() = items
        set(value) {
            items.clear()
            value?.let { items.addAll(it) }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    val mutable: MutableList<Any?> get() = items

    val modelCount: Int get() = items.size

    inline fun <reified M : Any> addType(layout: Int) = addType<M> { layout }

    inline fun <reified M : Any> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.javaObjectType] = { block(this as M, it) }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        id.forEach { clickPool[it] = block }
    }

    fun Int.onClick(block: BindingViewHolder.(Int) -> Unit) {
        clickPool[this] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked && singleMode) checkedPosition.toList().forEach { setChecked(it, false) }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, checkedPosition.size == modelCount)
    }

    fun <M> getModel(position: Int): M = items[position] as M

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val at = if (index == -1) items.size else index
        items.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    /**
     * Counts only the models, since this stub has no header or footer rows, which BRV adds to its
     * item count and positions.
     */
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val model = items[position]!!
        return typePool.entries.first { it.key.isInstance(model) }.value(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickPool) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { block(holder, id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = items[position]
        // 1 is BR.m, the model variable of the items' binding layouts
        holder.binding?.setVariable(1, holder.model)
        onBind?.invoke(holder)
        holder.binding?.executePendingBindings()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null
        internal val binding: ViewDataBinding? =
            if ((itemView.tag as? String)?.startsWith("layout/") == true) DataBindingUtil.bind(itemView) else null
        val context: Context = itemView.context
        val modelPosition: Int get() = layoutPosition

        fun <M> getModel(): M = model as M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}

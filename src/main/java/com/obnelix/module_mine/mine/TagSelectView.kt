package com.obnelix.module_mine.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obnelix.lib_common.widget.FlowLayout
import com.obnelix.module_mine.R

/** One tag chip (item_choose_tag, its TextView is R.id.tv). */
fun tagView(context: Context, label: String): View {
    val view = LayoutInflater.from(context).inflate(R.layout.item_choose_tag, null)
    view.findViewById<TextView>(R.id.tv).text = label
    return view
}

/**
 * The popular labels, page after page; a tap selects or drops a label and hands the selection to [onSelect].
 */
class TagSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {

    private val tags = ArrayList<TagBean>()
    private val selected = LinkedHashSet<String>()
    var onSelect: ((List<String>) -> Unit)? = null

    fun setTagView(list: List<TagBean>) {
        tags.addAll(list)
        setChildren(tags.map { tag ->
            tagView(context, tag.labelName).apply {
                isSelected = tag.labelName in selected
                setOnClickListener {
                    if (!selected.remove(tag.labelName)) selected.add(tag.labelName)
                    it.isSelected = tag.labelName in selected
                    onSelect?.invoke(getSelect())
                }
            }
        })
    }

    fun getSelect(): List<String> = selected.toList()
}

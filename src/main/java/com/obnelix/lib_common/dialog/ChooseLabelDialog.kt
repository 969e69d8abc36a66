/*
 * A bottom sheet where labels are picked as chips in a FlowLayout. setLabelData builds one chip
 * per label and tags each chip view with its LabelResponse. Each chip gets a
 * LabelChipClickListener, which toggles the chip's style, adds to or removes from the shared
 * selectList, and refreshes the count in the title. setSelectData marks labels that are already
 * chosen, so it must follow setLabelData, which in turn needs flow to have been bound by onCreate.
 * Confirm hands selectList to onConfirmClickListener only when it holds at most three labels.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.FlowLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class ChooseLabelDialog(context: Context) : BottomPopupView(context) {

    lateinit var flow: FlowLayout
    lateinit var tv_confirm: TextView
    lateinit var tv_title: TextView

    var allData = arrayListOf<LabelResponse>()
    val selectList = arrayListOf<LabelResponse>()

    var onConfirmClickListener: ConfirmClickListener? = null

    override fun onCreate() {
        flow = findViewById(R.id.flow)
        tv_title = findViewById<TextView>(R.id.tv_title)
        tv_confirm = findViewById(R.id.tv_confirm)


        tv_confirm.onClick {
            // Tapping chips does not cap the count, so the limit is enforced here: with four chips
            // selected the title reads 4/3, a toast appears and the sheet stays open.
            if (selectList.size > 3) {
                ToastUtils.showShort(context.getString(com.obnelix.lib_resource.R.string.string_num_more))
                return@onClick
            }
            onConfirmClickListener?.onConfirm2(selectList)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_label
    }

    override fun getMaxHeight(): Int {
        // Limits the height to 541/812 of the screen, so a 1624 px screen gives 1082 px.
        return (XPopupUtils.getScreenHeight(context) * 541f / 812f).toInt()
    }

    fun setLabelData(data: ArrayList<LabelResponse>) {
        allData.clear()
        allData.addAll(data)
        // Each label becomes one inflated chip view, in data order. The view's tag holds the
        // LabelResponse that the click and preselect code read back.
        flow.children = data.map {

            val v = LayoutInflater.from(context).inflate(R.layout.item_choose_tag, null)
            v.tag = it
            val tv = v.findViewById<TextView>(R.id.tv)
            tv.text = "${'#'}${it.tagName}"
            val layoutParams = tv.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = context?.resources?.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_12)!!
            layoutParams.marginEnd = context?.resources?.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_12)!!
            tv.layoutParams = layoutParams

            tv.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_16_g2)
            tv.setTextColor(context?.resources?.getColor(com.obnelix.lib_resource.R.color.black)!!)

            tv.setOnClickListener(LabelChipClickListener(tv, this, v))

            v
        }.toCollection(ArrayList())
    }

    /**
     * Per-chip toggle where state 0 means unselected and 1 means selected. The state lives in the
     * listener, so swapping in a new listener sets it.
     */
    private class LabelChipClickListener(
        private val tv: TextView,
        private val chooseTagDialog: ChooseLabelDialog,
        private val v: View
    ) : View.OnClickListener {
        var initialState = INITIAL_STATE
        override fun onClick(view: View?) {
            when (initialState) {
                INITIAL_STATE -> {
                    val obj = v.tag
                    // Membership uses LabelResponse equality. If the label is already listed, the
                    // tap changes nothing and the state stays 0.
                    if (!chooseTagDialog.selectList.contains(obj as LabelResponse)) {
                        tv.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_28_accent)
                        tv.setTextColor(chooseTagDialog.context.resources.getColor(com.obnelix.lib_resource.R.color.white))
                        chooseTagDialog.selectList.add(obj)
                        initialState = 1
                        chooseTagDialog.tv_title.text =
                            "${chooseTagDialog.context.resources.getString(com.obnelix.lib_resource.R.string.string_select_label)}（${chooseTagDialog.selectList.size}/3）"
                    }
                }
                1 -> {
                    // Keeps at least one label chosen: the last selected chip cannot be turned
                    // off.
                    if (chooseTagDialog.selectList.size == 1) {
                        ToastUtils.showShort(chooseTagDialog.context.getString(com.obnelix.lib_resource.R.string.string_minimum_1_label))
                        return
                    }
                    val tagName = (v.tag as LabelResponse).tagName
                    // Removal matches by tagName and drops every entry with that name, unlike the
                    // equality check used when adding.
                    chooseTagDialog.selectList.removeAll { it.tagName == tagName }
                    tv.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_16_g2)
                    tv.setTextColor(chooseTagDialog.context.resources.getColor(com.obnelix.lib_resource.R.color.black))
                    initialState = 0
                    chooseTagDialog.tv_title.text =
                        "${chooseTagDialog.context.resources.getString(com.obnelix.lib_resource.R.string.string_select_label)}（${chooseTagDialog.selectList.size}/3）"
                }
            }
        }
    }

    fun setSelectData(data: ArrayList<LabelResponse>) {
        selectList.clear()
        selectList.addAll(data)
        // An empty list only resets the title and returns before any chip is touched.
        if (data.size == 0) {
            tv_title.text = "选择标签（0/3）"
            return
        }
        // Chips and labels are matched by tagName. A matching chip gets the selected style and a
        // new listener starting in state 1, so its next tap deselects it.
        for (child in flow.children) {
            for (label in data) {
                val obj: LabelResponse = child.tag as LabelResponse
                if (label.tagName == obj.tagName) {
                    val tv = child.findViewById<TextView>(R.id.tv)
                    tv.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_28_accent)
                    tv.setTextColor(context?.resources?.getColor(com.obnelix.lib_resource.R.color.white)!!)
                    tv.setOnClickListener(LabelChipClickListener(tv, this, child).apply { initialState = 1 })
                }
            }
        }
    }

    interface ConfirmClickListener {
        fun onConfirm2(selected: ArrayList<LabelResponse>)
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}

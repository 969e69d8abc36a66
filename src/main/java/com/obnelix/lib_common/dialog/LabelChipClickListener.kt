/*
 * Toggles a label chip between selected and unselected on each click, using the chip's current
 * text color as its selection state, keeping dialog.selectList in step with the chip and
 * refreshing the title's count out of 3.
 */
package com.obnelix.lib_common.dialog

import android.view.View
import android.widget.TextView
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_resource.R

class LabelChipClickListener(private val chipView: TextView, private val dialog: ChooseLabelDialog,
                             private val tagView: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // White text means the chip is currently selected, so this branch deselects it by
        // restoring the grey background and black text and removing the tag's LabelResponse.
        if (chipView.currentTextColor == dialog.context?.resources?.getColor(R.color.white)!!) {
            chipView.setBackgroundResource(R.drawable.rec_16_g2)
            val black = dialog.context?.resources?.getColor(R.color.black)!!
            chipView.setTextColor(black)
            val labelResponse = tagView.tag as LabelResponse
            dialog.selectList.remove(labelResponse)
            dialog.tv_title.text = "选择标签（${dialog.selectList.size}/3）"
        } else {
            chipView.setBackgroundResource(R.drawable.rec_28_accent)
            val white = dialog.context?.resources?.getColor(R.color.white)!!
            chipView.setTextColor(white)

            val labelResponse = tagView.tag as LabelResponse
            dialog.selectList.add(labelResponse)
            dialog.tv_title.text = "选择标签（${dialog.selectList.size}/3）"
        }
    }
}

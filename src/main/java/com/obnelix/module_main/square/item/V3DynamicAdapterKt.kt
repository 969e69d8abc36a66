/*
 * Builds a tappable "#keyword" chip that opens the search results screen for that keyword.
 */
package com.obnelix.module_main.square.item

import com.obnelix.lib_common.navigate
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obnelix.lib_common.onClick
import com.obnelix.module_main.R

@SuppressLint("SetTextI18n")
fun createChooseView(context: Context?, keyword: String): View{
    val view = LayoutInflater.from(context).inflate(com.obnelix.lib_common.R.layout.item_choose_tag_black_bao, null)
    // The click handler reads the keyword back from this tag, so changing the tag later changes
    // the search term.
    view.tag = keyword
    val textView = view.findViewById<TextView>(R.id.tv) // 获取TextView对象
    textView.text = "#$keyword" // 设置TextView的文本为#$keyword
    textView.onClick{
        navigate("/video/SearchResultActivity") {
            putString("searchData", view.tag as String)
            // The search screen also receives a fixed index of 2.
            putInt("index", 2)
        }
    }
    return view
}

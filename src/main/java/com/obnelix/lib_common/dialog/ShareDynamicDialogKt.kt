/*
 * Inflates one tag chip for the share dialog's flow layout, keeps the raw tag name as the view's
 * tag, and displays it with a leading #.
 */
@file:JvmName("ShareDynamicDialogKt")

package com.obnelix.lib_common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick

fun createChooseView(context: Context, it: String): View {
    val view = LayoutInflater.from(context).inflate(R.layout.item_choose_tag_black_bao, null)
    view.tag = it
    val tv = view.findViewById<TextView>(R.id.tv)
    tv.text = "#${it}"
    tv.onClick {

    }
    return view
}

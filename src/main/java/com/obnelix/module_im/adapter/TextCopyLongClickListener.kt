/*
 * Behaves like MessageCopyLongClickListener: it copies the content, shows a toast and consumes the
 * long press; ChatNewAdapter attaches it to right-hand bubbles.
 */
package com.obnelix.module_im.adapter

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.entity.WebSocketResponse

class TextCopyLongClickListener(private val data: WebSocketResponse.Data) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        ClipboardUtils.copyText(data.content)
        ToastUtils.showShort("复制成功")
        return true
    }
}

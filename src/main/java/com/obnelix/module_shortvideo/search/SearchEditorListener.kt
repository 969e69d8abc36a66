/*
 * Starts a search when the soft keyboard's search action fires, reading the query from the
 * activity's search field.
 */
package com.obnelix.module_shortvideo.search

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView

class SearchEditorListener(val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action (3) is handled. An empty query is ignored, but the action is
        // still consumed.
        if (actionId == 3) {
            // 检测到软键盘的搜索键被点击
            val searchQuery =
                activity.mBinding.etSearch.text.toString()
            if (!TextUtils.isEmpty(searchQuery)) {
                // 执行搜索逻辑
                activity.doSearch(searchQuery)
            }
            return true
        }
        return false
    }

}

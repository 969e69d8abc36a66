/*
 * One shared instance; onChanged ignores every value, true or false.
 */
package app.feature.module_comic

import androidx.lifecycle.Observer

/**
 * 搜索页对无数据状态不做处理，两个列表页各自显示空视图
 */
object ResultObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {}
}

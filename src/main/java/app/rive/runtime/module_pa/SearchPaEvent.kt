package app.rive.runtime.module_pa

/**
 * 筛选弹窗选中的标签 code
 */
data class SearchPaEvent(val map: MutableList<String>)

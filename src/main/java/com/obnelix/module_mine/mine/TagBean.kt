package com.obnelix.module_mine.mine

/** A popular label as the tag picker shows it. */
data class TagBean(val id: String?, val labelName: String, val clickCount: Int)

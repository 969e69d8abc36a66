/*
 * Mutable item with a selection flag and text; the one-argument constructor leaves selection
 * false.
 */
package com.obnelix.lib_common.entity

data class TagBean(
    var isSelected: Boolean? = false,
    var content: String? = null
) {
    constructor(content: String) : this() {
        this.content = content
    }
}

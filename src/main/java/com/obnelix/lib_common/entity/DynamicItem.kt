/*
 * Holds one dynamic post with its author and follow flag, and derives a list item type from the
 * post.
 */
package com.obnelix.lib_common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class DynamicItem(
    var dynamicInfo: DynamicInfo,
    var userInfo: IUserInfo,
    var followStatus: Boolean,
    var showHead: Boolean = false,
    var showRvH: Boolean = false
) : MultiItemEntity,
    Serializable {
    /**
     * Classify 1 is checked first, so classify 1 with type 0 yields 1004, not 1002.
     */
    override val itemType: Int get() {
        return when {
            dynamicInfo.classify == 1 -> {
                1004
            }

            dynamicInfo.type == 0 -> {
                1002
            }

            dynamicInfo.type == 1 -> {
                1003
            }

            else -> {
                1001
            }
        }
    }
}

/*
 * Orders UpInfoResponse items by fans ascending; nulls or other types make the cast throw.
 */
package com.obnelix.module_shortvideo.up

import com.obnelix.lib_common.entity.UpInfoResponse

/**
 * 粉丝最多比较器
 */
class UpFansComparator<T> : Comparator<T> {
    override fun compare(p0: T?, p1: T?): Int {
        return (p0 as UpInfoResponse).fans.compareTo((p1 as UpInfoResponse).fans)
    }

}

/*
 * Orders LineResponse items by ascending time, throwing a NullPointerException if either item is
 * null.
 */
package com.norbenix.linfder

import com.obnelix.lib_common.entity.LineResponse
import java.util.Comparator

class LineTimeComparator : Comparator<LineResponse> {
    override fun compare(o1: LineResponse?, o2: LineResponse?): Int {
        return compareValues(o1!!.time, o2!!.time)
    }
}

/*
 * Orders VideoItem objects by ascending time value, and any argument that is not a VideoItem
 * throws ClassCastException.
 */
package com.obnelix.lib_common.dialog

import media.VideoItem
import util.DurationFormatter
import java.util.Comparator

class VideoItemComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as VideoItem).time, (o2 as VideoItem).time)
    }
}

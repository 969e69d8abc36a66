/*
 * Orders video items by ascending duration, so 3 comes before 7; equal durations compare as 0.
 */
package com.obnelix.lib_common.dialog

import media.VideoItem

class VideoDurationComparator: Comparator<VideoItem> {
    override fun compare(o1: VideoItem, o2: VideoItem): Int {
        return compareValues(o1.duration, o2.duration)
    }
}

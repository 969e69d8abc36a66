/*
 * Orders UpInfoResponse items ascending by longVideos plus shortVideos, so 3+2=5 sorts before
 * 4+4=8, and nulls throw.
 */
package com.obnelix.module_shortvideo.up

import com.obnelix.lib_common.entity.UpInfoResponse

/**
 * 作品最多比较器
 */
class UpTotalVideosComparator<T> : Comparator<T> {
    override fun compare(p0: T?, p1: T?): Int {
        val p1Count = (p0 as UpInfoResponse).longVideos + p0.shortVideos
        val p2Count = (p1 as UpInfoResponse).longVideos + p1.shortVideos
        return p1Count.compareTo(p2Count)
    }

}

package com.obnelix.module_shortvideo.adapter

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obnelix.lib_common.entity.RecommendListResponse
import com.obnelix.lib_common.navigate

/** Clicks on the videos of one recommended topic. */
object VideoTopicAdapter {

    /**
     * A long video (mediaType 1) opens its detail; any other opens the swipe player over the
     * topic's list at position.
     */
    @JvmStatic
    fun onTopicClick(topic: RecommendListResponse, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = topic.mediaList[position]
        if (item.mediaType == 1) {
            navigate("/video/VideoDetailActivity") {
                putString("id", item.mediaId)
                putString("categoryId", item.categoryId)
            }
        } else {
            navigate("/video/PlaySearchListActivity") {
                putInt("pageNum", 1)
                putInt("currentPosition", position)
                putInt("type", 6)
                putString("videoList", GsonUtils.toJson(topic.mediaList))
            }
        }
    }
}

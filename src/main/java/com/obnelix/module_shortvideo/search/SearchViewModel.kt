/*
 * Serves the short-video screens through LiveData fields they observe. Feed requests go through
 * feed: the rows go to resultLiveData, an APIException goes to stateLiveData and is rethrown, and
 * currentStateEvent turns true either way. Record and search lists go through page, which keeps
 * the whole page, flags an empty one, reports errors as a LoadState and always ends loading. A
 * purchase runs post2, then switchPost, then getMediaVideoUrl, then switchMediaInfo. Banners go to
 * currentStateEvent2 or memberStatus depending on which method asked.
 */
package com.obnelix.module_shortvideo.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData

/** msgType 9: the request failed. */
data class LoadState(val msgType: Int, val msg: String? = "")

/**
 * Search, the short-video feeds and the square post pages.
 */
class SearchViewModel : BaseViewModel() {
    /** The feed's item whose media is to be played. */
    val switchMediaInfo = MutableLiveData<ShortVideoItem>()
    /** A purchase went through. */
    val switchPost = MutableLiveData<Boolean>()
    /**
     * The rows of the last feed page, set by feed.
     */
    val resultLiveData = MutableLiveData<List<ShortVideoItem>>()
    /** A feed request ended, with or without a result. */
    val currentStateEvent = MutableLiveData<Boolean>()
    /**
     * Banners from checkBanner.
     */
    val currentStateEvent2 = MutableLiveData<List<BannerBean>>()
    val itemLiveData = MutableLiveData<ShortVideoItem>()
    /**
     * The APIException from a failed feed or loadDynamic request.
     */
    val stateLiveData = MutableLiveData<APIException>()
    val vipLiveData = MutableLiveData<Any>()
    /**
     * Banners from reportPage.
     */
    val memberStatus = MutableLiveData<List<BannerBean>>()
    /**
     * The whole last page set by page, not only its rows.
     */
    val shortVideoPage = MutableLiveData<PageData<ShortVideoItem>>()
    val messageEvent = MutableLiveData<String>()
    /**
     * Set true by page when a page comes back with no rows.
     */
    val emptyData = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<LoadState>()
    /**
     * Both names read the same uiState.
     */
    val messageLiveData get() = uiState
    val accountStatus get() = uiState

    /**
     * Page size of the category feeds, read at each request from "shortVideoLength", or 10 when
     * unset.
     */
    private val shortPageSize get() = SPUtils.getInstance().getInt("shortVideoLength", 10)

    /**
     * An empty result still sets resultLiveData, to an empty list. Any other exception skips
     * stateLiveData. currentStateEvent turns true in every case, so a screen can end its refresh
     * whether or not rows came.
     */
    private fun feed(block: suspend () -> PageData<ShortVideoItem>) = launch {
        try {
            resultLiveData.value = block().dataList
        } catch (e: APIException) {
            stateLiveData.value = e
            throw e
        } finally {
            currentStateEvent.value = true
        }
    }

    fun getShortVideoList(pageNo: Int, searchKey: String?) = feed { getVideoRepository().search(pageNo, searchKey, 2) }

    /**
     * getVideoList and getSpec make the same request.
     */
    fun getVideoList(pageNo: Int, categoryId: String?) =
        feed { getSquareRepository().getDynamicList(categoryId, 2, pageNo, shortPageSize) }

    fun getRecommendList(pageNo: Int) = feed { getVideoRepository().getRandomVideo(pageNo, "") }

    /**
     * Passes no categoryId.
     */
    fun getAnchorList(pageNo: Int) =
        feed { getSquareRepository().getDynamicList(null, MediaType.UP_SHORT_VIDEO.code, pageNo, shortPageSize) }

    fun getHisList(pageNo: Int) = feed { getVideoRepository().getHistoryVideo(pageNo, 2) }

    fun getSpec(pageNo: Int, categoryId: String?) =
        feed { getSquareRepository().getDynamicList(categoryId, 2, pageNo, shortPageSize) }

    /**
     * Same request as reportPage, but the answer goes to currentStateEvent2.
     */
    fun checkBanner(type: String) = launch {
        currentStateEvent2.value = getVideoRepository().getBanner(type)
    }

    /** The page's banners. */
    fun reportPage(type: String) = launch {
        memberStatus.value = getVideoRepository().getBanner(type)
    }

    /** Loads the item again, now with the address its buyer may play. */
    fun getMediaVideoUrl(mediaId: String) = launch {
        switchMediaInfo.value = getVideoRepository().getVideoDetail(mediaId, 2)
    }

    /** Buys the item; the repository asks for the coins and answers whether it went through. */
    fun post2(mediaId: String, type: Int, context: Context) = launch {
        // A false answer posts nothing, so switchPost only ever carries true.
        if (getVideoRepository().buyVideo(mediaId, type, context)) switchPost.value = true
    }

    val hotTags = MutableLiveData<List<LabelResponse>>()
    val hotVideos = MutableLiveData<List<ShortVideoItem>>()

    fun getHotTags() = launch {
        hotTags.value = getVideoRepository().getVideoLabels()
    }

    fun getHotVideos() = launch {
        try {
            // Loading ends even when the request fails.
            hotVideos.value = getVideoRepository().getHotVideo().dataList
        } finally {
            updateUiState(showLoading = false)
        }
    }

    /** Counts one play of the item. */
    fun reportPlay(mediaId: String) = launch {
        getVideoRepository().putSumVideoPlay(mediaId, 2)
    }

    fun loadDynamic(mediaId: String) = launch {
        // Loading shows for the request and is turned off in finally, whether the request succeeds
        // or not.
        updateUiState(showLoading = true)
        try {
            itemLiveData.value = getSquareRepository().getDynamicForId(mediaId)
        } catch (e: APIException) {
            stateLiveData.value = e
            throw e
        } finally {
            updateUiState(showLoading = false)
        }
    }

    fun getSearchShortVideo(pageNo: Int, searchKey: String) = page { getVideoRepository().searchShortVideos(pageNo, searchKey) }

    /** recordType: USER_FAVOR_RECORD, USER_VIEW_RECORD or USER_BUY_RECORD. */
    fun getUserRecord(pageNo: Int, recordType: String) = page {
        // Any recordType other than the first two, an unknown one included, loads purchases.
        when (recordType) {
            "USER_FAVOR_RECORD" -> getVideoRepository().postVideoLike(pageNo, 2)
            "USER_VIEW_RECORD" -> getVideoRepository().getHistoryVideo(pageNo, 2)
            else -> getVideoRepository().getPayVideo(pageNo, 2)
        }
    }

    /**
     * On an APIException it posts LoadState(9, msg) and the bare message before rethrowing.
     */
    private fun page(block: suspend () -> PageData<ShortVideoItem>) = launch {
        try {
            val data = block()
            shortVideoPage.value = data
            if (data.dataList.isEmpty()) emptyData.value = true
        } catch (e: APIException) {
            loadState.value = LoadState(9, e.msg)
            messageEvent.value = e.msg
            throw e
        } finally {
            updateUiState(showLoading = false)
        }
    }
}

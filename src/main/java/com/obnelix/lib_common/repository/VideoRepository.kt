/*
 * Wraps the app's media API calls for videos, labels, banners, dictionaries and purchases. Each
 * method builds a request object, calls `ApiHolder.mediaApi` (or `apiService` for likes) and
 * passes the reply to `ResponseUnwrapper.unwrap`, which returns the payload and otherwise throws.
 * `buyVideo` relies on that throw and catches `APIException`. Paged calls read their page size
 * from `SPUtils` keys, with 10 as the default. The class keeps no state of its own, and `buyVideo`
 * is the only method that shows toasts or a dialog.
 */
package com.obnelix.lib_common.repository

import android.content.Context
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.entity.AllScreenResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.BannerRequest
import com.obnelix.lib_common.entity.DataDictionaryResponse
import com.obnelix.lib_common.entity.DatasDictionaryRequest
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.entity.PageListRequest
import com.obnelix.lib_common.entity.PopularLabelResponse
import com.obnelix.lib_common.entity.PostVideoLikeRequest
import com.obnelix.lib_common.entity.RandomRequest
import com.obnelix.lib_common.entity.RecommendListResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.ShortVideoRequest
import com.obnelix.lib_common.entity.SquareHotTagRequest
import com.obnelix.lib_common.entity.TopicRequest
import com.obnelix.lib_common.entity.UpdateUserLabelRequet
import com.obnelix.lib_common.entity.VideoHistoryRequest
import com.obnelix.lib_common.entity.VideoRequest
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_utils.event.CountryBean
import api.upload.ApiHolder
import com.lxj.xpopup.core.PopupInfo

class VideoRepository  {
    /**  获取观看记录 */
    suspend fun getHistoryVideo(pageNum: Int, type: Int): PageData<ShortVideoItem> {
        // The page size comes from the preferences key "inADNub" and is 10 when unset.
        // `postVideoLike`, `getPayVideo` and `search` with type 1 read the same key. Both numbers
        // are sent as strings.
        val pageSize = SPUtils.getInstance().getInt("inADNub", 10)
        // This hits the same endpoint as `getPayVideo`; the only difference is the first
        // `VideoHistoryRequest` argument, which is 1 here and 0 there.
        val request = PageListRequest(pageNum.toString(), pageSize.toString(), VideoHistoryRequest(1, type))
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getVideoHistoryPage(request))
    }
    /**  产品跳转记录 */
    suspend fun productClick(id: String){
        // The payload is discarded, but `unwrap` still runs, so a failed reply reaches the caller
        // as an exception.
        ResponseUnwrapper.unwrap(ApiHolder.mediaApi.productClick(id))
    }

    /**  地区列表 */
    suspend fun postCountryList(): List<CountryBean> {
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.postCountryList())
    }

    /**  观看的点赞列表 */
    suspend fun postVideoLike(pageNum: Int, type: Int): PageData<ShortVideoItem> {
        val pageSize = SPUtils.getInstance().getInt("inADNub", 10)
        val request =
            PageListRequest(pageNum.toString(), pageSize.toString(), PostVideoLikeRequest(type))
        // Unlike the other methods, this one calls `apiService` rather than `mediaApi`.
        return ResponseUnwrapper.unwrap(ApiHolder.apiService.getVideoLikePage(request))
    }

    /** 修改用户标签 */
    suspend fun updateUserLabel(values: ArrayList<String>): Boolean {
        // The method reaches `return true` only if `unwrap` returns; a failure propagates as an
        // exception, so `false` is never returned.
        ResponseUnwrapper.unwrap(ApiHolder.mediaApi.updateUserLabel(UpdateUserLabelRequet(values)))
        return true
    }


    suspend fun getScreenData(): List<AllScreenResponse> {
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getScreenData())
    }

    /** 搜索短视频 */
    suspend fun searchShortVideos(page: Int, keyword: String): PageData<ShortVideoItem> {
        // Type 2 makes `search` take its page size from "shortVideoLength" instead of "inADNub".
        return search(page, keyword, 2)
    }

    /** 搜索视频 */
    suspend fun search(page: Int, keyword: String?, type: Int): PageData<ShortVideoItem> {
        // Example: type 1 reads "inADNub", type 2 reads "shortVideoLength", and any other type,
        // such as 3, uses a fixed 10.
        val pageSize = when (type) {
            1 -> SPUtils.getInstance().getInt("inADNub", 10)
            2 -> SPUtils.getInstance().getInt("shortVideoLength", 10) // 短视频
            else -> 10 // 默认10条
        }
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.search(ShortVideoRequest(keyword, type, page, pageSize)))
    }

    /**  热门视频 */
    suspend fun getHotVideo(): PageData<ShortVideoItem> {
        // The page number and page size are both "0", so the caller has no control over paging
        // here; `getNewVideo` sends the same values.
        val request = PageListRequest<Any>("0", "0")
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getHotVideo(request))
    }

    /**  专区视频 */
    suspend fun specialArea(): PageData<ShortVideoItem> {
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.specialArea(0))
    }

     /** 获取动态标签  */
    suspend fun getDynamicLabels(): List<LabelResponse> {
        val listAll =ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getDynamicLabels())
        // Only labels whose `top` equals 2 are kept; for example, entries with `top` values 1, 2
        // and 2 yield two labels.
        return listAll.filter { it.top == 2 } as MutableList<LabelResponse>
    }

    suspend fun getVideoLabels(): List<LabelResponse> {
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getVideoLabels(MineRepository.EmptyRequest()))
    }

    suspend fun getSquareHotLabels(): List<LabelResponse> {

        // The request always carries the fixed argument 3.
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getSquareHotLabels(SquareHotTagRequest(3)))
    }

    /** 获取视频详情  */
    suspend fun getVideoDetail(id: String, type: Int): ShortVideoItem {
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getVideoDetail(VideoRequest(id, type)))
    }

    /** 上报视频播放 */
    suspend fun putSumVideoPlay(id: String, type: Int) {
        ResponseUnwrapper.unwrap(ApiHolder.mediaApi.putSumVideoPlay(VideoRequest(id, type)))
    }


    /** 获取字典 */
    suspend fun getDataDictionary(): DataDictionaryResponse {
        // The request argument is passed as `null`.
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getDataDictionary(null))
    }

    suspend fun getDatasDictionary(type: List<String>): Map<String, String> {
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getDatasDictionary(DatasDictionaryRequest(type)))
    }

    /** 购买黑料 (type 1) or a comic or novel with coins; the tip dialogs read the reply's code and msg. */
    suspend fun payBlackGossip(id: String, type: Int) = ApiHolder.mediaApi.buyVideo(VideoRequest(id, type))

    suspend fun postBuyMedia(mediaId: String, mediaType: Int) = ApiHolder.mediaApi.buyVideo(VideoRequest(mediaId, mediaType))

    /** 购买视频 */
    suspend fun buyVideo(id: String, type: Int, context:Context): Boolean {
        val request = VideoRequest(id, type)
        // The request is sent outside the `try`, so network errors thrown by the call propagate
        // instead of producing `false`.
        val response = ApiHolder.mediaApi.buyVideo(request)
        return try {
            ResponseUnwrapper.unwrap(response)
            ToastUtils.showShort("购买成功")
            // After the purchase succeeds, the user info is fetched again via `getMineRepository`,
            // and `true` is returned once that finishes.
            val mineRepository = getMineRepository()
            mineRepository.getMyUserInfo()
                    true
        } catch (e: APIException) {
            // Code 5100 opens `CoinPayDialog` instead of showing the error message as a toast.
            if (e.code == 5100) {
                // The dialog is built inside `runDelayed` with the caller's context. `popupInfo`
                // is assigned before `setup()`, and `setup()` runs before `show()`.
                runDelayed {
                    CoinPayDialog(context).apply {
                        Utils.getApp()
                        popupInfo = PopupInfo().apply {
                            hasShadowBg = true
                        }
                        setup()
                        show()
                    }
                }
            } else {
                ToastUtils.showShort(e.msg)
            }
            // Every `APIException`, including 5100, ends in `false`; other exception types are not
            // caught.
            false
        }
    }

    /** 获取随机长视频 */
    suspend fun getRandomLongVideo(): PageData<ShortVideoItem> {
        // Fixed arguments 0, 0 and 1 are used, whereas `getRandomVideo` passes the page, a stored
        // size, 2 and a keyword.
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getRandomVideo(RandomRequest(0, 0, 1)))
    }

    /** 获取随机短视频 */
    suspend fun getRandomVideo(page: Int,keyword: String): PageData<ShortVideoItem> {
        // The page size comes from "shortVideoLength", which defaults to 10.
        val pageSize = SPUtils.getInstance().getInt("shortVideoLength", 10)
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getRandomVideo(RandomRequest(page, pageSize, 2,keyword)))
    }

    /** 获取最新视频 */
    suspend fun getNewVideo(): PageData<ShortVideoItem> {
        val request = PageListRequest<Any>("0", "0")
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getNewVideo(request))
    }

    /** 获取热门标签 */
    suspend fun getPopularLabel(
        pageNum: Int
    ): PopularLabelResponse {
        // The page size is fixed at "10", and an empty string is sent as the payload.
        val request = PageListRequest(pageNum.toString(), "10", "")
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getPopularLabel(request))
    }

    /**  获取广告轮播图数据 */
    suspend fun getBanner(
        type: String?,
        env: Int = 1,
        categoryId: Int? = null
    ): List<BannerBean> {
        // `env` defaults to 1 and `categoryId` to `null`; both go into `BannerRequest` unchanged.
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getBanner(BannerRequest(type, env, categoryId)))
    }

    /** 获取推荐列表（主题） */
    suspend fun getRecommendList(type: String): List<RecommendListResponse> {
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getRecommendList(TopicRequest(type)))
    }

    /**  获取付费视频数据 */
    suspend fun getPayVideo( pageNum: Int, payType: Int): PageData<ShortVideoItem> {
        val pageSize = SPUtils.getInstance().getInt("inADNub", 10)
        // The same history endpoint is used with first argument 0, and `payType` goes in the
        // second slot.
        val request = PageListRequest(pageNum.toString(), pageSize.toString(), VideoHistoryRequest(0, payType))
        return ResponseUnwrapper.unwrap(
            ApiHolder.mediaApi.getVideoHistoryPage(
                request
            )
        )
    }

    /** 获取推荐动态标签 */
    suspend fun getRecommendDynamicLabels(): List<LabelResponse> {
        // Unlike `getDynamicLabels`, this returns every dynamic label without filtering on `top`.
        return ResponseUnwrapper.unwrap(ApiHolder.mediaApi.getDynamicLabels()) as MutableList<LabelResponse>
    }

    /** 记录观看进度 */
    suspend fun playVideo(id: String?, progress: Long) {
        // A `null` id is passed to the API as is, together with the progress value.
        ResponseUnwrapper.unwrap(ApiHolder.mediaApi.playVideo(id, progress))
    }
}

/*
 * Loads video pages, video detail, banners, label lists and screen data, and sends play, purchase,
 * like and follow actions through the square, video, comment and mine repositories. Each method
 * starts a block through BaseViewModel's launch, awaits one or more repository calls, and assigns
 * the result to a MutableLiveData the screen observes. Most blocks then call
 * updateUiState(showLoading = false). videoPage is shared by every getVideoList overload, search
 * and the history, like and pay loaders, so its observers see whichever request assigned it last.
 * The get-only properties below return the same LiveData objects under other names.
 */
package com.obnelix.module_shortvideo.video.item

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.AllScreenResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.RecommendListResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_http.PageData
import kotlinx.coroutines.AppConfig

class VideoListItemViewModel : BaseViewModel() {
    val specialAreaList: MutableLiveData<List<MediaLabelResponse>> = MutableLiveData()
    val screenList: MutableLiveData<List<AllScreenResponse>> = MutableLiveData()
    val recommendVideoList: MutableLiveData<List<ShortVideoItem>> = MutableLiveData()
    val recommendVideoPage: MutableLiveData<PageData<ShortVideoItem>> = MutableLiveData()
    val bannerList: MutableLiveData<List<BannerBean>> = MutableLiveData()
    val topBannerList: MutableLiveData<List<BannerBean>> = MutableLiveData()
    /**
     * Written by seven methods, so observers must not assume which query filled the current page.
     */
    var videoPage = MutableLiveData<PageData<ShortVideoItem>>()
    val videoDetail = MutableLiveData<ShortVideoItem>()

    val bottomBannerList = MutableLiveData<List<BannerBean>>()
    val recommendList = MutableLiveData<List<RecommendListResponse>>()
    val carefullyLabelList = MutableLiveData<List<MediaLabelResponse>>()
    val favorStatus = MutableLiveData<Int>()
    val focusUpResult = MutableLiveData<String>()

    /**
     * A call of exactly (Int, String, Int) resolves to the sortType overload further down, because
     * Kotlin prefers the candidate that needs no defaults; pass type by name to reach this one.
     */
    fun getVideoList(pageNo: Int, categoryId: String? = null, type: Int = 1, chargeType: Int? = null, orderType: String? = null, searchType: String? = null) {
        // Page size is read from shared preferences and falls back to 10 when the key is unset.
        val maxResults = SPUtils.getInstance().getInt("inADNub", 10)
        launch {
            val repository = getSquareRepository()
            // The repository takes searchType before orderType, the reverse of this method's
            // parameters.
            videoPage.value = repository.getDynamicList(categoryId, type, pageNo, maxResults, chargeType, searchType, orderType)
            updateUiState(showLoading = false)
        }
    }
    // The names the detail screen observes, each read by the dispatcher case that takes its type.
    val videoData = MutableLiveData<List<ShortVideoItem>>()
    /**
     * Each getter returns the existing object, so observing bannerData is observing videoDetail;
     * focusData is bannerList and buyData is focusUpResult.
     */
    val bannerData get() = videoDetail
    val videoListData get() = videoPage
    val focusData get() = bannerList
    val buyData get() = focusUpResult

    /** The long videos of categoryId, a page at a time, into recommendVideoPage. */
    fun loadData2(categoryId: String?, pageNo: Int) = getRecommendVideo(pageNo, categoryId, 1)

    /**
     * Both this and loadVideoList end in getVideoList with type 1 and no charge, order or search
     * filter.
     */
    fun getCategoryVideoList(categoryId: String?, page: Int) = getVideoList(page, categoryId)

    fun loadVideoList(categoryId: String?, page: Int) = getCategoryVideoList(categoryId, page)

    /**
     * The same request as getRecommendVideo with the arguments reordered, so the page lands in
     * recommendVideoPage.
     */
    fun getMediaVideos(pageNo: Int, categoryId: String?, mediaType: Int) = getRecommendVideo(pageNo, categoryId, mediaType)

    /**
     * Nothing is published and the loading state is not touched.
     */
    fun recordPlay(id: String, mediaType: Int) = putSumVideoPlay(id, mediaType)

    fun putSumVideoPlay(videoId: String,mediaType: Int) {
        launch {
            val repository = getVideoRepository()
            repository.putSumVideoPlay(videoId,mediaType)
        }
    }

    fun search(pageNo: Int, searchKey: String?, type: Int) {
        launch {
            val repository = getVideoRepository()
            videoPage.value = repository.search(pageNo, searchKey, type)
            updateUiState(showLoading = false)
        }
    }
    fun getBannerList(tag: String) = getBanner(tag)

    fun getBanner(id: String?) {
        launch {
            val repository = getVideoRepository()
            bannerList.value = repository.getBanner(id)
        }
    }
    fun buyVideo(id: String,type: Int,context: Context){
        updateUiState(showLoading = true)
        launch {
            val repository = getVideoRepository()
            repository.buyVideo(id,type,context)
            // getVideoDetail starts its own launch, so the refreshed detail reaches videoDetail
            // after this block has ended.
            getVideoDetail(id,type)
            updateUiState(showLoading = false)
        }
    }
    fun focusUps(upInfoId: String?){
        launch {
            val repository = getCommentRepository()
            // Following and unfollowing go through the one call; its returned text is what
            // observers get.
            focusUpResult.value = repository.focusUpOrCancel(upInfoId)
            updateUiState(showLoading = false)
        }
    }
    fun getVideoBottomBanner() {
        launch {
            val repository = getVideoRepository()
            val list = repository.getBanner("notify") //底部
            bottomBannerList.value = list
        }
    }



    fun getVideoDetail(id: String,mediaType:Int) {
        updateUiState(showLoading = true)
        launch {
            val repository = getVideoRepository()
            val result = repository.getVideoDetail(id,mediaType)
            videoDetail.value = result
            updateUiState(showLoading = false)
        }
    }
    /**猜你喜欢数据*/
    fun getRecommendList(id: String) {
        launch {
            val repository = getVideoRepository()
            // The top banners are published before the recommend request starts, and loading is
            // cleared only after both calls have returned.
            val topData = repository.getBanner("recommend_page") //顶部
            topBannerList.value = topData
            val data = getVideoRepository().getRecommendList(id)
            recommendList.value = data
            updateUiState(showLoading = false)
        }
    }

    fun getBannerTop() {
        launch {
            val repository = getVideoRepository()
            val list = repository.getBanner("recommend_page") //顶部
            topBannerList.value = list
        }
    }
    fun getCarefullyLabel() {
        launch {
            val repository = getMineRepository()
            // Same call as specialArea, but with 2 and a fixed category from AppConfig instead of
            // 3 and the caller's id.
            val result = repository.mediaListAllByParentId(2, AppConfig.groundCategoryId)
            carefullyLabelList.value = result
        }
    }

    fun getScreenData() {
        updateUiState(showLoading = true)
        launch {
            val repository = getVideoRepository()
            val result = repository.getScreenData()
            screenList.value = result
            updateUiState(showLoading = false)
        }
    }
    /**
     * The whole PageData is published, always in "SORT_NEW" order, with no charge or search filter
     * and the same preference-based page size as getVideoList.
     */
    fun getRecommendVideo(pageNo: Int, id: String?,mediaType: Int) {
        val maxResults = SPUtils.getInstance().getInt("inADNub", 10)
        launch {
            updateUiState(showLoading = true)
            val repository = getSquareRepository()
            val data = repository.getDynamicList(id, mediaType, pageNo, maxResults, null, null, "SORT_NEW")
            recommendVideoPage.value=data
            updateUiState(showLoading = false)
        }
    }


    /**
     * Picked by argument types: getRecommendVideo("5", 2) lands here and getRecommendVideo(2, "5",
     * 1) lands above. Here type is fixed at 1, the page size at 10, and only dataList is kept, so
     * paging details are not published.
     */
    fun getRecommendVideo(categoryId: String?, pageNo: Int) {
        launch {
            updateUiState(showLoading = true)
            val repository = getSquareRepository()
            val data = repository.getDynamicList(categoryId, 1, pageNo, 10, null, null, "SORT_NEW")
            recommendVideoList.value = data.dataList
            updateUiState(showLoading = false)
        }
    }

    fun favoriteAction(id: String?, hasFavor: Boolean) {
        launch {
            val repository = getCommentRepository()
            // id.toString() turns a null id into the text "null"; the returned code becomes
            // favorStatus.
            favorStatus.value = repository.putVideoLikeBackCode(id.toString())
            updateUiState(showLoading = false)
        }

    }

    /** Long videos in sortType order, pageSize a page. */
    fun getVideoList(page: Int, sortType: String, pageSize: Int) {
        launch {
            // Only orderType is named, so the charge and search filters take the repository's
            // defaults.
            videoPage.value = getSquareRepository().getDynamicList(null, 1, page, pageSize, orderType = sortType)
            updateUiState(showLoading = false)
        }
    }

    /** type: USER_FAVOR_RECORD, USER_VIEW_RECORD or USER_BUY_RECORD, of videos of mediaType. */
    fun getVideoList(pageNo: Int, mediaType: Int, type: String) {
        launch {
            val repository = getVideoRepository()
            // Any type other than the first two strings, a misspelling included, falls to the
            // purchase list; for example "USER_VIEW" loads getPayVideo.
            videoPage.value = when (type) {
                "USER_FAVOR_RECORD" -> repository.postVideoLike(pageNo, mediaType)
                "USER_VIEW_RECORD" -> repository.getHistoryVideo(pageNo, mediaType)
                else -> repository.getPayVideo(pageNo, mediaType)
            }
            updateUiState(showLoading = false)
        }
    }

    fun getMyHistory(pageNo: Int) {
        launch {
            val repository = getVideoRepository()
            // This and the two loaders after it use media type 2; getMyHistory(3) is the same as
            // getVideoList(3, 2, "USER_VIEW_RECORD").
            videoPage.value = repository.getHistoryVideo(pageNo, 2)
            updateUiState(showLoading = false)
        }
    }

    fun getMyLike(pageNo: Int) {
        launch {
            val repository = getVideoRepository()
            videoPage.value = repository.postVideoLike(pageNo, 2)
            updateUiState(showLoading = false)
        }
    }

    fun getMyPay(pageNo: Int) {
        launch {
            val repository = getVideoRepository()
            videoPage.value = repository.getPayVideo(pageNo, 2)
            updateUiState(showLoading = false)
        }
    }

    fun specialArea(id: String?) {
        launch {
            val repository = getMineRepository()
            // The same repository call as getCarefullyLabel with 3 and the caller's id, published
            // to specialAreaList.
            val result = repository.mediaListAllByParentId(3, id)
            specialAreaList.value = result
            updateUiState(showLoading = false)
        }
    }
}

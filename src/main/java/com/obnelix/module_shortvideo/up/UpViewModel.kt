/*
 * Backs an up-owner screen with LiveData fields. Each public method starts a coroutine through
 * BaseViewModel's launch, awaits one repository call and posts the result into one field for the
 * view to observe. Most list loaders then call updateUiState(false). getVideoList, getVideo and
 * search all write videoPage, and loadBannerListById and getBannerListInsert both write
 * bannerList, so for each shared field the request that finishes last decides what observers see.
 */
package com.obnelix.module_shortvideo.up

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_http.PageData

class UpViewModel : BaseViewModel() {
    val upInfoPage: MutableLiveData<PageData<UpInfoResponse>> = MutableLiveData()
    val videoPage: MutableLiveData<PageData<ShortVideoItem>> = MutableLiveData()
    val upInfoList: MutableLiveData<List<UpInfoResponse>> = MutableLiveData()
    val focusResult: MutableLiveData<String> = MutableLiveData()
    val upInfo: MutableLiveData<UpInfoResponse> = MutableLiveData()

    val topBanners: MutableLiveData<List<BannerBean>> = MutableLiveData()

    fun getVideoList(
        pageNo: Int,
        categoryId: String?,
        type: Int = MediaType.UP_VIDEO.code,
        chargeType: Int?,
        orderType: String? = null,
        searchType: String? = null
    ) {
        // Page size comes from the SPUtils key "inADNub" and falls back to 10 when that key is
        // unset. categoryId and chargeType are accepted but never passed on.
        val maxResults = SPUtils.getInstance().getInt("inADNub", 10)
        launch {
            // searchType goes into the sixth argument of getDynamicList, so getVideo's recordType
            // arrives there. The first and fifth arguments are always null.
            videoPage.value = getSquareRepository().getDynamicList(
                null, type, pageNo, maxResults, null, searchType, orderType
            )
            // This runs only after videoPage has been assigned.
            updateUiState(false)
        }

    }

    val bannerList: MutableLiveData<List<BannerBean>> = MutableLiveData()

    /** The pages of an up's own search (getUpSearchResult). */
    val searchResult = MutableLiveData<PageData<ShortVideoItem>>()

    /** A list page of one media type; recordType picks a record list, e.g. USER_VIEW_RECORD. */
    fun getVideo(pageNo: Int, mediaInfoType: Int, orderType: String? = null, recordType: String? = null) =
        getVideoList(pageNo, null, mediaInfoType, null, orderType, recordType)

    fun loadBannerListById(id: String) {
        launch {
            // The id "shortVideo" posts an empty list without calling the repository, so observers
            // of bannerList still receive a value.
            if (id == "shortVideo") {
                bannerList.value = mutableListOf()
            } else {
                bannerList.value = getVideoRepository().getBanner(id)
            }
        }
    }


    fun focusUps(upInfoId: String) {
        launch {
            // The repository's reply string is posted unchanged.
            focusResult.value = getCommentRepository().focusUpOrCancel(upInfoId)
            updateUiState(false)
        }
    }


    fun getFocusUps(pageNo: Int, pageSize: Int) {
        launch {
            upInfoPage.value = getCommentRepository().getFocusUps(pageSize = pageSize, pageNo = pageNo)
            updateUiState(false)
        }
    }



    fun getUpInfo(id: String) {
        launch {
            // Unlike the list loaders, this one and getUpInfoList do not call updateUiState
            // afterwards.
            upInfo.value = getCommentRepository().getUpInfo(id)
        }
    }



    fun getUpInfoList() {
        launch {
            upInfoList.value = getCommentRepository().getUpInfoList()
        }
    }



    /**
     * 获取搜索结果
     * @param pageSize 显示的条数
     * @param pageNo 当前页码
     */
    fun getUpSearchResult(
        mediaType: Int,
        id: String,
        pageSize: Int,
        orderType: String,
        pageNo: Int,

    ) {
        launch {
            searchResult.value = getCommentRepository().getUpSearch(mediaType, id, pageSize, orderType, pageNo)
            updateUiState(false)
        }
    }



    fun search(
        pageNo: Int,
        searchKey: String,
        type:Int,
    ) {
        launch {
            // This writes the same videoPage field as getVideoList.
            videoPage.value =  getVideoRepository().search(pageNo, searchKey, type)
            updateUiState(false)
        }
    }



    fun getBannerTop() {
        launch {
            // The fixed id "recommend_page" feeds topBanners, which is kept apart from bannerList.
            topBanners.value = getVideoRepository().getBanner("recommend_page")
        }
    }

    fun getBannerListInsert() {
        launch {
            bannerList.value = getVideoRepository().getBanner("movie_list")
        }
    }
}

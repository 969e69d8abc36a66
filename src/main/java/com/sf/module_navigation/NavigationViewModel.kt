/*
 * Fetches short-video pages, banners, label lists and one video detail through repositories, and
 * publishes each result into its own LiveData for observers. Each method starts a coroutine with
 * the base class's launch, awaits one repository call and assigns the result. Most then clear the
 * loading flag, but only getDetail sets it first.
 */
package com.sf.module_navigation

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_http.PageData
import kotlinx.coroutines.AppConfig

class NavigationViewModel :BaseViewModel(){
    val specialAreas = MutableLiveData<List<MediaLabelResponse>>()
    val squareData = MutableLiveData<PageData<ShortVideoItem>>()
    val recommendData = MutableLiveData<PageData<ShortVideoItem>>()
    val topBanners = MutableLiveData<List<BannerBean>>()


    val detail = MutableLiveData<ShortVideoItem>()

    /**
     * Fills squareData and sends chargeType and searchType to the repository as null. For example,
     * getData(1) asks for type 6 and 50 items, with no category or order.
     */
    fun getData(pageNo:Int,categoryId: String? = null,type: Int = 6, pageSize:Int=50,orderType: String?=null){
        launch {
            squareData.value = getSquareRepository().getDynamicList(categoryId, type, pageNo, pageSize,null,null, orderType)
            updateUiState(showLoading = false)
        }
    }
    fun getDetail(id: String){
        updateUiState(showLoading = true)
        launch {
            detail.value=getVideoRepository().getVideoDetail(id,6)
            updateUiState(showLoading = false)
        }
    }
    /**
     * Unlike the other fetches, this leaves the loading state untouched.
     */
    fun getBannerTop(){
        launch {
            topBanners.value = getVideoRepository().getBanner("appad")
        }
    }
    /**
     * Makes the same repository call as getData, but the caller supplies every filter and the
     * result goes to recommendData.
     */
    fun getRecommend(categoryId: String? = null,type: Int,pageNo: Int, pageSize:Int,chargeType:Int?,searchType:String?,orderType: String?){
        launch {
            recommendData.value = getSquareRepository().getDynamicList(categoryId,type,pageNo,pageSize,chargeType, searchType,orderType)
            updateUiState(showLoading = false)
        }
    }

    /**
     * Results land in squareData, not recommendData. This calls getData with type fixed at 6 and
     * sortTab passed as orderType.
     */
    fun loadRecommend(page: Int, categoryId: String, pageSize: Int, sortTab: String) =
        getData(page, categoryId, 6, pageSize, sortTab)

    fun specialArea(movie:Int=2){
        launch {
            specialAreas.value =  getMineRepository().mediaListAllByParentId(movie,AppConfig.productCategoryId)
            updateUiState(showLoading = false)
        }
    }
}

/*
 * Loads short-video lists, labels, banners, comments, video detail and free-times counts from
 * repositories, each inside a launch block, and posts every result into its own MutableLiveData
 * for observers. The five list loaders all write the shared videoList, so whichever response
 * arrives last is what observers see. Most loaders call updateUiState(false) after assigning;
 * getDetail and both appointment starters also call updateUiState(true) first. getFreeTimes sets
 * freeTimes and only then starts getDetail, so the two results always arrive in that order.
 */
package app.rive.runtime.module_pa

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.entity.FreeTimesResponse
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.PaLabelResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_http.PageData
import kotlinx.coroutines.AppConfig

class PaViewModel : BaseViewModel() {
    /**
     * Written by both startAppointment and startAppointmentLL, so an observer cannot tell which
     * call produced a given value.
     */
    val appointmentStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shared target of appointment, both followList overloads, getVideoList and postDynamicList.
     */
    val videoList: MutableLiveData<PageData<ShortVideoItem>> =
        MutableLiveData()
    val banners: MutableLiveData<List<BannerBean>> = MutableLiveData()
    val paLabels: MutableLiveData<List<PaLabelResponse>> = MutableLiveData()
    val mediaLabels: MutableLiveData<List<MediaLabelResponse>> = MutableLiveData()
    val videoDetail: MutableLiveData<ShortVideoItem> = MutableLiveData()
    val comments: MutableLiveData<PageData<CommentResponse>> = MutableLiveData()
    val freeTimes: MutableLiveData<FreeTimesResponse> = MutableLiveData()

    //预约
    fun appointment(pageNo: Int) {
        launch {
            // Page size is fixed at 10 here, so only pageNo varies.
            videoList.value = getSquareRepository().appointment(
                current = pageNo,
                size = 10
            )
            updateUiState(false)
        }
    }

    //关注
    fun followList(
        categoryId: String,
        type: Int,
        pageNo: Int,
        maxResults: Int,
        chargeType: Int?,
        orderType: String
    ) {
        launch {
            // Calls the repository directly instead of going through postDynamicList, so userId,
            // publishStatus and searchItem are not passed from here.
            videoList.value = getSquareRepository().getDynamicList(
                categoryId = categoryId,
                mediaType = type,
                pageNo = pageNo,
                pageSize = maxResults,
                payType = chargeType,
                searchType = "USER_FAVOR_RECORD",
                orderType = orderType
            )
            updateUiState(false)
        }
    }

    /**
     * Delegates with categoryId left null, orderType null by default and publishStatus 1, reusing
     * the same search type as the other overload.
     */
    fun followList(pageNum: Int, pageSize: Int, actorTypeId: Int) = postDynamicList(
        mediaType = actorTypeId, pageNo = pageNum, pageSize = pageSize, payType = null,
        searchType = "USER_FAVOR_RECORD", userId = null
    )

    /**
     * Positional call: sort becomes orderType and map becomes searchItem. For example,
     * getVideoList("c", 2, 3, "new", null) asks for page 3 of 10 items with no pay type, search
     * type or user id.
     */
    fun getVideoList(categoryId: String, mediaType: Int?, pageNum: Int, sort: String, map: List<String>?) =
        postDynamicList(categoryId, mediaType, pageNum, 10, null, null, sort, null, 1, map)

    //获取大类
    fun nudeListAllType() {
        launch {
            paLabels.value = getMineRepository().nudeListAllType()
        }
    }

    //获取小标签
    fun specialArea() {
        launch {
            // Both the parent id and the name are fixed, so this always loads the same label set.
            mediaLabels.value = getMineRepository().mediaListAllByParentId(
                parentId = 2,
                name = AppConfig.nudeChatCategoryId
            )
            updateUiState(false)
        }
    }

    // 获取动态列表参数
    fun postDynamicList(
        categoryId: String? = null,
        mediaType: Int? = null,
        pageNo: Int = 1,
        pageSize: Int = 10,
        payType: Int?,
        searchType: String?,
        orderType: String? = null,
        userId: String?,
        publishStatus: Int = 1,
        searchItem: List<String>? = null
    ) {
        // payType, searchType and userId have no defaults, so every caller must pass them, even as
        // null.
        launch {
            videoList.value = getSquareRepository().getDynamicList(
                categoryId = categoryId,
                mediaType = mediaType,
                pageNo = pageNo,
                pageSize = pageSize,
                payType = payType,
                searchType = searchType,
                orderType = orderType,
                userId = userId,
                publishStatus = publishStatus,
                searchItem = searchItem
            )
            updateUiState(false)
        }
    }


    //预约信息详情
    fun getDetail(id: String, mediaType: Int) {
        // Because updateUiState(false) comes after the assignment, it is skipped if getVideoDetail
        // throws.
        updateUiState(true)
        launch {
            videoDetail.value = getVideoRepository().getVideoDetail(id, mediaType)
            updateUiState(false)
        }
    }

    /**
     * Resolved by argument count: the two-argument loadDetail fetches the detail, the
     * three-argument one goes through getFreeTimes first.
     */
    fun loadDetail(id: String, mediaType: Int) = getDetail(id, mediaType)

    fun loadMediaState(type: String?, id: String, mediaType: Int) = getFreeTimes(type, id, mediaType)

    fun loadDetail(type: String?, id: String, mediaType: Int) = getFreeTimes(type, id, mediaType)

    /**
     * Fills videoDetail, not videoList.
     */
    fun loadVideoList(id: String, mediaType: Int) = getDetail(id, mediaType)

    //获取banner
    fun getBanner(id: String?) {
        launch {
            banners.value = getVideoRepository().getBanner(id)
        }
    }

    //获取评论
    fun getComment(pageNo: Int, id: String, type: Int) {
        launch {
            comments.value =
                getCommentRepository().getComment(pageNo, id, type)
            updateUiState(false)
        }
    }

    /**
     * 发起预约
     * @param actorId 演员id
     * @param agentId 经纪人id
     * @param userContact 用户联系方式
     * @param buyWay 预约方式
     */
    fun startAppointment(
        context: Context,
        actorId: String,
        agentId: String,
        userContact: String,
        buyWay: Int = 0
    ) {
        updateUiState(true)
        launch {
            // The repository result becomes the posted status; context is only handed through.
            appointmentStatus.value = getSquareRepository().startAppointment(
                context,
                actorId,
                agentId,
                userContact,
                buyWay
            )
            updateUiState(false)
        }
    }

    /**
     * 发起预约
     * @param context 上下文
     * @param actorId 演员id
     * @param typeCode 类型标识
     * @param userContact 用户联系方式
     * @param buyWay 预约方式 (默认0)
     */
    fun startAppointmentLL(
        context: Context,
        actorId: String,
        typeCode: String,
        userContact: String,
        buyWay: Int = 0
    ) {
        updateUiState(true)
        launch {
            appointmentStatus.value = getSquareRepository().startAppointmentLL(
                context,
                actorId,
                typeCode,
                userContact,
                buyWay
            )
            updateUiState(false)
        }
    }

    /**
     * 检查免费次数
     */
    fun getFreeTimes(type: String?, id: String, mediaType: Int) {
        launch {
            freeTimes.value = getMineRepository().getFreeTimes(type)
            // Runs only after freeTimes is set, and getDetail starts its own launch, so the detail
            // request begins once this coroutine reaches here; if getFreeTimes throws, no detail
            // is requested.
            getDetail(id, mediaType)
        }
    }
}

/*
 * Wraps remote calls for the square feed, appointments, publishing, comics and activities as
 * suspend functions. Each method builds a request object from its arguments, hands it to an API
 * reached through ApiHolder, and returns what unwrap or unwrapResult yields. Only
 * startAppointmentLL and startAppointment catch APIException: they turn it into false and show
 * either a short toast or, for code 5100, a CoinPayDialog. The class has no fields, so calls do
 * not depend on one another, except that getDynamicComment makes two requests in sequence and
 * fills the first result from the second.
 */
package com.obnelix.lib_common.repository

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.entity.ActiveLikeResponse
import com.obnelix.lib_common.entity.ActiveResponse
import com.obnelix.lib_common.entity.ActiveShowRequest
import com.obnelix.lib_common.entity.AppointmentRequest
import com.obnelix.lib_common.entity.ChapterResponse
import com.obnelix.lib_common.entity.ComicDetailResponse
import com.obnelix.lib_common.entity.ComicListMediaBySearchTypeRequest
import com.obnelix.lib_common.entity.ComicRequest
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.entity.ComicSearchTypeRequest
import com.obnelix.lib_common.entity.ContentVideoRequest
import com.obnelix.lib_common.entity.DynamicCommentRequest
import com.obnelix.lib_common.entity.DynamicCommentResponse
import com.obnelix.lib_common.entity.FreeTimesRequest
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.entity.MediaBodyRequest
import com.obnelix.lib_common.entity.PageAndSortTypeComicRequest
import com.obnelix.lib_common.entity.PageChapterByChapterIdRequest
import com.obnelix.lib_common.entity.PageChapterByComicRequest
import com.obnelix.lib_common.entity.PageComicByIdRequest
import com.obnelix.lib_common.entity.PageListRequest
import com.obnelix.lib_common.entity.PostDataRequest
import com.obnelix.lib_common.entity.PublishVideoRequest
import com.obnelix.lib_common.entity.PutVideoLikeRequest
import com.obnelix.lib_common.entity.SearchResponse
import com.obnelix.lib_common.entity.ShortCommentResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.StartAppointmentLLRequest
import com.obnelix.lib_common.entity.StartAppointmentRequest
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.lxj.xpopup.core.PopupInfo
import app.ai.teldevo.unwrap
import app.ai.teldevo.unwrapResult
import api.upload.ApiHolder
import com.obnelix.lib_common.entity.MediaListRequest

/**
 * Has no state and no constructor arguments, so an instance can be created wherever it is needed
 * and its methods called in any order.
 */
class SquareRepository {


    /**
     * Returns true when unwrap succeeds and false when it throws an APIException; the user sees
     * feedback in the false case, so callers only need the Boolean.
     */
    suspend fun startAppointmentLL(
        context: Context,
        models: String,
        chatData: String,
        type: String,
        freeTimes: Int
    ): Boolean {
        // This call sits outside the try, so an exception thrown by the call itself reaches the
        // caller; only the APIException raised by unwrap is turned into false.
        val result = ApiHolder.appointmentApi.startAppointmentLL(
            StartAppointmentLLRequest(
                models, chatData, type, freeTimes
            )
        )
        return try {
            result.unwrap()
            true
        } catch (e: APIException) {
            // Code 5100 opens the coin pay dialog instead of a toast
            if (e.code == 5100) {
                // The dialog is built inside runDelayed, so this method has already returned false
                // by the time the dialog appears, and the captured context must still be usable
                // then.
                runDelayed {
                    val dialog = CoinPayDialog(context)
                    Utils.getApp()
                    // popupInfo is assigned before setup() and show(), and that order is kept in
                    // both appointment methods.
                    val config = PopupInfo()
                    dialog.popupInfo = config
                    dialog.setup()
                    dialog.show()
                }
            } else {
                // Any other code shows the server message in a short toast.
                ToastUtils.showShort(e.msg)
            }
            // Both error branches end here, so a caller cannot tell the pay dialog case from the
            // toast case.
            false
        }
    }

    /**
     * Builds the same request as postPublishVideo but passes pay through unchanged and returns the
     * unwrapResult value as Any?.
     */
    suspend fun postPublishVideo2(
        pictures: String,
        picturesList: ArrayList<String>,
        labelsList: ArrayList<String>,
        pay: Int,
        price: Long,
        textContent: String,
        isLL: Int
    ): Any? {
        // The first picture becomes the cover image; an empty picturesList gives an empty string
        // instead of an index error.
        val image = if (picturesList.size > 0) picturesList[0] else ""
        // Video and music are always sent as the JSON of an empty list.
        val video = GsonUtils.toJson(arrayListOf<String>())
        val music = GsonUtils.toJson(arrayListOf<String>())
        // picturesList and labelsList go out as JSON arrays in the shortMan and shortWoman fields.
        val shortMan = GsonUtils.toJson(picturesList)
        val shortWoman = GsonUtils.toJson(labelsList)
        return ApiHolder.appointmentApi.publishVideo(
            PublishVideoRequest(isLL, price, image, pictures, video, music, shortMan, shortWoman, pay, textContent)
        ).unwrapResult()
    }

   /**
    * Same fields as postPublishVideo2, except that pay is mapped to a type value first and the
    * result is discarded, so success is signalled only by not throwing.
    */
   suspend fun postPublishVideo(
        pictures: String,
        picturesList: ArrayList<String>,
        labelsList: ArrayList<String>,
        pay: Int,
        price: Long,
        textContent: String,
        isLL: Int
    ) {
        val image = if (picturesList.size > 0) picturesList[0] else ""
        val video = GsonUtils.toJson(arrayListOf<String>())
        val music = GsonUtils.toJson(arrayListOf<String>())
        val shortMan = GsonUtils.toJson(picturesList)
        val shortWoman = GsonUtils.toJson(labelsList)
        // Pay values 0 and 2 both become 2, and every other value becomes 1; for example pay 1
        // gives 1 and pay 3 gives 1.
        val typeValue = if (pay != 0 && pay != 2) 1 else 2
        val request = PublishVideoRequest(
            isLL, price, image, pictures, video, music, shortMan, shortWoman,
            typeValue, textContent
        )
        ApiHolder.appointmentApi.publishVideo(request).unwrap()
    }

    /**
     * Unlike startAppointmentLL, the API call is inside the try, so an APIException from the call
     * or from unwrap is turned into false.
     */
    suspend fun startAppointment(
        context: Context,
        models: String,
        chatData: String,
        type: String,
        freeTimes: Int
    ): Boolean {
        return try {
            ApiHolder.appointmentApi.startAppointment(
                StartAppointmentRequest(
                    models, chatData, type, freeTimes
                )
            ).unwrap()
            true
        } catch (e: APIException) {
            // Code 5100 opens the coin pay dialog instead of a toast
            if (e.code == 5100) {
                runDelayed {
                    val dialog = CoinPayDialog(context)
                    Utils.getApp()
                    dialog.popupInfo = PopupInfo()
                    dialog.setup()
                    dialog.show()
                }
                // Returns from the whole method, so the toast below is skipped for code 5100.
                return false
            }
            ToastUtils.showShort(e.msg)
            false
        }
    }




    /**
     * The favor type is fixed at 3; the method either returns true or lets the exception from
     * unwrap reach the caller, so it never returns false.
     */
    suspend fun putDynamicLike(
        vid: String,
    ): Boolean {
        ApiHolder.apiService.addFavor(PutVideoLikeRequest(vid, favorType = 3)).unwrap()
        return true
    }

    /**
     * likeType fills the second positional argument of PutVideoLikeRequest, the slot
     * putDynamicLike sets by name as favorType.
     */
    suspend fun putLike(
        vid: String,
        likeType: Int
    ): Boolean {
        ApiHolder.apiService.addFavor(PutVideoLikeRequest(vid, likeType)).unwrap()
        return true

    }

    suspend fun getActiveForId(id: Int): ActiveResponse {
        return ApiHolder.appointmentApi.getActiveForId(id).unwrap()
    }

    /**
     * Sends the same four values as comicSearch but through a different request type and endpoint,
     * and yields pages of comics rather than search results.
     */
    suspend fun comicListMediaBySearchType(
        currentPage: Int,
        pageSize: Int,
        searchType: Int,
        keyword: String,
    ): PageData<ComicResponse.Comic> {
        return ApiHolder.apiService.listComicMediaBySearchType(
            ComicListMediaBySearchTypeRequest(
                currentPage, pageSize, searchType, keyword
            )
        ).unwrap()

    }

    suspend fun comicSearch(
        currentPage: Int,
        pageSize: Int,
        searchType: Int,
        keyword: String,
    ): PageData<SearchResponse> {
        return ApiHolder.apiService.searchComic(
            ComicSearchTypeRequest(
                currentPage, pageSize, searchType, keyword
            )
        ).unwrap()

    }

    suspend fun appointment(
        current: Int,
        size: Int,
    ): PageData<ShortVideoItem> {
        // Only paging varies; the first request argument is fixed at 4 and the last at
        // USER_APPOINTMENT.
        return ApiHolder.appointmentApi.appointment(
            AppointmentRequest(4, current, size, "USER_APPOINTMENT")
        ).unwrap()
    }


    suspend fun activeLike(
        activeId: Int,
        userId: Int,
    ): ActiveLikeResponse {
        return ApiHolder.appointmentApi.activeLike(activeId, userId).unwrap()
    }

    /**
     * Parameter names do not match the request fields: currentPage becomes activityId, pageSize
     * becomes fileType, frequencyList becomes pics, placeCurrent becomes text and ageInterval
     * becomes video, so callers must pass values by the request field they fill.
     */
    suspend fun postShowOrder(
        currentPage: Int,
        pageSize: Int,
        frequencyList: List<String>,
        placeCurrent: String,
        ageInterval: ContentVideoRequest,
    ) {
        ApiHolder.appointmentApi.activeShowOrder(
            ActiveShowRequest(
                activityId = currentPage,
                fileType = pageSize,
                pics = frequencyList,
                text = placeCurrent,
                video = ageInterval
            )
        ).unwrap()
    }


    suspend fun comicListAllBySecondCategoryId(
        currentPage: Int,
        pageSize: Int,
        category: Int,
        secondCategory: String,
        update: String,
        latest: String,
        free: Int?,
    ): List<ComicResponse> {
        // free stays nullable and is passed as is, next to the update and latest strings.
        return ApiHolder.apiService.listComicsBySecondCategory(
            ComicRequest(
                currentPage, pageSize, category, secondCategory, update, latest, free
            )
        ).unwrap()
    }

    suspend fun chapterDetailById(
        id: String,
    ): ComicDetailResponse {
        return ApiHolder.apiService.getChapterById(PageChapterByChapterIdRequest(id)).unwrap()
    }

    suspend fun comicById(
        id: String,
    ): ComicResponse.Comic {
        return ApiHolder.apiService.getComicById(PageComicByIdRequest(id)).unwrap()
    }


    suspend fun postDynamicList(
        userId: String? = null,
        labelId: Int? = null,
        pageIdx: Int = 1,
        pageSize: Int = 10,
        refreshCount: Int? = null,
        positionName: String? = null,
        version: String? = null,
        targetUserId: String? = null,
        orderByCreateTime: Int = 1,
        filterLabels: List<String>? = null
    ): PageData<ShortVideoItem> {
        // A missing targetUserId falls back to the current user's id; when getUserInfo() returns
        // null the safe call yields null and toString() turns it into the text null, which is then
        // sent.
        val targetUserId = targetUserId ?: getUserInfo()?.userId.toString()
        return ApiHolder.appointmentApi.postDynamicList(
            PostDataRequest(
                userId = userId,
                labelId = labelId,
                pageIdx = pageIdx,
                pageSize = pageSize,
                refreshCount = refreshCount,
                positionName = positionName,
                version = version,
                targetUserId = targetUserId,
                orderByCreateTime = orderByCreateTime,
                filterLabels = filterLabels
            )
        ).unwrap()
    }


    suspend fun listMediaByPageAndSortType(
        page: Int,
        pageSize: Int,
        maxComicCount: Int,
        orderByField: String,
        secondCategoryId: Int?,
        type: String?,
        status: Int?
    ): PageData<ComicResponse.Comic> {
        // All seven arguments are passed positionally, so their order must match the
        // PageAndSortTypeComicRequest constructor; the three nullable filters go through as null
        // when unset.
        return ApiHolder.apiService.listComicMediaByPageAndSortType(
            PageAndSortTypeComicRequest(
                page,
                pageSize,
                maxComicCount,
                orderByField,
                secondCategoryId,
                type,
                status
            )
        ).unwrap()
    }

    suspend fun pageChapterByComicId(
        page: Int,
        pageSize: Int,
        comicId: String,
    ): PageData<ChapterResponse> {
        return ApiHolder.apiService.getChapterPageByComicId(
            PageChapterByComicRequest(
                page,
                pageSize,
                comicId
            )
        ).unwrap()
    }


    suspend fun getDynamicForId(
        id: String,
    ): ShortVideoItem {
        // The id is wrapped with a fixed second value of 3.
        return ApiHolder.appointmentApi.getDynamicForId(MediaBodyRequest(id, 3)).unwrap()
    }

    suspend fun getActiveList(): List<ActiveResponse> {
        return ApiHolder.appointmentApi.getActiveList().unwrap()
    }

    /**
     * A null id is passed through to the API unchanged.
     */
    suspend fun getDynamicCommentNum(id: String?): DynamicCommentResponse {
        return ApiHolder.apiService.getDynamicCommentNum(id).unwrap()
    }

    suspend fun joinActive(
        id: Int
    ) {
        ApiHolder.appointmentApi.joinActive(id).unwrap()
    }

    suspend fun getDynamicUser(): List<IUserInfo> {
        return ApiHolder.appointmentApi.getDynamicUser().unwrap()
    }

    suspend fun getSquareLabels(): ArrayList<LabelResponse> {
        return ApiHolder.appointmentApi.getSquareLabels().unwrap()
    }

    suspend fun getDynamicComment(page: Int, id: String?): ShortCommentResponse {
        // The page number is sent as text and the page size is fixed at "10".
        val response: ShortCommentResponse = ApiHolder.appointmentApi.getDynamicComment(
            PageListRequest(page.toString(), "10", DynamicCommentRequest(id))
        ).unwrap()
        // A second request for the comment count runs after the page arrives and overwrites
        // totalElements; if that request throws, the already loaded page is lost, and a count of
        // 25 gives "25".
        return response.apply {
            totalElements = "${getDynamicCommentNum(id).commentNum}"
        }
    }

    suspend fun getFreeTimes(): Any {
        // The voucher request is always built with a null argument, and the untyped result is
        // returned as Any.
        return ApiHolder.apiService.getUserVoucher(FreeTimesRequest(null)).unwrap()
    }

    suspend fun getVideoCommentNum(): Any {
        // Always sends null; the caller receives the unwrapped result untyped.
        return ApiHolder.apiService.getVideoCommentNum(null).unwrap()
    }

    /**
     * 媒体列表：分类、类型、付费方式与排序筛选
     */
    suspend fun getDynamicList(
        categoryId: String? = null,
        mediaType: Int?,
        pageNo: Int,
        pageSize: Int = 10,
        payType: Int? = null,
        searchType: String? = null,
        orderType: String? = null,
        userId: String? = null,
        publishStatus: Int = 1,
        searchItem: List<String>? = null
    ): PageData<ShortVideoItem> {
        // Arguments map positionally onto MediaListRequest; mediaType has no default and must
        // always be given, though it may be null, while publishStatus defaults to 1 and pageSize
        // to 10.
        return ApiHolder.appointmentApi.getMediaList(
            MediaListRequest(
                categoryId, mediaType, pageNo, pageSize, payType,
                searchType, orderType, userId, publishStatus, searchItem
            )
        ).unwrap()
    }
}

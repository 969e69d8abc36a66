/*
 * Declares the Retrofit endpoints for posts, appointments, activities and support questions. Every
 * call is a suspend POST, and every result is a BaseResp around a nullable payload, so callers
 * must handle a missing payload. Paths are relative, so Retrofit resolves them against the base
 * URL of the instance that created the service. Most calls send a request body, while the activity
 * detail, like and join calls put their ids in the query string.
 */
package api

import com.obnelix.lib_common.entity.ActiveLikeResponse
import com.obnelix.lib_common.entity.ActiveResponse
import com.obnelix.lib_common.entity.ActiveShowRequest
import com.obnelix.lib_common.entity.AppointmentRequest
import com.obnelix.lib_common.entity.DynamicCommentRequest
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.entity.MediaBodyRequest
import com.obnelix.lib_common.entity.MediaListRequest
import com.obnelix.lib_common.entity.PageListRequest
import com.obnelix.lib_common.entity.PostDataRequest
import com.obnelix.lib_common.entity.PublishVideoRequest
import com.obnelix.lib_common.entity.QuestionRequest
import com.obnelix.lib_common.entity.ShortCommentResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.StartAppointmentLLRequest
import com.obnelix.lib_common.entity.StartAppointmentRequest
import com.obnelix.lib_http.BaseResp
import com.obnelix.lib_http.PageData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 广场：动态、约会、活动
 */
interface SquareApi {

    /**
     * Publishes a post, and the payload comes back untyped as Any?.
     */
    @POST("social/dynamic/publish")
    suspend fun publishVideo(@Body request: PublishVideoRequest): BaseResp<Any?>

    /**
     * Returns one PageData page of ShortVideoItem, as getMediaList and appointment also do.
     */
    @POST("social/dynamic/page")
    suspend fun postDynamicList(@Body request: PostDataRequest): BaseResp<PageData<ShortVideoItem>?>

    @POST("media/list")
    suspend fun getMediaList(@Body request: MediaListRequest): BaseResp<PageData<ShortVideoItem>?>

    @POST("social/dynamic/detail")
    suspend fun getDynamicForId(@Body request: MediaBodyRequest): BaseResp<ShortVideoItem?>

    @POST("social/dynamic/comment/page")
    suspend fun getDynamicComment(@Body request: PageListRequest<DynamicCommentRequest>): BaseResp<ShortCommentResponse?>

    /**
     * Takes no parameters, so Retrofit sends the POST with an empty body, as it does for
     * getSquareLabels and getActiveList.
     */
    @POST("social/dynamic/user")
    suspend fun getDynamicUser(): BaseResp<List<IUserInfo>?>

    @POST("social/label/list")
    suspend fun getSquareLabels(): BaseResp<ArrayList<LabelResponse>?>

    @POST("social/appointment/page")
    suspend fun appointment(@Body request: AppointmentRequest): BaseResp<PageData<ShortVideoItem>?>

    @POST("social/appointment/start")
    suspend fun startAppointment(@Body request: StartAppointmentRequest): BaseResp<Any?>

    @POST("social/appointment/startLL")
    suspend fun startAppointmentLL(@Body request: StartAppointmentLLRequest): BaseResp<Any?>

    @POST("social/active/list")
    suspend fun getActiveList(): BaseResp<List<ActiveResponse>?>

    @POST("social/active/detail")
    suspend fun getActiveForId(@Query("id") id: Int): BaseResp<ActiveResponse?>

    /**
     * Both ids go in the query string. For example, activeId 3 and userId 7 give
     * social/active/like?activeId=3&userId=7.
     */
    @POST("social/active/like")
    suspend fun activeLike(@Query("activeId") activeId: Int, @Query("userId") userId: Int): BaseResp<ActiveLikeResponse?>

    @POST("social/active/join")
    suspend fun joinActive(@Query("id") id: Int): BaseResp<Any?>

    @POST("social/active/showOrder")
    suspend fun activeShowOrder(@Body request: ActiveShowRequest): BaseResp<Any?>

    /**
     * This is the only path here outside social/, and it carries a v1 suffix.
     */
    @POST("data/work/order/submit/v1")
    suspend fun submitQuestion(@Body request: QuestionRequest): BaseResp<Any?>
}

/*
 * Declares Retrofit endpoints for video detail, purchase, play reporting, video lists, labels,
 * banners, product clicks, countries and dictionary data. All are suspend POSTs that return
 * BaseResp with a nullable payload. @JvmSuppressWildcards keeps Kotlin from putting wildcard types
 * such as ? extends into the Java signatures of generic parameters and results. Retrofit reads
 * those signatures by reflection to choose converters.
 */
package api

import com.obnelix.lib_common.entity.AllScreenResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.BannerRequest
import com.obnelix.lib_common.entity.DataDictionaryResponse
import com.obnelix.lib_common.entity.DatasDictionaryRequest
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.entity.PageListRequest
import com.obnelix.lib_common.entity.PopularLabelResponse
import com.obnelix.lib_common.entity.RandomRequest
import com.obnelix.lib_common.entity.RecommendListResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.ShortVideoRequest
import com.obnelix.lib_common.entity.SquareHotTagRequest
import com.obnelix.lib_common.entity.TopicRequest
import com.obnelix.lib_common.entity.UpdateUserLabelRequet
import com.obnelix.lib_common.entity.VideoHistoryRequest
import com.obnelix.lib_common.entity.VideoRequest
import com.obnelix.lib_common.repository.MineRepository
import com.obnelix.lib_http.BaseResp
import com.obnelix.lib_http.PageData
import com.obnelix.lib_utils.event.CountryBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 视频：列表、详情、购买、标签、广告
 */
@JvmSuppressWildcards
interface VideoApi {

    /**
     * Detail, purchase and play count all send the same VideoRequest body, and only the path
     * differs.
     */
    @POST("media/video/detail")
    suspend fun getVideoDetail(@Body request: VideoRequest): BaseResp<ShortVideoItem?>

    @POST("media/video/buy")
    suspend fun buyVideo(@Body request: VideoRequest): BaseResp<Any?>

    @POST("media/video/play")
    suspend fun putSumVideoPlay(@Body request: VideoRequest): BaseResp<Any?>

    /**
     * Both values go in the query string, and Retrofit leaves a null mediaId out of the URL. For
     * example, mediaId "a1" with progress 12000 gives
     * media/video/progress?mediaId=a1&progress=12000.
     */
    @POST("media/video/progress")
    suspend fun playVideo(@Query("mediaId") mediaId: String?, @Query("progress") progress: Long): BaseResp<Any?>

    @POST("media/video/history")
    suspend fun getVideoHistoryPage(@Body request: PageListRequest<VideoHistoryRequest>): BaseResp<PageData<ShortVideoItem>?>

    @POST("media/video/search")
    suspend fun search(@Body request: ShortVideoRequest): BaseResp<PageData<ShortVideoItem>?>

    /**
     * PageListRequest<Any> is sent as is, and the wildcard suppression keeps its Java type as
     * PageListRequest<Object>.
     */
    @POST("media/video/hot")
    suspend fun getHotVideo(@Body request: PageListRequest<Any>): BaseResp<PageData<ShortVideoItem>?>

    @POST("media/video/new")
    suspend fun getNewVideo(@Body request: PageListRequest<Any>): BaseResp<PageData<ShortVideoItem>?>

    @POST("media/video/random")
    suspend fun getRandomVideo(@Body request: RandomRequest): BaseResp<PageData<ShortVideoItem>?>

    /**
     * type goes in the query string, so type 2 gives media/video/specialArea?type=2.
     */
    @POST("media/video/specialArea")
    suspend fun specialArea(@Query("type") type: Int): BaseResp<PageData<ShortVideoItem>?>

    @POST("media/video/screen")
    suspend fun getScreenData(): BaseResp<List<AllScreenResponse>?>

    @POST("media/recommend/list")
    suspend fun getRecommendList(@Body request: TopicRequest): BaseResp<List<RecommendListResponse>?>

    /**
     * Sends an empty request object as the body, while getDynamicLabels sends no body at all.
     */
    @POST("media/label/video")
    suspend fun getVideoLabels(@Body request: MineRepository.EmptyRequest): BaseResp<List<LabelResponse>?>

    @POST("media/label/dynamic")
    suspend fun getDynamicLabels(): BaseResp<List<LabelResponse>?>

    @POST("media/label/squareHot")
    suspend fun getSquareHotLabels(@Body request: SquareHotTagRequest): BaseResp<List<LabelResponse>?>

    @POST("media/label/popular")
    suspend fun getPopularLabel(@Body request: PageListRequest<String>): BaseResp<PopularLabelResponse?>

    /**
     * This path sits under cluser/c/user, not media/.
     */
    @POST("cluser/c/user/label/update")
    suspend fun updateUserLabel(@Body request: UpdateUserLabelRequet): BaseResp<Any?>

    @POST("system/bannersetting/getBanner")
    suspend fun getBanner(@Body request: BannerRequest): BaseResp<List<BannerBean>?>

    /**
     * The id is a String query parameter, so "abc" gives system/product/click?id=abc.
     */
    @POST("system/product/click")
    suspend fun productClick(@Query("id") id: String): BaseResp<Any?>

    @POST("system/country/list")
    suspend fun postCountryList(): BaseResp<List<CountryBean>?>

    /**
     * A null type is left out of the query string.
     */
    @POST("system/dict/get")
    suspend fun getDataDictionary(@Query("type") type: String?): BaseResp<DataDictionaryResponse?>

    /**
     * Returns a plain map from string keys to string values.
     */
    @POST("system/dict/list")
    suspend fun getDatasDictionary(@Body request: DatasDictionaryRequest): BaseResp<Map<String, String>?>
}

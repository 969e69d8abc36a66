/*
 * Describes one entry of a content feed: a short video together with optional article, actor,
 * product, category, uploader, tag and banner data, all as nested data classes. Several nested
 * types store a raw image or video path and expose it through a getter that passes it to
 * resolveUrl, usually returning "" for an empty value. Properties declared in the class bodies,
 * such as those getters, imgThumbSize and the banner fields, fall outside data-class equals,
 * hashCode and copy. The outer class extends BaseObservable for data binding, and favoriteAction
 * sends the item itself into shortVideoFavoriteAction.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.resolveUrl

/**
 * The var counters and flags (commentCount, favorCount, hasFavor, hasFollow, viewCount, check) can
 * be changed on the existing instance, while the rest are fixed once built.
 */
data class ShortVideoItem(
    val bannerBean: BannerBean? = null,
    val categoryId: String = "",
    var commentCount: Int = 0,
    val fakeFavorCount: Int = 0,
    val fakeViewCount: Int = 0,
    var favorCount: Int = 0,
    val goldPayUnit: Int = 0,
    var hasFavor: Boolean = false,
    var hasFollow: Boolean = false,
    val mediaId: String = "",
    val mediaType: Int = 0,
    val merchantAcct: String = "",
    val payType: Int = 0,
    var preview: Boolean = false,
    val recommend: Int = 0,
    val rewardCount: Int = 0,
    val tagList: List<Tag>,
    val top: Int = 0,
    val userInfoPo: IUserInfo? = null,
    val userLevel: Int = 0,
    val video: Video? = null,
    var viewCount: Int = 0,
    val stat: Stat? = null,
    val article: Article? = null,
    val category: Category? = null,
    val actor: Actor? = null,
    val product: Product? = null,
    val upSimpleInfoPo: UpSimpleInfoPo? = null,
    var check: Boolean = false,
    val isSync: Int = 0
) : BaseObservable() {

    /** The cover's shape on list pages, e.g. "vertical"; kept out of equality. */
    var imgThumbSize: String = ""

    /**
     * tagList is the only primary parameter without a default, so this no-argument constructor
     * supplies an empty list and leaves every other field at its default.
     */
    constructor() : this(tagList = emptyList())

    /** A banner row of a list: typeType 3, FType 4 several banners or 8 one, FIsVert 1 in a grid. */
    var typeType = 0
    var FType = 0
    var FIsVert = 0
    /**
     * Declared in the body, so copy() gives the copy a new empty list and equality ignores its
     * contents.
     */
    val bannerList = ArrayList<BannerBean>()

    /**
     * Sends nothing unless checkLogin(true) returns true; otherwise it builds a request that
     * passes action, this item, position and id to shortVideoFavoriteAction and hands it to
     * launchRequest.
     */
    fun favoriteAction(position: Int, action: Int, id: String = "") {
        if (checkLogin(true)) {
            launchRequest({ shortVideoFavoriteAction(action, this@ShortVideoItem, position, id) })
        }
    }

    data class Product(
        val merchantAcct: String,
        val productId: String,
        val productAndroidUrl: String,
        val productJumpType: Int,
        val subscriptId: String,
        val productName: String,
        val productUrl: String,
        val productDetail: String,
        val subscript: Subscript?,
        val isShowClick: Int,
    ) {
        data class Subscript(
            val subscriptName: String,
        ) {

            var subscriptUrl: String? = ""
                get() {
                    if (field.toString().startsWith("http", true)) return field
                    return field.resolveUrl()
                }
        }

        /**
         * Uses the same "http" prefix test as subscriptUrl, but unlike the other cover getters an
         * empty value is not short-circuited and is passed to resolveUrl.
         */
        var productIcon: String = ""
            get() {
                if (field.startsWith("http", true)) return field
                return field.resolveUrl()
            }
    }

    data class UpSimpleInfoPo(
        val upInfoId: String,
        val upCode: String,
        var fans: Int,
        val upNickname: String,
        val upCredential: String,
        val shortVideos: Int = 0,
        val longVideos: Int = 0,
        val weight: Int,
        val recommend: Int,
        var focus: Boolean,
    ) {
        /**
         * An empty avatar returns "" and skips resolveUrl; every other value is resolved on each
         * read, so the stored field keeps the raw path.
         */
        var upAvatar: String = ""
            get() {
                if (TextUtils.isEmpty(field)) return ""
                return field.resolveUrl()
            }
    }

    data class Actor(
        val startPayPrice: Int,
        val endPayPrice: Int?,
        val actorAge: Int,
        val actorCity: String,
        val cup: String,//罩杯
        val actorContact: String,
        val actorHeight: Int,
        val actorId: String,
        val actorName: String,
        val actorPicUrl: String,
        val actorServiceDetail: String,
        val actorServiceTime: String,
        val type: Type,
        val agent: String,
        val agentId: String,
        val createAcct: String,
        val createTime: String,
        val expand: String,
        val finishOrderNum: Int,
        val merchantAcct: String,
        val publishStatus: String,
        val publishTime: String,
        var status: Int,
        val totalOrderNum: Int,
        val fakeOrderNum: Int,
        val unlockNum: Int,
        val updateAcct: String,
        val updateTime: String,
        val actorVideoUrl: String,
        val actorStyle: String,
        val weight: String
    ) {
        /**
         * Only wraps the list of Project entries; Project itself is declared at the outer level of
         * ShortVideoItem.
         */
        class Type(
            val project: List<Project>
        )

        //封面
        var actorCoverImg: String = ""
            get() {
                if (TextUtils.isEmpty(field)) return ""
                return field.resolveUrl()
            }
    }

    data class Project(
        val code: String,
        val goldPayUnit: Int,
        val merchantAcct: String,
        val name: String,
        val payType: Int,
        val purchaseTimes: Int,
        val status: Int,
        val type: Int,
        val userLevel: Int
    )

    data class Category(
        val categoryId: String, val categoryLevel: Int,
        val childCount: Int,
        val firstCategoryId: String,
        val firstCategoryName: String,
        val layout: Int,
        val mediaType: Int,
        val merchantAcct: String,
        val parentId: String,
        val position: Int,
        val secondCategoryId: String,
        val secondCategoryName: String,
        val status: Int,
        val thirdCategoryId: String,
        val thirdCategoryName: String,
        val weight: Int
    ) {
        var categoryCoverImg: String = ""
            get() {
                if (TextUtils.isEmpty(field)) return ""
                return field.resolveUrl()
            }
    }

    data class Article(
        val articleDescription: String, //文章描述
        val articleVideoType: Int,
        val articleTitle: String,
        val articleType: Int,
        val auditStatus: Int,
        val auditTime: String,
        val content: String,
        val createTime: String,
        val merchantAcct: String,
        val userAcct: String,
        val userId: String,
        val picUrl: String,
        val videoUrl: String,
        val videoType: Int,
        val articleVideoDuration: Int,
        val weight: Int
    ) {
        var articleCoverImg: String = ""
            get() {
                if (TextUtils.isEmpty(field)) return ""
                return field.resolveUrl()
            }

        /**
         * A value is never returned empty: an empty field gives a fixed placeholder string
         * instead.
         */
        var positionName: String = ""
            get() {
                if (TextUtils.isEmpty(field)) return "火星"
                return field
            }
    }

    /**
     * Holds its own copies of the counters, separate from the outer item's commentCount,
     * favorCount and viewCount, which the item can change on its own.
     */
    data class Stat(
        val commentCount: Int,
        val fakeFavorCount: Int,
        val fakeViewCount: Int,
        val favorCount: Int,
        val mediaId: String,
        val mediaStatId: String,
        val merchantAcct: String,
        val rewardCount: Int,
        val viewCount: Int
    )

    data class Tag(
        val createAcct: String,
        val createTime: String,
        val hot: Int,
        val mediaType: Int,
        val merchantAcct: String,
        val status: Int,
        val tagId: String,
        val tagName: String,
        val updateAcct: String,
        val updateTime: String,
        val weight: Int
    ) {
        var tagCoverImg: String = ""
            get() {
                if (TextUtils.isEmpty(field)) return ""
                return field.resolveUrl()
            }

    }

    data class Video(
        val createTime: String,
        val merchantAcct: String,
        val resourceId: String,
        val updateTime: String,
        val videoDescription: String,
        val videoDuration: Int,
        val videoTitle: String,
        val videoType: Int,
        var coverWidth: Int = 0,
        var coverHeight: Int = 0,
        val weight: Int
    ) {
        /**
         * Empty gives "" without resolving; any other path is run through resolveUrl on each read.
         */
        var videoUrl: String = ""
            get() {
                if (TextUtils.isEmpty(field)) return ""
                return field.resolveUrl()
            }

        /**
         * The type is nullable, but the getter never returns null: null becomes "", while an empty
         * string still goes through resolveUrl, unlike videoUrl.
         */
        var videoCoverImg: String? = ""
            get() {
                val cover = field
                if (cover == null) return ""
                return cover.resolveUrl()
            }
    }
}

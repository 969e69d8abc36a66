package com.obnelix.lib_common.entity

/**
 * A second category of comics and its works.
 */
data class ComicResponse(
    val secondCategoryId: String,
    val secondCategoryName: String,
    val comicList: List<Comic>,
) {
    /**
     * A comic or article in a list; bannerBean alone marks an ad slot of the list.
     */
    data class Comic(
        val bannerBean: BannerBean? = null,
        val mediaId: String = "",
        val mediaType: Int = 0,
        val comicVo: ComicVo? = null,
        val tagList: List<ShortVideoItem.Tag>? = null,
        val userInfoPo: IUserInfo? = null,
        val payType: Int = 0,
        val goldPayUnit: Int = 0,
        val userLevel: Int = 0,
        var preview: Boolean = false,
        var hasFavor: Boolean = false,
        val favorCount: Int = 0,
        val viewCount: Int = 0,
        val article: ShortVideoItem.Article? = null,
        val isSync: Int = 0,
    )

    /**
     * comicOver 1: the comic is finished; else chapterCount chapters are out.
     */
    data class ComicVo(
        val comicName: String,
        val comicCover: String,
        val comicDesc: String?,
        val chapterCount: Int,
        val comicOver: Int,
    )
}

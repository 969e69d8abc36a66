/*
 * Static binding setters that fill comic, article, video, goods, task, label and uploader rows
 * from their response objects. Every setter takes a nullable item and writes empty text or an
 * unselected state for null, so a row bound before its data arrives shows a blank state. Overloads
 * by parameter type let one setter name serve ComicResponse.Comic, SearchResponse and
 * ShortVideoItem rows. The private chip helper gives all tag-like views the same on and off look,
 * and updateTip builds the comic progress text.
 */
package com.obnelix.lib_common.entity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obnelix.lib_common.formatCount
import util.DurationFormatter

/**
 * The binding adapters of the comic and article rows, for a listed comic and a search result.
 */
object DataBindingComponent {

    /** A choice tab: its name, drawn as chosen while check is set. */
    @JvmStatic
    fun setTagBackground(view: TextView, tags: Tags?) {
        // Null tags give empty text in the off look; check must be exactly true for the tab to
        // draw as on.
        chip(view, tags?.tagName, tags?.check == true)
    }

    /**
     * The selected state drives the heart; a null comic and a false hasFavor both leave it
     * unselected.
     */
    @JvmStatic
    fun setLikeImgSwitch(view: ImageView, comic: ComicResponse.Comic?) {
        view.isSelected = comic?.hasFavor == true
    }

    /**
     * The same rule, applied to a search result.
     */
    @JvmStatic
    fun setLikeImgSwitch(view: ImageView, response: SearchResponse?) {
        view.isSelected = response?.hasFavor == true
    }

    /**
     * Shows the comic description; an article row, or a row with no comicVo, clears the text.
     */
    @JvmStatic
    fun setTvContentStr(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.comicVo?.comicDesc
    }

    @JvmStatic
    fun setTvContentStr(view: TextView, response: SearchResponse?) {
        view.text = response?.comicVo?.comicDesc
    }

    /**
     * The favourite count goes through formatCount; a null row shows the formatted 0.
     */
    @JvmStatic
    fun setLikeNumStr(view: TextView, comic: ComicResponse.Comic?) {
        view.text = (comic?.favorCount ?: 0).formatCount()
    }

    @JvmStatic
    fun setLikeNumStr(view: TextView, response: SearchResponse?) {
        view.text = (response?.favorCount ?: 0).formatCount()
    }

    /**
     * Tag names are joined by single spaces, so tags A and B give "A B"; no tags clears the text.
     */
    @JvmStatic
    fun setTvTypeContent(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.tagList?.joinToString(" ") { it.tagName }
    }

    @JvmStatic
    fun setTvTypeContent(view: TextView, response: SearchResponse?) {
        view.text = response?.tagList?.joinToString(" ") { it.tagName }
    }

    /**
     * A finished comic reads 已完结, and any other reads 更新至N话 with N the chapter count, so 12
     * chapters give 更新至12话. A row without comicVo gets an empty string.
     */
    @JvmStatic
    fun setComicUpdateTip(view: TextView, comic: ComicResponse.Comic?) {
        view.text = updateTip(comic?.comicVo)
    }

    @JvmStatic
    fun setComicUpdateTip(view: TextView, response: SearchResponse?) {
        view.text = updateTip(response?.comicVo)
    }

    /**
     * The article title; comic rows have no article, so they show nothing.
     */
    @JvmStatic
    fun setArticleTitle(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.article?.articleTitle
    }

    @JvmStatic
    fun setArticleTitle(view: TextView, response: SearchResponse?) {
        view.text = response?.article?.articleTitle
    }

    /**
     * The article description, which is null and cleared on comic rows.
     */
    @JvmStatic
    fun setArticleContent(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.article?.articleDescription
    }

    @JvmStatic
    fun setArticleContent(view: TextView, response: SearchResponse?) {
        view.text = response?.article?.articleDescription
    }

    /**
     * The article's createTime string, shown as it arrives without any formatting.
     */
    @JvmStatic
    fun setTvTimeByCreateTime(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.article?.createTime
    }

    @JvmStatic
    fun setTvTimeByCreateTime(view: TextView, response: SearchResponse?) {
        view.text = response?.article?.createTime
    }

    /**
     * The view count through formatCount, with 0 for a null row.
     */
    @JvmStatic
    fun setTvWatchNum(view: TextView, comic: ComicResponse.Comic?) {
        view.text = (comic?.viewCount ?: 0).formatCount()
    }

    @JvmStatic
    fun setTvWatchNum(view: TextView, response: SearchResponse?) {
        view.text = (response?.viewCount ?: 0).formatCount()
    }

    /**
     * Goods status 1 shows the exchange label in the on look; any other status, or a null item,
     * shows the sold-out label in the off look.
     */
    @JvmStatic
    fun setTagBackground(view: TextView, item: IntegralItemResponse?) {
        chip(view, if (item?.goodsStatus == 1) "兑换" else "已兑完", item?.goodsStatus == 1)
    }

    /** progressStatus 0 unfinished, 1 claimable, 2 claimed. */
    @JvmStatic
    fun setTagBackground(view: TextView, task: TaskDayResponse?) {
        // A null task counts as 0. Status 2 reads "claimed" and status 1 reads "claim", while
        // anything else reads "unfinished". Only status 1 draws as on, so a claimed task looks as
        // muted as an unfinished one.
        val status = task?.progressStatus ?: 0
        chip(view, if (status == 2) "已领取" else if (status == 1) "领取" else "未完成", status == 1)
    }

    @JvmStatic
    fun setTipBg(view: TextView, label: LabelResponse?) {
        chip(view, label?.tagName, label?.check == true)
    }

    /**
     * Checked views are selected with red text, and unchecked views get dark grey text.
     */
    @JvmStatic
    fun setSelectedAndTxtColor(view: TextView, check: Boolean) {
        view.isSelected = check
        view.setTextColor(if (check) 0xFFD92514.toInt() else 0xFF333333.toInt())
    }

    @JvmStatic
    fun setTagTxt(view: TextView, name: String?) {
        view.text = name
    }

    /**
     * Any non-null value makes the view visible; null makes it gone, so it takes no space.
     */
    @JvmStatic
    fun setVisibleWithNull(view: View, value: Any?) {
        view.visibility = if (value != null) View.VISIBLE else View.GONE
    }

    /**
     * A banner row appears only while a banner is present.
     */
    @JvmStatic
    fun setVisibleOrGone(view: View, banner: BannerBean?) {
        setVisibleWithNull(view, banner)
    }

    /**
     * Sets both the selected flag and the filled or outline heart image, so the icon follows
     * hasFavor directly.
     */
    @JvmStatic
    fun setLikeImgSwitch(view: ImageView, item: ShortVideoItem?) {
        view.isSelected = item?.hasFavor == true
        view.setImageResource(if (item?.hasFavor == true) com.obnelix.lib_resource.R.drawable.ic_iconliked_1 else com.obnelix.lib_resource.R.drawable.ic_iconlike_1)
    }

    @JvmStatic
    fun setTvContentStr(view: TextView, item: ShortVideoItem?) {
        view.text = item?.video?.videoTitle
    }

    /**
     * The shown likes are the real count plus fakeFavorCount: 120 and 30 show the formatted 150. A
     * null item counts as 0.
     */
    @JvmStatic
    fun setLikeNumStr(view: TextView, item: ShortVideoItem?) {
        view.text = ((item?.favorCount ?: 0) + (item?.fakeFavorCount ?: 0)).formatCount()
    }

    /**
     * Combines the selected flag with the same summed count that setLikeNumStr shows.
     */
    @JvmStatic
    fun setVideoHeartLike(view: TextView, item: ShortVideoItem?) {
        view.isSelected = item?.hasFavor == true
        setLikeNumStr(view, item)
    }

    /**
     * The comment count through formatCount; a null item shows the formatted 0.
     */
    @JvmStatic
    fun setCommentNumStr(view: TextView, item: ShortVideoItem?) {
        view.text = (item?.commentCount ?: 0).formatCount()
    }

    /**
     * The shown views are viewCount plus fakeViewCount, summed the same way as the like count.
     */
    @JvmStatic
    fun setTvWatchNum(view: TextView, item: ShortVideoItem?) {
        view.text = ((item?.viewCount ?: 0) + (item?.fakeViewCount ?: 0)).formatCount()
    }

    @JvmStatic
    fun setTvTypeContent(view: TextView, item: ShortVideoItem?) {
        view.text = item?.tagList?.joinToString(" ") { it.tagName }
    }

    /** The video's length, or the article video's when it has no video. */
    @JvmStatic
    fun setTvTimeStr(view: TextView, item: ShortVideoItem?) {
        // The first non-null length wins, else 0; a video length of 0 is still used rather than
        // skipped.
        view.text = DurationFormatter.formatDuration(item?.video?.videoDuration ?: item?.article?.articleVideoDuration ?: 0)
    }

    @JvmStatic
    fun setArticleTitle(view: TextView, item: ShortVideoItem?) {
        view.text = item?.article?.articleTitle
    }

    @JvmStatic
    fun setArticleContent(view: TextView, item: ShortVideoItem?) {
        view.text = item?.article?.articleDescription
    }

    @JvmStatic
    fun setTvTimeByCreateTime(view: TextView, item: ShortVideoItem?) {
        view.text = item?.article?.createTime
    }

    /**
     * A null uploader clears the text. Otherwise the text shows the fans and the sum of short and
     * long videos, each formatted: 1200 fans with 3 + 4 videos show the formatted 1200 粉丝 and the
     * formatted 7 视频.
     */
    @JvmStatic
    fun setTvFasAndVideoNum(view: TextView, up: UpInfoResponse?) {
        if (up == null) { view.text = null; return }
        view.text = "${up.fans.formatCount()}粉丝 · ${(up.shortVideos + up.longVideos).formatCount()}视频"
    }

    /**
     * A followed uploader reads 已关注 on gray, and any other reads 关注 on the theme colour; null
     * counts as not followed.
     */
    @JvmStatic
    fun setUpFocusViewBg(view: TextView, up: UpInfoResponse?) {
        view.text = if (up?.focus == true) "已关注" else "关注"
        view.setBackgroundResource(if (up?.focus == true) com.obnelix.lib_resource.R.drawable.rec_5_gray else com.obnelix.lib_resource.R.drawable.rec_5_theme)
    }

    /** The ring behind the chosen up's head. */
    @JvmStatic
    fun setUpFocusViewSelectedBg(view: View, up: UpInfoResponse?) {
        view.isSelected = up?.check == true
        // Resource 0 removes the background, so an unchosen head shows no ring.
        view.setBackgroundResource(if (up?.check == true) com.obnelix.lib_resource.R.drawable.rec_12_stroke_accent else 0)
    }

    /**
     * The colours are ARGB hex Long literals; toInt turns them into the (negative) int colours
     * that setTextColor takes.
     */
    private fun chip(view: TextView, text: String?, on: Boolean) {
        view.text = text
        view.isSelected = on
        view.setTextColor(if (on) 0xFFFFFFFF.toInt() else 0xFF333333.toInt())
        view.setBackgroundResource(if (on) com.obnelix.lib_resource.R.drawable.rec_5_theme else com.obnelix.lib_resource.R.drawable.rec_4_g1)
    }

    /**
     * Null is checked first so the later branches can read vo's fields.
     */
    private fun updateTip(vo: ComicResponse.ComicVo?): String = when {
        vo == null -> ""
        vo.comicOver == 1 -> "已完结"
        else -> "更新至${vo.chapterCount}话"
    }
}

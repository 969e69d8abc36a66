package com.obnelix.lib_common.entity

import android.widget.ImageView
import android.widget.TextView
import com.obnelix.lib_common.formatCount

/**
 * The binding adapters of the comic and article rows, for a listed comic and a search result.
 */
object DataBindingComponent {

    /** A choice tab: its name, drawn as chosen while check is set. */
    @JvmStatic
    fun setTagBackground(view: TextView, tags: Tags?) {
        view.text = tags?.tagName
        view.isSelected = tags?.check == true
        view.setTextColor(if (tags?.check == true) 0xFFFFFFFF.toInt() else 0xFF333333.toInt())
        view.setBackgroundResource(if (tags?.check == true) com.obnelix.lib_resource.R.drawable.rec_5_theme else com.obnelix.lib_resource.R.drawable.rec_4_g1)
    }

    @JvmStatic
    fun setLikeImgSwitch(view: ImageView, comic: ComicResponse.Comic?) {
        view.isSelected = comic?.hasFavor == true
    }

    @JvmStatic
    fun setLikeImgSwitch(view: ImageView, response: SearchResponse?) {
        view.isSelected = response?.hasFavor == true
    }

    @JvmStatic
    fun setTvContentStr(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.comicVo?.comicDesc
    }

    @JvmStatic
    fun setTvContentStr(view: TextView, response: SearchResponse?) {
        view.text = response?.comicVo?.comicDesc
    }

    @JvmStatic
    fun setLikeNumStr(view: TextView, comic: ComicResponse.Comic?) {
        view.text = (comic?.favorCount ?: 0).formatCount()
    }

    @JvmStatic
    fun setLikeNumStr(view: TextView, response: SearchResponse?) {
        view.text = (response?.favorCount ?: 0).formatCount()
    }

    @JvmStatic
    fun setTvTypeContent(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.tagList?.joinToString(" ") { it.tagName }
    }

    @JvmStatic
    fun setTvTypeContent(view: TextView, response: SearchResponse?) {
        view.text = response?.tagList?.joinToString(" ") { it.tagName }
    }

    @JvmStatic
    fun setComicUpdateTip(view: TextView, comic: ComicResponse.Comic?) {
        view.text = updateTip(comic?.comicVo)
    }

    @JvmStatic
    fun setComicUpdateTip(view: TextView, response: SearchResponse?) {
        view.text = updateTip(response?.comicVo)
    }

    @JvmStatic
    fun setArticleTitle(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.article?.articleTitle
    }

    @JvmStatic
    fun setArticleTitle(view: TextView, response: SearchResponse?) {
        view.text = response?.article?.articleTitle
    }

    @JvmStatic
    fun setArticleContent(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.article?.articleDescription
    }

    @JvmStatic
    fun setArticleContent(view: TextView, response: SearchResponse?) {
        view.text = response?.article?.articleDescription
    }

    @JvmStatic
    fun setTvTimeByCreateTime(view: TextView, comic: ComicResponse.Comic?) {
        view.text = comic?.article?.createTime
    }

    @JvmStatic
    fun setTvTimeByCreateTime(view: TextView, response: SearchResponse?) {
        view.text = response?.article?.createTime
    }

    @JvmStatic
    fun setTvWatchNum(view: TextView, comic: ComicResponse.Comic?) {
        view.text = (comic?.viewCount ?: 0).formatCount()
    }

    @JvmStatic
    fun setTvWatchNum(view: TextView, response: SearchResponse?) {
        view.text = (response?.viewCount ?: 0).formatCount()
    }

    private fun updateTip(vo: ComicResponse.ComicVo?): String = when {
        vo == null -> ""
        vo.comicOver == 1 -> "已完结"
        else -> "更新至${vo.chapterCount}话"
    }
}

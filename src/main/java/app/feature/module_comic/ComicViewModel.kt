/*
 * Holds the LiveData that the comic, article and chapter screens observe, and fills each one from
 * a repository call run inside launch. Many methods write one LiveData and then call
 * updateUiState(false); getComic and getChapterDetail also call updateUiState(true) before
 * launching, so their requests are wrapped in a loading state. Some entry points share a target:
 * refreshVideo and loadArticle both post playEvent, and shortVideoPageListData just calls
 * getBanner. listComics gives search results and category lists the same PageData shape, and
 * buyVideo reports through a callback instead of LiveData.
 */
package app.feature.module_comic

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.dialog.ResultCallback
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ChapterResponse
import com.obnelix.lib_common.entity.ComicDetailResponse
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_http.PageData

/**
 * 漫画、小说/性闻列表，文章详情，漫画详情与章节
 */
class ComicViewModel : BaseViewModel() {

    /**
     * Written by getBanner, and so also by shortVideoPageListData, which delegates to it.
     */
    val bannerData = MutableLiveData<List<BannerBean>>()
    val shortVideoData = MutableLiveData<List<ShortVideoItem>>()
    val shortVideoListData = MutableLiveData<List<ShortVideoItem>>()
    val shortVideoPageListData = MutableLiveData<List<ShortVideoItem>>()

    val articleList = MutableLiveData<List<ShortVideoItem>>()
    val comicList = MutableLiveData<List<ComicResponse.Comic>>()
    val recordList = MutableLiveData<List<Any>>()
    val actionResult = MutableLiveData<Any>()

    val playEvent = MutableLiveData<ShortVideoItem>()

    val comicDetail = MutableLiveData<ComicResponse.Comic>()
    /**
     * Holds whole pages, so each screen decides whether to append or replace.
     */
    val chapters = MutableLiveData<PageData<ChapterResponse>>()
    /**
     * Set to 0 after each successful favour call.
     */
    val favorResult = MutableLiveData<Int?>()
    val chapterDetail = MutableLiveData<ComicDetailResponse>()
    val comicPage = MutableLiveData<PageData<ComicResponse.Comic>>()
    val labels = MutableLiveData<List<MediaLabelResponse>>()

    fun getBanner(code: String?) {
        // Unlike the list loaders, this does not touch the UI state.
        launch { bannerData.value = getVideoRepository().getBanner(code) }
    }

    /** 分类下的列表，type 3 文章/小说 */
    fun shortVideoData(
        categoryId: String, mediaType: Int, page: Int, pageSize: Int = 10,
        sort: String?, loginUserId: String?
    ) {
        launch {
            // sort is sent as the order type and loginUserId as the user.
            shortVideoData.value = getSquareRepository().getDynamicList(
                categoryId, mediaType, page, pageSize, orderType = sort, userId = loginUserId
            ).dataList
            updateUiState(false)
        }
    }

    /** 按关键词搜索 */
    fun shortVideoListData(page: Int, key: String, mediaType: Int) {
        launch {
            shortVideoListData.value = getVideoRepository().search(page, key, mediaType).dataList
            updateUiState(false)
        }
    }

    /** 列表页广告位，到达后列表再加载 */
    fun shortVideoPageListData(code: String) = getBanner(code)

    fun getArticleList(page: Int, mediaTypeList: String) {
        launch {
            // The page size is fixed at 20, and mediaTypeList is sent as the search type.
            articleList.value = getSquareRepository().getDynamicList(
                mediaType = MediaType.ARTICLE.code, pageNo = page, pageSize = 20, searchType = mediaTypeList
            ).dataList
            updateUiState(false)
        }
    }

    fun getComicList(page: Int, pageSize: Int, mediaType: Int, mediaTypeList: String) {
        launch {
            // page and pageSize are passed through, a fixed 0 takes the third position, and
            // mediaTypeList is the search type.
            comicList.value =
                getSquareRepository().comicListMediaBySearchType(page, pageSize, 0, mediaTypeList).dataList
            updateUiState(false)
        }
    }

    fun refreshVideo(id: String) {
        launch {
            // Always asks for the article media type, whichever screen calls it.
            playEvent.value = getVideoRepository().getVideoDetail(id, MediaType.ARTICLE.code)
            updateUiState(false)
        }
    }

    /**
     * Same request as refreshVideo, so the result arrives on playEvent.
     */
    fun loadArticle(id: String) = refreshVideo(id)

    fun putSumVideoPlay(id: String) {
        // Only the request is sent; no LiveData or UI state changes.
        launch { getVideoRepository().putSumVideoPlay(id, MediaType.ARTICLE.code) }
    }

    /** 金币购买，结果交给 callback；余额不足等由仓库弹窗处理 */
    fun buyVideo(id: String, type: Int, context: Context, callback: ResultCallback) {
        // The callback gets the repository's result, or false when the first block throws.
        launchOnUITryCatch({
            callback.onResult(getVideoRepository().buyVideo(id, type, context))
        }, { callback.onResult(false) })
    }

    fun getComic(id: String) {
        // Sets the loading state before launch, so it is already on when the request starts.
        updateUiState(true)
        launch {
            comicDetail.value = getSquareRepository().comicById(id)
            updateUiState(false)
        }
    }

    fun getChapters(page: Int, comicId: String, pageSize: Int = 20) {
        launch {
            // The default of 20 is the size ComicActivity checks to decide when there is no more
            // data; ComicDetailActivity passes 1000.
            chapters.value = getSquareRepository().pageChapterByComicId(page, pageSize, comicId)
            updateUiState(false)
        }
    }

    /** 收藏/取消收藏，成功发出 0 */
    fun favor(id: String) {
        launch {
            getSquareRepository().putLike(id, MediaType.COMIC.code)
            // The value from putLike is not used. Each success posts 0 again, and observers are
            // notified every time, even when the value is unchanged.
            favorResult.value = 0
        }
    }

    fun getChapterDetail(id: String) {
        updateUiState(true)
        launch {
            // updateUiState(true) was set before launch, and this call clears it once the detail
            // is posted.
            chapterDetail.value = getSquareRepository().chapterDetailById(id)
            updateUiState(false)
        }
    }

    /** 漫画列表：有关键词时搜索，否则按分类和排序 */
    fun listComics(page: Int, keyword: String, categoryId: String, sort: String) {
        launch {
            // A non-empty keyword selects search, and each hit is rebuilt as a Comic with six of
            // its fields, keeping the total. An empty keyword uses the category and sort list
            // instead.
            comicPage.value = if (keyword.isNotEmpty()) {
                getSquareRepository().comicSearch(page, 20, MediaType.COMIC.code, keyword).let { data ->
                    PageData(data.dataList.map {
                        ComicResponse.Comic(
                            mediaId = it.mediaId, comicVo = it.comicVo, tagList = it.tagList,
                            hasFavor = it.hasFavor, favorCount = it.favorCount, viewCount = it.viewCount
                        )
                    }, data.total)
                }
            } else {
                // categoryId goes through toIntOrNull, so a value like "abc" is sent as null.
                getSquareRepository().listMediaByPageAndSortType(
                    page, 20, 0, sort, categoryId.toIntOrNull(), null, null
                )
            }
            updateUiState(false)
        }
    }

    fun getLabels(parentId: String) {
        launch {
            // The first argument is fixed at 3, and only parentId changes between calls.
            labels.value = getMineRepository().mediaListAllByParentId(3, parentId)
            updateUiState(false)
        }
    }
}

/*
 * Shows the detail screen for one article or media item. The item is requested through the view
 * model using the "id" extra, and each item arriving on playEvent is drawn by bindArticle: player,
 * counts, tags, the like toggle, paid-lock layouts, and either markdown fetched from a URL
 * (articleType 3) or a description with a picture list. bindArticle stores the item in
 * currentItem, which the pay button, comment button, like handler and EventBus subscribers all
 * read; it is null until the first playEvent, so those handlers do nothing before then. A
 * successful coin purchase calls refreshVideo, and the reloaded item is rebound through the same
 * playEvent path. EventBus registration happens in initView and is undone in onDestroy.
 */
package app.feature.module_comic

import android.os.Handler
import android.os.Looper
import com.obnelix.lib_common.manager.launchRequest
import android.graphics.Color
import app.ai.teldevo.ViewModelObserver
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.feature.module_comic.adapter.ComicPicListAdapter
import app.a.module_comic.databinding.ActivityArticleBinding
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.*
import com.obnelix.lib_common.UrlFetcher
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.dialog.ResultCallback
import com.obnelix.lib_common.dialog.V2CommentDialog
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_jzvideo.ijk.JZMediaNoCacheExo
import com.obnelix.lib_utils.event.CommentEvent
import com.obnelix.lib_utils.event.MessageEvent
import com.lxj.xpopup.core.PopupInfo
import es.dmoral.markdownview.MarkdownView
import util.DurationFormatter
import helper.ThumbHelper
import app.markdown.ContainerLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class ArticleActivity : BaseActivity<ComicViewModel, ActivityArticleBinding>() {

    /**
     * Filled from the "id" intent extra in initData and reused by pull-to-refresh to reload the
     * same item.
     */
    var videoId = ""
    /**
     * Holds the item last passed to bindArticle. Like counts and favour state are changed on this
     * object directly, so later rebinding replaces those local edits.
     */
    private var currentItem: ShortVideoItem? = null

    /**
     * Created in initView; the comment button's handler set in initData shows it without a null
     * check.
     */
    private lateinit var commentDialog: V2CommentDialog

    override fun initView() {
        EventBus.getDefault().register(this)
        // This is a static on the Jzvd class, so the rate applies to every player in the process,
        // not just this screen's.
        Jzvd.PROGRESS_DRAG_RATE = 2F
        // Stops any player left over from another screen before this one sets up its own.
        Jzvd.releaseAllVideos()
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        mBinding.toolbarLayout.apply {
            tvTitle.text = "详情"
            imgBack.onClick { finish() }
        }

        mBinding.llPicCoin.onClick {
            // Does nothing until an item is bound, and only reacts for preview items with payType
            // 5 or 6.
            currentItem?.let { item ->
                if (item.preview) {
                    if (item.payType == 5 || item.payType == 6) {
                        val dialog = CoinPayDialog(this)
                        dialog.popupInfo = PopupInfo()
                        dialog.show()

                        val cost = item.goldPayUnit
                        // The dialog is already showing at this point; return@let only leaves the
                        // let block, so with a cost of 0 no price text or buy handler is attached.
                        if (cost == 0) return@let // 如果价格为0，直接返回

                        // For a cost of 30 this passes "30" and "30金币".
                        dialog.showCoin(cost.toString(), "$cost"+"金币")
                        dialog.tv_become_vip.onClick {
                            // On success the loading indicator stays on; the rebind after
                            // refreshVideo hides it, either right away or after the markdown
                            // finishes rendering.
                            setLoadingVisible(true)
                            // 无论是图片还是视频，都使用相同的购买逻辑
                            viewModel.buyVideo(item.mediaId,
                                item.mediaType,
                                this@ArticleActivity,
                                object : ResultCallback {
                                    override fun onResult(result: Any?) {
                                        if (result == true) {
                                            setLoadingVisible(true)
                                            // 购买成功后刷新内容
                                            viewModel.refreshVideo(item.mediaId)
                                        } else {
                                            setLoadingVisible(false)
                                        }
                                    }

                                    override fun onCancel() {
                                        setLoadingVisible(false)
                                    }
                                })
                            // The dialog closes as soon as the request starts, without waiting for
                            // the callback.
                            dialog.dismiss()
                        }
                    }
                }
            }
        }

        mBinding.llVideoCoin.onClick {
            // Both coin buttons share the single purchase path above, which checks payType itself.
            mBinding.llPicCoin.performClick()
        }

        commentDialog = V2CommentDialog(this)

        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.refreshVideo(videoId)
        }

    }

    override fun initData() {
        // If the extra is absent, toString on null yields the text "null", which is then used as
        // the id.
        videoId = intent.getStringExtra("id").toString()
        intent.getIntExtra("itemIndex", -1)
        viewModel.refreshVideo(videoId)

        // Sent once each time initData runs, separately from the reload above.
        viewModel.putSumVideoPlay(videoId)


        mBinding.tvComment.onClick {
            commentDialog.apply {
                popupInfo = PopupInfo().apply {
                    enableDrag = false
                    isDismissOnBackPressed = false
                }
            }.show()
            // The dialog opens even before an item is bound, but its comments are only set up once
            // currentItem exists.
            currentItem?.let { item ->
                commentDialog.setupComments(item.commentCount, item.mediaId, item.mediaType)
            }
        }
    }

    override fun startObserve() {

        // Pull-to-refresh is enabled only while the state carries a non-empty error message; a
        // null or empty message takes the elvis branch and disables it.
        viewModel.uiState.observe(this) { state ->
            state.errorMsg?.takeIf(String::isNotEmpty)?.let {
                mBinding.refreshLayout.setEnableRefresh(true)
            } ?: mBinding.refreshLayout.setEnableRefresh(false)
        }

        // On each API error, one view is taken back from the displayed total. For example,
        // viewCount 10 and fakeViewCount 5 show 14 afterwards; once viewCount reaches 0 nothing
        // changes.
        viewModel.apiErrorEvent.observe(this) { event ->
            event.msg.let { rawMsg ->
                this@ArticleActivity.currentItem?.let { item ->
                    if (item.viewCount != 0) {
                        item.viewCount -= 1
                        mBinding.tvError.text = (item.viewCount + item.fakeViewCount).formatCount()
                        mBinding.tvSTime.text = item.article?.articleTitle
                        mBinding.tvLTime.text = formatDate(item.article?.createTime)
                    }
                }
            }
        }

        // A second observer on the same LiveData, so both this one and the one above run for every
        // error event.
        viewModel.apiErrorEvent.observe(this, ViewModelObserver(this, 6))
        viewModel.playEvent.observe(this) { item ->
            bindArticle(item)
        }


    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_article
    }


    /**
     * Rebuilds the whole screen from one item and is called again on every refresh or purchase
     * reload. Each call sets fresh click listeners, so only the latest item's handlers stay
     * active.
     */
    fun bindArticle(article: ShortVideoItem) {

        mBinding.refreshLayout.finishRefresh()
        currentItem = article
        val urlList = splitUrls(article.article?.videoUrl)
        // The player is hidden when no URLs are present; when several are, only the first one is
        // played.
        mBinding.player.visibility = if (urlList.isEmpty()) View.GONE else View.VISIBLE
        if (urlList.isNotEmpty()){
            mBinding.player.setSize(0, 210, 0, 0, 0, 0)
            mBinding.player.posterImageView.loadImage(article.article?.articleCoverImg)
            val dataSource = JZDataSource(urlList[0].resolveUrl(), "")
            dataSource.looping = false // 关闭循环播放
            mBinding.player.setUp(dataSource, Jzvd.SCREEN_NORMAL, JZMediaNoCacheExo::class.java)
        }

        mBinding.tvComment.text = article.commentCount.formatCount()
        mBinding.tvSTime.text = article.article?.articleTitle
        mBinding.tvLTime.text = formatDate(article.article?.createTime)
        mBinding.tvError.text = (article.viewCount+article.fakeViewCount).formatCount()
        mBinding.tvLikeCount.text = (article.favorCount+article.fakeFavorCount).formatCount()

        // currentItem is the article assigned just above, so the non-null assertion holds here.
        val drawableId = if (currentItem!!.hasFavor) {
            com.obnelix.lib_resource.R.drawable.ic_icon_thumbs_up_16_check
        } else {
            com.obnelix.lib_resource.R.drawable.ic_icon_thumbs_up_16_black
        }
        // Existing compound drawables are cleared before ThumbHelper sets the new icon.
        mBinding.tvLikeCount.setCompoundDrawables(null, null, null, null)
        ThumbHelper.setDrawable(this, mBinding.tvLikeCount, drawableId)

        // Each tag becomes its own inflated view. Clicking it opens the search screen with the tag
        // name and index 3. A null tagList gives null here, which becomes an empty list below.
        val tagItems = article.tagList?.mapIndexed { _, tagItem ->
            val tagName = tagItem.tagName
            LayoutInflater.from(this).inflate(R.layout.item_choose_tag_article, null).apply {
                tag = tagName
                onClick {
                    navigate("/comic/SearchComicActivity") {
                        putString("searchData", tagName)
                        putInt("index", 3)
                    }
                }

                findViewById<TextView>(com.obnelix.lib_common.R.id.tv).apply {
                    text = "#" + tagName
                    setTextColor(Color.parseColor("#2285f9"))
                }

            }
        }
        mBinding.flowTag.removeAllViews()
        mBinding.flowTag.setChildren((tagItems as ArrayList<View>?) ?: ArrayList())

        mBinding.tvLikeCount.onClick {
            if(!checkLogin(false)){
                return@onClick
            }
            // Items with isSync equal to -1 ignore like taps; login is checked first.
            if (currentItem!!.isSync == -1) return@onClick
            // The like is flipped and the count adjusted on screen before the server call; a failed
            // call flips them back.
            fun flipLike() {
                currentItem!!.hasFavor = !currentItem!!.hasFavor
                // For example, favorCount 7 and not yet favoured becomes 8 and favoured. The fake
                // count is only added for display.
                currentItem!!.favorCount = if (currentItem!!.hasFavor) {
                    currentItem!!.favorCount + 1
                } else {
                    currentItem!!.favorCount - 1
                }
                val drawableId = if (currentItem!!.hasFavor) {
                    com.obnelix.lib_resource.R.drawable.ic_icon_thumbs_up_16_check
                } else {
                    com.obnelix.lib_resource.R.drawable.ic_icon_thumbs_up_16_black
                }
                mBinding.tvLikeCount.setCompoundDrawables(null, null, null, null)
                ThumbHelper.setDrawable(this, mBinding.tvLikeCount, drawableId)
                mBinding.tvLikeCount.text = (currentItem!!.favorCount+currentItem!!.fakeFavorCount).formatCount()
            }
            flipLike()
            launchRequest {
                try {
                    getSquareRepository().putDynamicLike(currentItem!!.mediaId)
                } catch (e: Exception) {
                    // The rollback is posted to the main looper so the view changes run on the UI
                    // thread, whichever thread the failed call ran on.
                    Handler(Looper.getMainLooper()).post { flipLike() }
                }
            }
        }

        // A previewed payType 6 item hides the pictures and shows a pay button, a preview of the
        // first picture, and a count. Three non-empty URLs give "解锁3张图片".
        if (article.payType == 6 && article.preview){
            mBinding.coverLayout.visibility = View.GONE
            mBinding.rvPics.visibility = View.GONE
            mBinding.llPicCoin.visibility = View.VISIBLE
            mBinding.tvPicCoin.text = "支付" + article.goldPayUnit +"金币"
            if (splitUrls(article.article!!.picUrl).isNotEmpty()){
                // The emptiness check above uses the raw split, while this list drops empty
                // entries before resolving each URL.
                val urlSet = splitUrls(currentItem!!.article!!.picUrl).filter { !TextUtils.isEmpty(it) }.map { it.resolveUrl() } as MutableList<String>
                mBinding.picLockLayout.visibility = View.VISIBLE
                urlSet[0]?.apply {
                    loadBitmapSilently(this@ArticleActivity) {
                        mBinding.imgPicPreview.visibility = View.VISIBLE
                        mBinding.imgPicPreview.setImageBitmap(it)
                    }
                }
                mBinding.tvUnlockCount.text ="解锁" + urlSet.size+"张图片"
            }
        }else {
            // All other items show every non-empty picture URL in the list, with no lock.
            mBinding.llPicCoin.visibility = View.GONE
            mBinding.rvPics.visibility = View.GONE
            mBinding.picLockLayout.visibility = View.GONE
            if (splitUrls(article.article!!.picUrl).isNotEmpty()) mBinding.rvPics.visibility = View.VISIBLE
            val df = ComicPicListAdapter()
            mBinding.rvPics.setAdapter(df)
            val urlSet = splitUrls(currentItem!!.article!!.picUrl).filter { !TextUtils.isEmpty(it) }.map { it.resolveUrl() }
            df.setList(urlSet as MutableList<String>)

        }
        // Type 3 renders remote markdown and keeps loading visible until rendering ends. Every
        // other type shows the plain description and turns loading off at once.
        when (article.article?.articleType) {
            3 -> {
                mBinding.tvDescription.visibility = View.GONE
                // A previewed payType 5 item shows the video lock and pay button and puts the
                // player in non-VIP mode. Otherwise the player is set to VIP mode.
                if (article.payType == 5 && article.preview){
                    mBinding.llVideoCoin.visibility = View.VISIBLE
                    mBinding.videoLockLayout.visibility = View.VISIBLE
                    mBinding.tvVideoCoin.text = "支付" + article.goldPayUnit +"金币"
                    mBinding.player.setVip(false)
                }else {
                    mBinding.llVideoCoin.visibility = View.GONE
                    mBinding.videoLockLayout.visibility = View.GONE
                    mBinding.player.setVip(true)
                }
                // The blurred cover is shown both inside the player and behind the content.
                article.article?.articleCoverImg?.let {
                    blur(it, this@ArticleActivity) {
                        mBinding.player.img_blur.setImageBitmap(it)
                        mBinding.imgBlurCover.visibility = View.VISIBLE
                        mBinding.imgBlurCover.setImageBitmap(it)
                    }
                }
                setLoadingVisible(true)
                // 加载远程网页
                launchRequest {
                    // Fetched inside launchRequest; the markdown view is only touched later inside
                    // runDelayed.
                    val data = UrlFetcher.fetchText(article.article?.content.resolveUrl(), 5000)
                    runDelayed {
                        mBinding.markdownView.apply {
                            visibility = View.VISIBLE
                            // SF_CDN_BASE 占位符替换为当前地址
                            markdownText = """<table><tr><td bgcolor=#f6f6f6>${Regex("SF_CDN_BASE").replace(data, SPUtils.getInstance().getString("currentUrl", ""))}</td></tr></table>"""
                            post(ContainerLoader(this))
                            setOnMarkdownRenderingListener(object :MarkdownView.OnMarkdownRenderingListener{
                                override fun onMarkdownFinishedRendering() {
                                    // After rendering, a script sets the page's body margin, and
                                    // only then is the content layout made visible.
                                    mBinding.markdownView.loadUrl("javascript:document.body.style.margin=\"1dp\"; void 0")
                                    mBinding.contentLayout.visibility = View.VISIBLE
                                    setLoadingVisible(false)
                                }
                                override fun onMarkdownRenderError(){
                                    // A render error hides loading, but the content layout stays
                                    // in whatever visibility it already had.
                                    setLoadingVisible(false)
                                }
                            })
                        }
                    }
                }
            }
            else -> {
                // No remote fetch happens on this path, so loading is cleared right away.
                setLoadingVisible(false)
                mBinding.markdownView.visibility = View.GONE
                mBinding.tvDescription.visibility = View.VISIBLE
                mBinding.videoLockLayout.visibility = View.GONE
                mBinding.tvDescription.text = article.article?.articleDescription
                // The description is hidden when it is null or empty.
                if (TextUtils.isEmpty(article.article?.articleDescription)){
                    mBinding.tvDescription.visibility = View.GONE
                }
                // The same formatted duration goes to both duration labels.
                mBinding.tvDuration.text = DurationFormatter.formatDuration(article.article!!.articleVideoDuration)
                mBinding.tvDuration2.text = DurationFormatter.formatDuration(article.article!!.articleVideoDuration)


                if (article.article!!.videoType == 2) {
                    mBinding.card.visibility = View.GONE
                    mBinding.rlS.visibility = View.GONE
                } else {
                    mBinding.rlS.visibility = View.GONE
                    mBinding.card.visibility = View.GONE
                }
                // Type 1 shows the cover and, if URLs exist, the picture list. Type 2 always shows
                // the list. Other types show neither.
                when (article.article!!.articleType) {
                    1 -> {
                        mBinding.imgCover2.loadImage(article.article!!.articleCoverImg)
                        mBinding.imgCover.loadImage(article.article!!.articleCoverImg)
                        mBinding.coverLayout.visibility = View.VISIBLE
                        // Both rlS and card open the dynamic list screen, passing the whole item
                        // serialized to JSON.
                        mBinding.rlS.onClick {
                            navigate("/video/DynamicListActivity") {
                                putString("dynamicItem", GsonUtils.toJson(article))
                            }
                        }
                        mBinding.card.onClick {
                            navigate("/video/DynamicListActivity") {
                                putString("dynamicItem", GsonUtils.toJson(article))
                            }
                        }
                        if (splitUrls(article.article!!.picUrl).isNotEmpty()) mBinding.rvPics.visibility = View.VISIBLE
                        val df = ComicPicListAdapter()
                        mBinding.rvPics.setAdapter(df)
                        val urlSet = splitUrls(currentItem!!.article!!.picUrl).filter { !TextUtils.isEmpty(it) }.map { it.resolveUrl() }
                        df.setList(urlSet as MutableList<String>)

                    }
                    2 -> {
                        // 显示图片
                        mBinding.rvPics.visibility = View.VISIBLE
                        val df = ComicPicListAdapter()
                        mBinding.rvPics.setAdapter(df)
                        val urlSet = splitUrls(currentItem!!.article!!.picUrl).filter { !TextUtils.isEmpty(it) }.map { it.resolveUrl() }
                        df.setList(urlSet as MutableList<String>)

                    }
                }
                mBinding.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe
    fun refreshCommentNum(data: CommentEvent) {
        // Only the label changes; currentItem.commentCount keeps its bound value, and the comment
        // dialog is later set up with that value.
        mBinding.tvComment.text = data.num.formatCount()
    }

    @Subscribe
    fun updateLikeNum(data: MessageEvent) {
        // Only code 10023 is handled. Its value must be a JSONObject with "id", "like" and
        // "likeNum"; org.json getters throw if a key is missing.
        when (data.code) {
            10023 -> {
                val likeData = (data.value as JSONObject)
                val likeId = likeData.getString("id")
                // Updates for other items are ignored; the stored like state and count are
                // replaced with the server's values.
                if (likeId ==currentItem?.mediaId) {
                    currentItem?.let { item ->
                        item.hasFavor = likeData.getBoolean("like")
                        item.favorCount = likeData.getInt("likeNum")
                        ThumbHelper.setDrawable(
                            this,
                            mBinding.tvLikeCount,
                            if (item.hasFavor)
                                com.obnelix.lib_resource.R.drawable.ic_icon_thumbs_up_24_check
                            else
                                com.obnelix.lib_resource.R.drawable.ic_icon_thumbs_up_24
                        )
                        mBinding.tvLikeCount.text = (item.favorCount+item.fakeFavorCount).formatCount()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Returns when the player handles the back press itself, so the activity is not closed.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /*停止播放*/
    override fun onDestroy() {
        // Unregistered first so no EventBus delivery reaches the activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Players are released after super.onDestroy, and any exception from the release is
        // ignored.
        try {
            Jzvd.releaseAllVideos()
        } catch (e: Exception) {
        }
    }

}

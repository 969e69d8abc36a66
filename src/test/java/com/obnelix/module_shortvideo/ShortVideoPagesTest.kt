package com.obnelix.module_shortvideo

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.utils.models
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.module_mine.backendUser
import com.obnelix.module_mine.backendUsers
import com.obnelix.module_mine.loginAsDevice
import com.obnelix.module_mine.mine.MineFragment
import com.obnelix.module_shortvideo.home.V4HomeFragment
import com.obnelix.module_shortvideo.like.MyLikeActivity
import com.obnelix.module_shortvideo.like.MyLikeSecondFragment
import com.obnelix.module_shortvideo.news.PlayListActivity
import com.obnelix.module_shortvideo.search.SearchVideoListItemFragment
import com.obnelix.module_shortvideo.short_video.ShortVideoActivity
import com.obnelix.module_shortvideo.up.UpHomeFocusFragment
import com.obnelix.module_shortvideo.video.VideoListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** My likes, the short-video pager, the play list and the 博主 page of the 影视 tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShortVideoPagesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    /** The videos the shown list page of My likes (or history, or purchases) lists. */
    private fun Activity.listed() = allFragments().filterIsInstance<SearchVideoListItemFragment>().single { it.isResumed }
        .mBinding.recyclerView.models!!.map { (it as ShortVideoItem).mediaId }

    @Test
    fun aLikedVideoIsListedUnderMyLikes() {
        loginAsDevice()
        // v2, a long video of the creator up1 that no other test likes
        runBlocking { getCommentRepository().putVideoLike("v2", 1) }
        val host = HostRunner()
        host.start("/video/MyLikeActivity", emptyMap())
        host.runFor(2.0)
        val likes = host.top() as MyLikeActivity
        assertEquals("我的喜欢", likes.mBinding.tvTitle.text.toString())
        // the 影片 page's UP主原创 tab, then its 影片 tab
        assertTrue(likes.listed().toString(), "v2" in likes.listed())
        likes.allFragments().filterIsInstance<MyLikeSecondFragment>().first().binding.tabLayout.getTabAt(1)!!.select()
        host.runFor(1.0)
        assertTrue(likes.listed().toString(), "v2" in likes.listed())
        // the 短视频 page lists the liked short video s1 of the creator up2
        runBlocking { getCommentRepository().putVideoLike("s1", 2) }
        likes.mBinding.tab.getTabAt(1)!!.select()
        host.runFor(2.0)
        assertTrue(likes.listed().toString(), "s1" in likes.listed())
    }

    @Test
    fun aBoughtVideoIsListedUnderBoughtAndFreeOnesAreNot() {
        val host = enterApp()
        // the 30 coins of v3, the coin video; v1 and v4 are free
        backendUsers().getValue(backendUser().userId).addProperty("coinBalance", "30")
        runBlocking { getVideoRepository().postBuyMedia("v3", 1) }
        host.openMainTab("/mine", 3.0).allFragments().filterIsInstance<MineFragment>().single().binding.boughtLayout.performClick()
        host.runFor(2.0)
        // 我的购买's 影片 page, its UP主原创 tab
        assertEquals(listOf("v3"), host.top()!!.listed())
    }

    @Test
    fun shortVideoPagerHasTheHomeCategoriesAndTheFirstOnesVideos() {
        val host = enterApp()
        val main = host.openMainTab("/movie", 3.0)
        main.allFragments().filterIsInstance<VideoListFragment>().single().mBinding.tvShort.performClick()
        host.runFor(4.0)
        val pager = host.top() as ShortVideoActivity
        // the categories under the home tab (c1); the first, 最新, plays its first child's (c111) videos
        assertEquals(listOf("最新", "推荐", "博主"), pager.tagAdapter.data.map { it.secondCategoryName })
        val page = pager.allFragments().filterIsInstance<V4HomeFragment>().single { it.isResumed }
        assertEquals(listOf("s3"), page.adapter.data.map { it.mediaId })
    }

    @Test
    fun playListPlaysTheVideosItIsGiven() {
        val host = HostRunner()
        // a list as the search lists hand it on: the short dramas (c22), s2 and s1, newest first
        val videos = runBlocking { getSquareRepository().getDynamicList("c22", 2, 1) }.dataList
        host.start(PlayListActivity::class.java.name, mapOf("videoList" to GsonUtils.toJson(videos)))
        host.runFor(1.0)
        val page = host.top()!!.allFragments().filterIsInstance<V4HomeFragment>().single()
        assertEquals(listOf("s2", "s1"), page.adapter.data.map { it.mediaId })
    }

    @Test
    fun bloggerTabListsTheCreatorsAndChoosingOneListsOnlyTheirVideos() {
        val host = enterApp()
        val main = host.openMainTab("/movie", 3.0)
        // the tabs 最新, 电影, 短剧, 博主
        main.allFragments().filterIsInstance<VideoListFragment>().single().mBinding.tab.getTabAt(3)!!.select()
        host.runFor(3.0)
        val blogger = main.allFragments().filterIsInstance<UpHomeFocusFragment>().single()
        val creators = blogger.mBinding.recyclerView.models!!
        // four creators, then the fifth in the one 查看更多 cell
        assertEquals(listOf("小鹿", "阿杰", "林间", "米粒"), creators.take(4).map { (it as UpInfoResponse).upNickname })
        assertEquals(listOf("up5"), (creators[4] as List<*>).map { (it as UpInfoResponse).upInfoId })
        fun longVideos() = blogger.videoFragment.mBinding.recyclerView.models!!.map { (it as ShortVideoItem).mediaId }
        // every creator's long videos, newest first
        assertEquals(listOf("v4", "v3", "v1", "v2"), longVideos())
        blogger.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_bg).performClick()
        host.runFor(2.0)
        assertEquals(listOf("v1", "v2"), longVideos())
    }
}

package com.obnelix.module_shortvideo

import android.view.View
import com.drake.brv.utils.models
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.module_shortvideo.up.UpHomeFocusFragment
import com.obnelix.module_shortvideo.video.VideoListFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The 博主 page of the 影视 tab: the creators row above their long and short videos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpHomeFocusFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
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

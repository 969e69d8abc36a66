package app.feature.module_comic

import com.norbenix.linfder.HostRunner
import com.drake.brv.utils.bindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComicTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    // as in a new process: utilcode (its manifest provider) and ARouter hold this test's application
    @Before
    fun app() {
        val app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    }

    @Test
    fun searchListsComicsFromBackend() {
        val host = HostRunner()
        host.start("/comic/SearchComicActivity", mapOf("searchData" to "星河"))
        val search = host.top() as SearchComicActivity
        search.mBinding.tabLayout.getTabAt(1)!!.select()
        host.runFor(3.0)
        val text = host.visibleText()
        val f = search.supportFragmentManager.fragments.filterIsInstance<app.a.module_comic.fragment.ComicListFragment>().single()
        println("DBG models=" + f.mBinding.rv.bindingAdapter.models + " children=" + f.mBinding.rv.childCount + " shown=" + f.mBinding.rv.isShown + " h=" + f.mBinding.rv.height + " empty=" + f.mBinding.emptyView.visibility + " page=" + f.page + " rvh=" + f.view?.height + " text=" + text.replace("\n", "|"))
        assertTrue(text, "少年与星河的冒险" in text)
    }

    @Test
    fun comicShowsChaptersAndOpensPages() {
        val host = HostRunner()
        host.start("/comic/ComicActivity", mapOf("id" to "k1"))
        host.runFor(3.0)
        val comic = host.top() as ComicActivity
        val text = host.visibleText()
        assertTrue(text, "星河少年" in text && "第1话" in text && "第3话" in text)
        comic.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.runFor(3.0)
        val reader = host.top() as ComicDetailActivity
        assertEquals("第1话", reader.mBinding.toolbar.tvTitle.text.toString())
        assertEquals(4, reader.pageList.size)
        assertEquals("第2话", reader.mBinding.nextChapterText.text.toString())
    }

    @Test
    fun articleShowsItsText() {
        val host = HostRunner()
        host.start("/comic/ArticleActivity", mapOf("id" to "p1"))
        host.runFor(3.0)
        val text = host.visibleText()
        assertTrue(text, "新手指南" in text && "三分钟了解怎么用" in text)
    }
}

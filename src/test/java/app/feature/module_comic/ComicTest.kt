/*
 * Runs the comic screens against the backend and checks what they show. The cases cover search
 * results on the second tab, a comic's chapter list and the reader opened from its first row, and
 * the preview-only reader of a paid chapter. They also cover an article's text and the error toast
 * for a missing article.
 */
package app.feature.module_comic

import com.norbenix.linfder.HostRunner
import com.obnelix.module_mine.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @Test
    fun searchListsComicsFromBackend() {
        val host = HostRunner()
        host.start("/comic/SearchComicActivity", mapOf("searchData" to "星河"))
        val search = host.top() as SearchComicActivity
        // Tab 1 is selected before the wait, so the text checked is that of the second tab's
        // results.
        search.mBinding.tabLayout.getTabAt(1)!!.select()
        host.runFor(5.0)
        val text = host.visibleText()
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
        // Row 0 opens the first chapter, which must have four pages and name the second chapter as
        // the next one.
        comic.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.runFor(3.0)
        val reader = host.top() as ComicDetailActivity
        assertEquals("第1话", reader.mBinding.toolbar.tvTitle.text.toString())
        assertEquals(4, reader.pageList.size)
        assertEquals("第2话", reader.mBinding.nextChapterText.text.toString())
    }

    @Test
    fun unpaidUserGetsOnlyThePreviewOfACoinChapter() {
        val host = HostRunner()
        // Starts the reader by class name with both the chapter id and the comic id, without
        // passing through the comic screen.
        host.start("app.feature.module_comic.ComicDetailActivity", mapOf("id" to "k1c3", "comicId" to "k1"))
        host.runFor(3.0)
        val reader = host.top() as ComicDetailActivity
        assertEquals("第3话", reader.mBinding.toolbar.tvTitle.text.toString())
        // A chapter for coins read without paying gives preview true and a single page, where the
        // free first chapter gives four.
        assertEquals(true, reader.detail!!.preview)
        assertEquals(1, reader.pageList.size)
    }

    @Test
    fun articleShowsItsText() {
        val host = HostRunner()
        host.start("/comic/ArticleActivity", mapOf("id" to "p1"))
        host.runFor(3.0)
        val text = host.visibleText()
        assertTrue(text, "新手指南" in text && "三分钟了解怎么用" in text)
    }

    @Test
    fun articleThatIsGoneShowsTheError() {
        val host = HostRunner()
        host.start("/comic/ArticleActivity", mapOf("id" to "gone"))
        host.runFor(2.0)
        // The test checks a missing article by the toast text, not by anything on the screen.
        assertEquals("内容不存在", latestToast())
    }
}

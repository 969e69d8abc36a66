/*
 * Shows search results for a keyword passed in the intent, records that keyword in a stored
 * history list, and hosts two fixed result pages, reader content and comics, behind tabs. View
 * models drive the UI through observers registered in initListener. Tapping the search bar sends
 * the keyword back over EventBus and closes the screen.
 */
package app.feature.module_comic

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher3
import app.a.module_comic.databinding.ActSearchComicLayoutBinding
import app.a.module_comic.fragment.ComicListFragment
import app.a.module_comic.fragment.ReaderListFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.getSearchHistory
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.SearchEvent
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus

class SearchComicActivity : BaseActivity<SearchComicViewModel, ActSearchComicLayoutBinding>() {

    // 搜索关键词
    var searchKey = ""

    override fun getLayoutResId2(): Int {
        return R.layout.act_search_comic_layout
    }

    override fun initView() {
        // 从 intent 中获取搜索关键词并显示到搜索框
        searchKey = intent.getStringExtra("searchData").toString()
        mBinding.etSearch.setText(searchKey)

        // 保存搜索历史（去重、限制10条）
        val history = getSearchHistory()
        // New keywords go to the front; a keyword already present keeps its old position, and an
        // empty keyword is never stored.
        if (!TextUtils.isEmpty(searchKey) && !history.contains(searchKey)) {
            history.add(0, searchKey)
        }
        // Keeps only the first 10 entries: with 10 stored and a new keyword, the list holds 11,
        // and the oldest, last entry is dropped when the list is saved as JSON.
        if (history.size > 10) history.subList(0, 10).let {
            SPUtils.getInstance().put("search_square_history", GsonUtils.toJson(it))
        } else {
            SPUtils.getInstance().put("search_square_history", GsonUtils.toJson(history))
        }
    }

    override fun initData() {
        // 加载搜索结果页 Banner
        viewModel.getBanner("search_result")

        viewModel.updateNoDataState(false)

        // Tab 标题列表
        val tabTitles = arrayListOf("性闻/小说", "漫画")

        // 配置 ViewPager2（禁止用户滑动）
        mBinding.viewPager.setUserInputEnabled(false)
        // Swiping is disabled above, so pages change only through the tabs.
        mBinding.viewPager.let { pager ->
            pager.adapter = object : FragmentStateAdapter(this@SearchComicActivity) {
                override fun createFragment(position: Int): Fragment {
                    // searchKey is read when each page is created, so each page uses whatever
                    // value it holds at that moment.
                    return if (position == 0) {
                        ReaderListFragment.newInstance("", "", searchKey, type = 0)
                    } else {
                        ComicListFragment.newInstance(searchKey, "", "", mediaType = MediaType.COMIC.code, type = 0)
                    }
                }

                // Two pages, matching the two tab titles in order; the mediator attached below
                // needs this adapter to be set already, or attach throws.
                override fun getItemCount(): Int = 2
            }
        }

        // 关联 TabLayout 与 ViewPager2
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
            androidx.camera.core.impl.ListAndTabCallbacks(tabTitles, 1)
        ).attach()
    }

    override fun initListener() {
        // The observers are bound to this activity's lifecycle, so they receive updates only while
        // it is started and are removed when it is destroyed.
        viewModel.uiState.observe(this, LiveDataObserver(this, 5))

        viewModel.apiErrorEvent.observe(
            this,
            ObserverDispatcher3(this, 7)
        )

        // 返回按钮点击
        val backBtn = mBinding.imgBack
        backBtn.onClick {
            finish()
        }

        // 搜索栏点击：回传关键词并关闭页面
        val searchBtn = mBinding.llSearch
        // Posts the current keyword for another screen to pick up, then finishes with the exit
        // animation suppressed by the call right after finish.
        searchBtn.onClick {
            EventBus.getDefault().post(
                if (searchKey != null) SearchEvent(searchKey) else null
            )
            finish()
            // 取消转场动画
            overridePendingTransition(0, 0)
        }

        viewModel.searchState.observe(
            this,
            MultiObserver(this, 7)
        )

        viewModel.searchResults.observe(this, ResultObserver)
    }
}

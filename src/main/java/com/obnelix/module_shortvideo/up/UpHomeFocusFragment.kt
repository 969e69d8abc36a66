/*
 * Hosts a screen with a horizontal list of ups, a hot/new sort switch and two tabbed child lists,
 * both of type UpVideoFragment, which every filter and sort action updates together. initListener
 * shows the loading view and asks the view model for banners and the up list, and initData hands
 * those results and API errors to shared observer classes. A tap on an up item filters both child
 * fragments by that up's id, and a tap on the combined "more" item opens the up list screen
 * instead. The loading view is hidden only when a DismissLoadViewEvent arrives over EventBus, so
 * registration in initView must stay paired with the unregister call in onDestroy.
 */
package com.obnelix.module_shortvideo.up

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_utils.event.DismissLoadViewEvent
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FgmHomeFocusLayoutBinding
import com.drake.brv.utils.setup
import com.makeramen.roundedimageview.RoundedImageView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpHomeFocusFragment : BaseFragment<UpViewModel, FgmHomeFocusLayoutBinding>() {

    /**
     * Supplies the titles that both tab adapters size themselves from.
     */
    private val tabArr: ArrayList<String> = arrayListOf()

    /**
     * Both child fragments are lateinit, so the sort and up handlers below throw
     * UninitializedPropertyAccessException if tapped before these are assigned.
     */
    lateinit var videoFragment: UpVideoFragment
    lateinit var shortFragment: UpVideoFragment

    lateinit var commonNavigator: CommonNavigator

    companion object {
        /**
         * Same index as TabPagerAdapter's position 0, which maps to videoFragment.
         */
        const val DEFAULT_TAB = 0
    }

    override fun getLayoutResId() = R.layout.fgm_home_focus_layout

    override fun initView() {
        EventBus.getDefault().register(this)

        // Two row types share one adapter: a single UpInfoResponse draws one avatar and name, and
        // a List<UpInfoResponse> draws the combined "more" cell.
        mBinding.recyclerView.setup {
            addType<UpInfoResponse>(R.layout.item_ups_layout)
            addType<List<UpInfoResponse>>(R.layout.item_ups_more_layout)
            onBind {
                singleMode = true
                val imgHead = findView<RoundedImageView>(R.id.img_head)
                val tvName = findView<TextView>(R.id.tv_name)
                if (itemViewType == R.layout.item_ups_layout) {
                    val info = getModel<UpInfoResponse>()
                    imgHead.loadImage(info.upAvatar.resolveUrl(), com.obnelix.lib_resource.R.drawable.ic_empty_long_s, error = com.obnelix.lib_resource.R.drawable.ic_empty_long_s)
                    tvName.text = info.upNickname
                } else {
                    val list = getModel<List<UpInfoResponse>>()
                    // Returns before touching any view, so an empty list leaves the row's views as
                    // they were.
                    if (list.isEmpty()) return@onBind

                    val imgHead0 = findView<ImageView>(R.id.img_head0)
                    val imgHead1 = findView<ImageView>(R.id.img_head1)
                    tvName.text = "查看更多"
                    imgHead.loadImage(list[0].upAvatar.resolveUrl(), com.obnelix.lib_resource.R.drawable.ic_empty_long_s, error = com.obnelix.lib_resource.R.drawable.ic_empty_long_s)
                    // Shows up to three avatars: list[0] always, then list[1] and list[2] in the
                    // extra heads; for example a size of 2 shows only imgHead0, and items after
                    // index 2 are never drawn.
                    when (list.size) {
                        1 -> {
                            imgHead0.visibility = View.GONE
                            imgHead1.visibility = View.GONE
                        }

                        2 -> {
                            imgHead0.visibility = View.VISIBLE
                            imgHead1.visibility = View.GONE
                            imgHead0.loadImage(list[1].upAvatar.resolveUrl(), com.obnelix.lib_resource.R.drawable.ic_empty_long_s, error = com.obnelix.lib_resource.R.drawable.ic_empty_long_s)
                        }

                        else -> {
                            imgHead0.visibility = View.VISIBLE
                            imgHead1.visibility = View.VISIBLE
                            imgHead0.loadImage(list[1].upAvatar.resolveUrl(), com.obnelix.lib_resource.R.drawable.ic_empty_long_s, error = com.obnelix.lib_resource.R.drawable.ic_empty_long_s)
                            imgHead1.loadImage(list[2].upAvatar.resolveUrl(), com.obnelix.lib_resource.R.drawable.ic_empty_long_s, error = com.obnelix.lib_resource.R.drawable.ic_empty_long_s)
                        }
                    }
                }
            }
            // Selecting an up filters both lists by it; selecting it again clears the filter
            R.id.v_bg.onClick {
                // Only one up is checked at a time, and selectedPosition holds its row or -1 for
                // none; for example, tapping row 3 while row 1 is checked checks row 3, unchecks
                // row 1 and sets selectedPosition to 3, and tapping row 3 again sets it back to
                // -1.
                if (itemViewType == R.layout.item_ups_layout) {
                    val info = getModel<UpInfoResponse>()
                    selectedUpId = info.upInfoId
                    if (!info.check) {
                        info.check = true
                        info.notifyChange()
                        // Both children are searched with the same id, so the two tabs always show
                        // the same filter.
                        videoFragment.searchByUpId(selectedUpId)
                        shortFragment.searchByUpId(selectedUpId)
                        // The old row is unchecked after the new one is checked, and the check
                        // against -1 skips this on the first selection.
                        if (selectedPosition != -1) {
                            getModel<UpInfoResponse>(selectedPosition).run {
                                check = false
                                notifyChange()
                            }
                        }
                        selectedPosition = layoutPosition
                    } else {
                        selectedPosition = -1
                        info.check = false
                        info.notifyChange()
                        // An empty id is passed to both children to drop the up filter.
                        videoFragment.searchByUpId("")
                        shortFragment.searchByUpId("")
                    }
                } else {
                    navigate("/video/UpListActivity", null)
                }
            }
            onChecked { position, allChecked, any ->
                val c = getModel<UpInfoResponse>(position)
            }
        }

        // The two sort buttons swap their backgrounds between the full and a40 drawables so only
        // one looks active, and the same sort value goes to both children: 2 for tvHot and 0 for
        // tvNew.
        mBinding.tvHot.onClick {
            mBinding.tvHot.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_right_2_theme)
            mBinding.tvNew.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_left_2_themem_a40)
            videoFragment.setSortType(2)
            shortFragment.setSortType(2)
        }
        mBinding.tvNew.onClick {
            mBinding.tvHot.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_right_2_theme_a40)
            mBinding.tvNew.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_left_2_theme)
            videoFragment.setSortType(0)
            shortFragment.setSortType(0)
        }
    }

    /**
     * Holds the id of the last tapped up item, set before the check branch runs, so it keeps that
     * id even when the tap clears the filter.
     */
    var selectedUpId = ""
    private var selectedPosition = -1
    override fun initListener() {
        commonNavigator = CommonNavigator(requireContext())
        // The loading view stays visible until requestFocusEvents receives a DismissLoadViewEvent.
        setLoadingVisible(true)
        viewModel.getBannerTop()
        viewModel.getUpInfoList()
    }

    override fun initData() {
        // Errors, the up list and the top banners are each handed to a separate observer built
        // with this fragment and its own int argument.
        viewModel.apiErrorEvent.observe(this, ChangeObserver(this, 11))
        viewModel.upInfoList.observe(this, ObserverDispatcher(this, 22))
        viewModel.topBanners.observe(this, SwitchingObserver2(this, 13))
    }

    class TabPagerAdapter(
        private val titles: ArrayList<String>, private val homeFragment: UpHomeFocusFragment,
        fm: FragmentManager, lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        /**
         * Returns the host's existing child instances instead of creating new ones: position 0
         * gives videoFragment and any other position gives shortFragment, so a third title would
         * show shortFragment again.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                homeFragment.videoFragment
            } else {
                homeFragment.shortFragment
            }
        }

        /**
         * The page count follows the shared title list, so tabs and pages stay in step only while
         * both adapters read the same list.
         */
        override fun getItemCount() = titles.size
    }

    class TabTitleAdapter(
        private val titles: ArrayList<String>, private val homeFragment: UpHomeFocusFragment
    ) : CommonNavigatorAdapter() {
        /**
         * Selection is shown by weight and size alone: bold at 16 when selected, normal at 14 when
         * not.
         */
        private class TitleView(context: Context) : SimplePagerTitleView(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                setTextColor(mSelectedColor)
                setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                textSize = 16f
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                setTextColor(mNormalColor)
                setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                textSize = 14f
            }
        }

        override fun getCount(): Int = titles.size

        /**
         * Returning null draws no indicator under the selected title.
         */
        override fun getIndicator(context: Context): IPagerIndicator? = null

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = TitleView(context)
            title.normalColor = title.resources.getColor(com.obnelix.lib_resource.R.color.color_333333)
            title.selectedColor = title.resources.getColor(com.obnelix.lib_resource.R.color.black)
            title.text = titles[index]
            // Each title gets its own click listener, built with the host fragment and that
            // title's index.
            title.setOnClickListener(UpFocusTabClickListener(homeFragment, index))
            return title
        }
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestFocusEvents(data: DismissLoadViewEvent) {
        setLoadingVisible(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}

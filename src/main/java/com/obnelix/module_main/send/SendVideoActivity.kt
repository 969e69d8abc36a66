/*
 * Hosts the publish screen: a ViewPager2 of SendBaoFragment pages, where each page gets its own
 * index as the "type" argument. It also has a rate-limited publish button and three check boxes
 * that switch pages. Publishing does not happen here: the button posts MessageEvent 10031 on
 * EventBus, carrying the current page index. Swiping is turned off, so the page changes only
 * through the check boxes.
 */
package com.obnelix.module_main.send

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feature.module_comic.CheckedChangeListener
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_main.R
import com.obnelix.module_main.databinding.ActivitySendVideoBinding
import org.greenrobot.eventbus.EventBus
import util.ClickUtils

class SendVideoActivity: BaseActivity<SendVideoViewModel, ActivitySendVideoBinding>() {

    /**
     * This is the base page index, which the check-box listeners offset by 1 and 2 to choose other
     * pages.
     */
    companion object {
        @JvmField
        val DEFAULT_TAB_INDEX: Int = 0
    }
    private var tabTitles = ArrayList<String>()

    override fun getLayoutResId2(): Int = R.layout.activity_send_video

    override fun initView() {
        // Only type 1 sets up the pager, and it is also the default when the extra is missing. Any
        // other type leaves tabTitles empty and sets no adapter.
        when(intent.getIntExtra("type",1)) {
            1 -> {
                tabTitles = arrayListOf("视频", "图文")
                mBinding.tvTitle.text = "发布性闻"
                // An offscreen limit equal to the page count keeps both pages alive, so their
                // input survives switching.
                mBinding.vp.offscreenPageLimit = tabTitles.size
                mBinding.vp.adapter = object :
                    FragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun createFragment(position: Int): Fragment {
                        val fragment = SendBaoFragment()
                        val bundle = Bundle()
                        bundle.putInt("type", position)
                        fragment.arguments = bundle
                        return fragment
                    }

                    override fun getItemCount(): Int = tabTitles.size
                }
                mBinding.vp.currentItem = DEFAULT_TAB_INDEX // 设置默认选中第一个
            }
        }
        mBinding.vp.isUserInputEnabled = false

        mBinding.imgBack.onClick {
            finish()
        }
        mBinding.tvRight.visibility = View.VISIBLE
        mBinding.tvRight.text = "发布"
        mBinding.tvRight.onClick {
            // 距上次点击不足1秒视为频繁操作
            val currentTimeMillis = System.currentTimeMillis()
            // For example, clicks at 1000 ms and 1600 ms are 600 apart, so the second is refused.
            // lastClickTime is updated even on a refused click, so a third click at 2400 is also
            // refused.
            val isClickAllowed = currentTimeMillis - ClickUtils.lastClickTime >= 1000L
            ClickUtils.lastClickTime = currentTimeMillis
            if (isClickAllowed){
                EventBus.getDefault().post(MessageEvent(10031, mBinding.vp.currentItem))
            } else showToast("操作频繁")
        }

        // cbPic selects page DEFAULT_TAB_INDEX+1 and cbReal selects page DEFAULT_TAB_INDEX+2.
        mBinding.cbVideo.setOnCheckedChangeListener(CheckedChangeListener(this,2))
        mBinding.cbPic.setOnCheckedChangeListener(SendVideoCheckListener(this,0))
        mBinding.cbReal.setOnCheckedChangeListener(SendVideoTabListener(this))
    }

    override fun initData() {
    }

    override fun initListener() {
    }

}

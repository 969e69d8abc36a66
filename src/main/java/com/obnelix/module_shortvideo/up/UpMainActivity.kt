/*
 * Shows an uploader's profile page with header details, a follow toggle, two tabbed video lists
 * and a row of sort chips. Profile data is first parsed from the "upInfo" intent extra. It is then
 * refreshed through the view model when an "upId" extra exists, and both paths render through
 * bindUpInfo. The follow button calls focusUps, and the focusResult observer flips the cached
 * focus flag and restyles the button. Picking a sort chip pushes its position to every
 * UpVideoFragment the fragment manager holds.
 */
package com.obnelix.module_shortvideo.up

import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.resolveUrl
import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.entity.Tags
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActUpMainLayoutBinding
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayoutMediator
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

class UpMainActivity : BaseActivity<UpViewModel, ActUpMainLayoutBinding>() {
    
    /**
     * The last known profile. The follow handler does nothing while it or its upInfoId is null.
     */
    var upInfo: UpInfoResponse? = null
    private lateinit var shortFragment: UpVideoFragment
    private lateinit var videoFragment: UpVideoFragment
    /**
     * Stays empty unless the "upId" extra is present. Fragments use it only when the parsed
     * profile has no upInfoId.
     */
    private var upId: String = ""
    
    companion object {
         /**
          * Index of the chip checked at start, which is the first tag in initData.
          */
         const val DEFAULT_POSITION = 0
    }
    
    override fun getLayoutResId2(): Int =
        R.layout.act_up_main_layout
    
    override fun initView() {
        statusBar {
            fitWindow = false
            light = true
        }
        mBinding.llTop.addStatusBarTopPadding()
        mBinding.imgBack.onClick { finish() }
        mBinding.tvFocus.onClick {
            // Without an id the tap exits before the loading indicator is shown.
            val upInfoId = upInfo?.upInfoId ?: return@onClick
            // The focusResult or apiErrorEvent observer hides the indicator again.
            setLoadingVisible(true)
            viewModel.focusUps(upInfoId)
        }
    }
    
    override fun initData() {
        // Rendering the parsed extra right away fills the header before any network reply arrives.
        // bindUpInfo ignores a null result.
        upInfo = GsonUtils.fromJson(intent.getStringExtra("upInfo"), UpInfoResponse::class.java)
        bindUpInfo(upInfo)
        // upId is set here, before the fragments below are built, so they can receive it.
        intent.getStringExtra("upId")?.let {
            viewModel.getUpInfo(it)
            upId = it
        }
        
        val titles = arrayListOf(
            "影片",
            "短视频",
        )
        
        // The extra's upInfoId wins. When it is null or empty, upId is used, which is an empty
        // string if neither extra was given.
        if (TextUtils.isEmpty(upInfo?.upInfoId)) {
            videoFragment = UpVideoFragment.newInstance(upId, MediaType.UP_VIDEO.code)
            shortFragment = UpVideoFragment.newInstance(upId, MediaType.UP_SHORT_VIDEO.code)
        } else {
            videoFragment = UpVideoFragment.newInstance(upInfo?.upInfoId, MediaType.UP_VIDEO.code)
            shortFragment = UpVideoFragment.newInstance(upInfo?.upInfoId, MediaType.UP_SHORT_VIDEO.code)
        }
        
        
        // With a limit equal to the two pages, both fragments are created and kept.
        mBinding.viewPager.offscreenPageLimit = titles.size
        mBinding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return titles.size
            }
            
            override fun createFragment(position: Int): Fragment {
                // Returns the instances built above. Position 0 must stay the video list to match
                // the titles order.
                return if (position == 0) videoFragment else shortFragment
                
            }
        }
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
        
        // All chips share type 1, so the sort is identified by list position, not by type.
        val tabs = arrayListOf(
            Tags(name = "最近更新", type = 1, check = true),
            Tags(name = "最多观看", type = 1, check = false),
            Tags(name = "最多收藏", type = 1, check = false)
        )
        
        mBinding.rvTab.setup {
            addType<Tags>(R.layout.item_choose_type_layout)
            onBind {
                // Single mode makes setChecked clear the previously checked chip.
                singleMode = true//单选模式
            }
            R.id.tv.onClick {
                val tag = getModel<Tags>()
                // Re-tapping the checked chip returns early, so it cannot be unchecked and no
                // reload is sent.
                if (tag.check) return@onClick
                setChecked(layoutPosition, !tag.check)//选中状态取反
                // Passes the chip position (0, 1 or 2) to both video pages, including the
                // off-screen one.
                supportFragmentManager.fragments.filterIsInstance<UpVideoFragment>().forEach { it.setSortType(layoutPosition) }
            }
            onChecked { position, checked, allChecked ->
                val tags = getModel<Tags>(position)
                // Writes the state back into the model so notifyChange redraws the chip.
                tags.check = checked
                tags.notifyChange()
            }
        }.models = tabs
        // Checking position 0 after models are set runs onChecked, so the first chip starts
        // highlighted.
        mBinding.rvTab.bindingAdapter.setChecked(DEFAULT_POSITION,true)
    }
    
    
    @SuppressLint("SetTextI18n")
    fun bindUpInfo(response: UpInfoResponse?) {
        if (response == null) return
        // Only an explicit false shows the follow button. Null or true shows the followed style.
        if (response.focus == false) {
            mBinding.tvFocus.text = "关注"
            mBinding.tvFocus.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_5_theme)
        } else {
            mBinding.tvFocus.text = "已关注"
            mBinding.tvFocus.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_5_gray)
        }
        mBinding.imgHead.loadImage(response.upAvatar.resolveUrl())
        mBinding.nicknameText.text = response.upNickname
        mBinding.focusNumText.text = "${response.fans.formatCount()}\n粉丝"
        // The works count adds short and long videos before formatting, so 3 and 4 give 7.
        mBinding.fansNumText.text = "${(response.shortVideos + response.longVideos).formatCount()}\n作品"
        mBinding.signatureText.text = "简介：" + response.upCredential
    }
    
    override fun initListener() {
        viewModel.apiErrorEvent.observe(this) {
            setLoadingVisible(false)
        }
        // Replacing the cached profile makes later follow taps use the refreshed id and focus
        // flag.
        viewModel.upInfo.observe(this) { response ->
            upInfo = response
            bindUpInfo(response)
        }
        viewModel.focusResult.observe(this) { result ->
            setLoadingVisible(false)
            // The reply "success" means the follow was toggled.
            if (result == "success") upInfo?.let { it.focus = it.focus == false }
            // Null counts as followed, as in bindUpInfo. A non-"success" reply leaves the flag as
            // it was and only redraws the button. For example, false plus "success" becomes true
            // and shows "已关注".
            if (upInfo?.focus != false) {
                mBinding.tvFocus.text = "已关注"
                mBinding.tvFocus.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_5_gray)
            } else {
                mBinding.tvFocus.text = "关注"
                mBinding.tvFocus.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_5_theme)
            }
        }
    }
    
}

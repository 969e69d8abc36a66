/*
 * Shows a short-video VIP screen whose layout is fragment_video_vip; initView reads the "param1"
 * argument, and the data and listener setup hooks are empty.
 */
package com.obnelix.module_shortvideo.video.vip

import android.os.Bundle

import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentVideoVipBinding
import com.obnelix.module_shortvideo.video.VideoViewModel

class VideoVipFragment : BaseFragment<VideoViewModel, FragmentVideoVipBinding>() {
    /**
     * Key under which the caller stores the string argument; arguments may be null, so the read in
     * initView yields null then.
     */
    private val argKey = "param1"
    override fun getLayoutResId() = R.layout.fragment_video_vip
    override fun initView() {
        val param = arguments?.getString(argKey)
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}

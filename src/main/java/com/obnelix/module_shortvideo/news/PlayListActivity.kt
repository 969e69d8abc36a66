/*
 * Opens a screen that hosts a video list player. initView reads the page number, type, search key,
 * start position and a serialized video list from the launching intent. When the list string is
 * non-empty, it builds a V4HomeFragment from these values and adds it into the container. Back
 * presses go to the Jzvd player first, and the activity closes only when the player does not take
 * them.
 */
package com.obnelix.module_shortvideo.news

import android.text.TextUtils

import cn.jzvd.Jzvd

import com.blankj.utilcode.util.FragmentUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActivityPlayListBinding
import com.obnelix.module_shortvideo.home.V4HomeFragment
import com.obnelix.module_shortvideo.search.SearchViewModel

class PlayListActivity :BaseActivity<SearchViewModel, ActivityPlayListBinding>(){
    private var currentPosition = 0
    private var pageNum = 1
    private var searchKey = ""
    private var type = 2
    var dataList = arrayListOf<ShortVideoItem>()
    override fun getLayoutResId2(): Int {
        return R.layout.activity_play_list;    }

    override fun initView() {
        mBinding.layoutToolbar.imgBack.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow_white)
        mBinding.layoutToolbar.imgBack.onClick{this.onBackPressed()}
        pageNum = intent.getIntExtra("pageNum", 1)
        // The default here is 0, not the field's starting value 2, so a missing extra gives type
        // 0.
        type = intent.getIntExtra("type", 0)
        searchKey = intent.getStringExtra("searchKey") ?: ""
        currentPosition = intent.getIntExtra("currentPosition", 0)
        var dataStr = intent.getStringExtra("videoList")
        // With a null or empty list string, no fragment is added and the container stays empty;
        // the !! below is reached only after this check.
        if (!TextUtils.isEmpty(dataStr)){
            FragmentUtils.add(
                supportFragmentManager,
                V4HomeFragment.newInstance(pageNum, type, searchKey, currentPosition,dataStr!!),
                R.id.container
            )
        }
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press itself, and in that case
        // the activity is not finished.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}

package com.obnelix.module_shortvideo.up

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class UpHomeRefreshListener(private val fragment: UpHomeFragment) : OnRefreshListener{
    /**
     * Each refresh calls the fragment's initListener again; the refresh layout argument is not
     * used.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.initListener()
    }
}

package com.obnelix.module_shortvideo.up

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class UpHomeRefreshListener(private val fragment: UpHomeFragment) : OnRefreshListener{
    /**
     * Each refresh fetches the top banners again; the refresh layout argument is not used.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.mViewModel.getBannerTop()
    }
}

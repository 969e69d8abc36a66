package com.obnelix.module_shortvideo.up

import o0o0O.O00OO_2
import o0o00.OOO0O_2

class UpHomeRefreshListener(private val fragment: UpHomeFragment) : OOO0O_2{
    /**
     * Each refresh calls the fragment's initListener again; the refresh layout argument is not
     * used.
     */
    override fun OOoO(refreshLayout: O00OO_2) {
        fragment.initListener()
    }
}

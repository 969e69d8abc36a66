package com.obnelix.module_shortvideo.category

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.CategoryTree

/** The label categories and the banner over them; CategoryActivity fills both. */
class CategoryViewModel : BaseViewModel() {
    val categoryInfo = MutableLiveData<List<CategoryTree>?>()
    val topBannerList = MutableLiveData<List<BannerBean>>()
}

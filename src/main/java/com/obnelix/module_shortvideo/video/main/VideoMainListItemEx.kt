package com.obnelix.module_shortvideo.video.main

import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseViewModel.UiModel
import com.obnelix.lib_http.PageData

// The list screen's reading of UiModel: null where the state says nothing on that point.
internal val UiModel.showLoading: Boolean? get() = loading
internal val UiModel.showEmpty: Boolean? get() = showNoDataView.takeIf { it }
internal val UiModel.isRefresh: Boolean? get() = if (loading) null else !showErrorView
internal val UiModel.isLoadMore: Boolean? get() = if (loading) null else showNoDataView

internal val <T> PageData<T>.listData: List<T> get() = dataList

/** Pages in total at the list's page size ("inADNub", 10 by default, as getVideoList asks). */
internal val PageData<*>.requestPageNum: Int
    get() = SPUtils.getInstance().getInt("inADNub", 10).let { (total + it - 1) / it }

/** A banner list as the response body that carried it. */
internal val <T> List<T>.data: List<T>? get() = this

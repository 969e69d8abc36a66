/*
 * Exposes a BaseFragment's view model through a plain function call.
 */
package com.obnelix.module_shortvideo.video.item

import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.base.BaseViewModel

fun <VM : BaseViewModel> BaseFragment<VM, *>.getViewModel(): VM = viewModel

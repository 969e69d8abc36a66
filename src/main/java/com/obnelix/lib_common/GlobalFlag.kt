package com.obnelix.lib_common

import com.blankj.utilcode.util.SPUtils

/** Sets the app-wide flag a page (e.g. a room page) turns off while it is open. */
fun setGlobalFlag(on: Boolean) = SPUtils.getInstance().put("globalFlag", on)

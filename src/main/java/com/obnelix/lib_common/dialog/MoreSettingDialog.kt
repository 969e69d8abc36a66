/*
 * A BaseDialog built with null and 0 that is also a click listener whose onClick ignores every
 * click.
 */
package com.obnelix.lib_common.dialog

import android.view.View
import com.obnelix.lib_common.base.BaseDialog

class MoreSettingDialog protected constructor() : BaseDialog(null, 0),
    View.OnClickListener {

    override fun onClick(v: View?) {
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

package com.obnelix.module_mine.mine

import app.crypto.SelectionListener

/**
 * Selection callback for the edit-info screen; ignores the selected value.
 */
class EditInfoValueListener(activity: EditInfoActivity) : SelectionListener {
    /**
     * The selected type is ignored, and the activity passed to the constructor is never kept.
     */
    override fun onSelected(type: Int) {
    }
}

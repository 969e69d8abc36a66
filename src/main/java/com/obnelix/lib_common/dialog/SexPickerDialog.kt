/*
 * Bottom sheet dialog for picking a sex. onCreate inflates the layout, stretches the window to
 * full width at the bottom with the resource animation, and reports 1 for the man option and 2 for
 * the woman option to the listener.
 */
package com.obnelix.lib_common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.obnelix.lib_common.onClick
import com.obnelix.lib_resource.R

class SexPickerDialog(context: Context) : Dialog(context, R.style.SquareEntranceDialogStyle) {

    var onSexSelectedListener: OnSexSelectedListener? = null
        /**
         * The setter is private, so callers must go through setOnSexSelectedListener.
         */
        private set

    interface OnSexSelectedListener {
        fun onSexSelected(sex: Int)
    }

    fun setOnSexSelectedListener(listener: OnSexSelectedListener?) {
        onSexSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obnelix.lib_common.R.layout.sex_dialog)
        val window = this.window
        val lp = window?.attributes
        lp?.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialogWindowAnim)
        setCancelable(true)

        val tvMan = findViewById<TextView>(com.obnelix.lib_common.R.id.tvMan)
        val tvWoman = findViewById<TextView>(com.obnelix.lib_common.R.id.tvWoman)

        // Selecting an option does not dismiss the dialog, so the listener must close it if
        // needed.
        tvMan.onClick { onSexSelectedListener?.onSexSelected(1) }
        tvWoman.onClick { onSexSelectedListener?.onSexSelected(2) }
    }

}

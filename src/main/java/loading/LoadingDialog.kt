package loading

import android.content.Context
import com.obnelix.lib_common.dialog.LoadingTitleDialog

/** The one loading dialog of the video screens. */
object LoadingDialog {
    private var dialog: LoadingTitleDialog? = null

    fun show(context: Context) {
        dismiss()
        dialog = LoadingTitleDialog(context).apply { show() }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}

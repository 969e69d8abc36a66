/*
 * Opens the question screen for any result, whatever its value, and ignores a cancel.
 */
package com.obnelix.module_main.active

import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.dialog.ResultCallback

class AskQuestionDialogListener : ResultCallback {
    override fun onResult(result: Any?) {
        navigate("/mine/QuestionActivity")
    }

    override fun onCancel() {
    }
}

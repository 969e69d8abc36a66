package com.obnelix.module_main.active

import com.obnelix.lib_common.dialog.ResultCallback
import com.obnelix.lib_common.launch

class AskQuestionDialogListener : ResultCallback {
    /**
     * Any result, including null, opens the question screen. Cancel does nothing.
     */
    override fun onResult(result: Any?) {
        launch("/mine/QuestionActivity")
    }

    override fun onCancel() {
    }
}

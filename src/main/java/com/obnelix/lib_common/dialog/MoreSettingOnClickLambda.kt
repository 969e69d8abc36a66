/*
 * Serves as a Bundle callback that ignores its argument and only throws NullPointerException when
 * dialog has been set to null.
 */
package com.obnelix.lib_common.dialog

import android.os.Bundle
import java.util.Objects

class MoreSettingOnClickLambda(dialog: MoreSettingDialog):
    Function1<Bundle, Unit> {

    // Assigned from the constructor argument
    var dialog: MoreSettingDialog? = dialog

    override fun invoke(p1: Bundle) {
        Objects.requireNonNull(dialog)
    }
}

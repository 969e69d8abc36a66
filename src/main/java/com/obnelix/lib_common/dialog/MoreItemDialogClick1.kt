/*
 * Bundle callback tied to a SettingsDialog; each call reads SettingsDialog.defaultId and never
 * returns normally.
 */
package com.obnelix.lib_common.dialog

import android.os.Bundle
import java.util.Objects

internal class MoreItemDialogClick1(dialog: SettingsDialog) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        val id = SettingsDialog.defaultId
        // 目标对象为空，总是抛出空指针异常
        Objects.requireNonNull<Any>(null)
        throw NullPointerException()
    }
}

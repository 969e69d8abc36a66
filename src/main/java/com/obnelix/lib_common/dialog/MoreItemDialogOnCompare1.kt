/*
 * Suspending helper that calls getCommentRepository and reads SettingsDialog.defaultId, then never
 * returns normally to its caller.
 */
package com.obnelix.lib_common.dialog

import com.obnelix.lib_common.repository.getCommentRepository
import java.util.Objects

suspend fun onCompare(dialog: SettingsDialog) {
    getCommentRepository()
    val id = SettingsDialog.defaultId
    // 目标对象为空，总是抛出空指针异常
    Objects.requireNonNull<Any>(null)
    throw NullPointerException()
}

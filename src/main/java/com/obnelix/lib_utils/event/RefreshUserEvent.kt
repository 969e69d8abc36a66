package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * The user logged in again; listeners reload the stored user.
 */
@Keep
class RefreshUserEvent

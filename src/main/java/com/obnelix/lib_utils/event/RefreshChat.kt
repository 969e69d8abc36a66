package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * The chat addresses were fetched again.
 */
@Keep
class RefreshChat

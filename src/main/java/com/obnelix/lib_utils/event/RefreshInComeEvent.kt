package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * A withdrawal was made; the income lists reload.
 */
@Keep
class RefreshInComeEvent

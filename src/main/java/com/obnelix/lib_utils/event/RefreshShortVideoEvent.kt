/*
 * Carries no data; receivers match on the class alone, nothing else.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
class RefreshShortVideoEvent

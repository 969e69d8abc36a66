package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * A banner asked for the gossip (bao liao) page; the main screen switches to it.
 */
@Keep
class BaoliaoEvent

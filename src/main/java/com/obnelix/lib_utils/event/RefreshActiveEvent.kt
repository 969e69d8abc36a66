package com.obnelix.lib_utils.event

/**
 * Asks an open active detail to load again, e.g. after a show was posted.
 */
class RefreshActiveEvent

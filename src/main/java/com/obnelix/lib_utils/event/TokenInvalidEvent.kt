package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * The chat server refused the login (code 5): the screen closes the socket and offers to log in again.
 */
@Keep
class TokenInvalidEvent

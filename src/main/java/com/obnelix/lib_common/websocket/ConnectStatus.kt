package com.obnelix.lib_common.websocket

/**
 * State of the chat socket.
 */
enum class ConnectStatus {
    Open,
}

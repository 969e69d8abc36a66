package socket

/**
 * The chat socket client under the name some screens use.
 */
typealias WebSocketManager = app.socket.WebSocketClient

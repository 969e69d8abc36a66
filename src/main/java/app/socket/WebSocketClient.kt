/*
 * Keeps one shared OkHttp WebSocket connection and, while it is open, sends a JSON PING heartbeat
 * every five seconds. getInstance creates or reuses the shared client, sets its url and calls
 * connect, which opens the socket with this object as its listener. onOpen starts the heartbeat on
 * the handler. onClosed and onFailure notify the Listener and call release, which stops the
 * heartbeat and clears the shared instance so that the next getInstance builds a new client.
 */
package app.socket

import android.os.Handler
import android.os.Looper
import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_common.websocket.ConnectStatus
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import org.json.JSONException
import org.json.JSONObject
import socketlistener.WebSocketEventListener

//WebSocketClient单例模式
class WebSocketClient(var url: String) : WebSocketEventListener() {

    var webSocket: WebSocket? = null
    var handler: Handler? = null
    var okHttpClient: OkHttpClient? = null

    var listener: Listener? = null

    var lastPingTime: Long = 0 //上次发送心跳的时间戳

    companion object {
        var instance: WebSocketClient? = null
        /**
         * Calling again with another URL while connected only changes url: connect returns early
         * because webSocket is set, so the old connection stays.
         */
        fun getInstance(url: String): WebSocketClient {
            if (instance == null) {
                //懒加载
                synchronized(WebSocketClient::class.java) {
                    instance = WebSocketClient(url)
                }
            }

            instance!!.url = url
            instance!!.connect()
            return instance!!
        }
    }

    fun close() {
        // 1000 is the WebSocket normal-closure code, and the shared instance is cleared only when
        // a socket existed.
        webSocket?.run {
            close(1000, null)
            instance = null
        }

        okHttpClient?.run {
            // Shutting down the executor, evicting pooled connections and cancelling calls
            // releases OkHttp's threads and sockets.
            dispatcher.executorService.shutdown()

            // Closes and drops the idle connections; ones with active calls stay pooled.
            connectionPool.evictAll()

            try {
                dispatcher.cancelAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            okHttpClient = null
        }

        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    //websocket连接成功后调用方法，handler启动心跳
    override fun onOpen(webSocket: WebSocket, response: Response) {
        val status = ConnectStatus.Open
        listener?.onOpen()
        // connect has already set a main-looper handler, so a new one is made only if it was
        // cleared. The first heartbeat runs 5000 ms after the socket opens.
        if (handler == null) {
            handler = Handler()
        }

        handler!!.postDelayed(heartbeatRunnable, 5000)
    }

    var heartbeatRunnable: Runnable = object : Runnable {
        override fun run() {
            // lastPingTime starts at 0, so the first run always sends a ping. The task then
            // reposts itself every 5000 ms until the handler's callbacks are removed.
            val currentTimeMillis = System.currentTimeMillis()
            //判断当前时间和上次记录的时间之间间隔大于等于5秒的话发送心跳
            if (currentTimeMillis - lastPingTime >= 5 * 1000) {
                lastPingTime = System.currentTimeMillis() //更新上次发送心跳的时间戳
                val jsonObject = JSONObject()
                val pingCmd = try {
                    jsonObject.put("commandType", "PING")
                    jsonObject.toString()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ""
                }
                sendMessage(pingCmd)
            }
            handler!!.postDelayed(this, 5000)
        }
    }


    //连接到url（ws地址），已连接或地址为空时不做处理
    fun connect() {
        if (webSocket != null || !url.startsWith("ws")) return
        handler = Handler(Looper.getMainLooper())
        okHttpClient = OkHttpClient()
        webSocket = okHttpClient!!.newWebSocket(Request.Builder().url(url).build(), this)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        listener?.onClose()
        release()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        listener?.onFailure(t)
        release()
    }

    //连接断开后停止心跳，下次getInstance重新连接
    private fun release() {
        handler?.removeCallbacksAndMessages(null)
        // The identity check keeps a newer client, already created by getInstance, from being
        // cleared.
        if (instance === this) instance = null
    }

    //WebSocket发送消息到服务器
    fun sendMessage(text: String) {
        webSocket?.let { it.send(text) }
    }

    interface Listener {
        fun onOpen()

        fun onClose()

        fun onFailure(t: Throwable)

        fun onMessage(response: WebSocketResponse)
    }
}

package socketlistener

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_utils.event.TokenInvalidEvent
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus

/**
 * Hands each frame of the chat socket to the screens over EventBus, on the main thread: a message
 * as its WebSocketResponse.Data, an expired login (code 5) as TokenInvalidEvent.
 */
open class WebSocketEventListener : WebSocketListener() {
    private val main = Handler(Looper.getMainLooper())

    override fun onMessage(webSocket: WebSocket, text: String) {
        val response = try {
            GsonUtils.fromJson(text, WebSocketResponse::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        main.post {
            when {
                response.code == 5 -> EventBus.getDefault().post(TokenInvalidEvent())
                response.data != null -> EventBus.getDefault().post(response.data)
            }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
    }
}

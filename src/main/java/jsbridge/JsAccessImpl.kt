package jsbridge

import android.webkit.WebView
import org.json.JSONObject

/** Calls a page's JS function with string arguments. */
class JsAccessImpl(private val webView: WebView) {
    fun callJs(method: String, params: Array<String>) {
        val js = "$method(${params.joinToString(",") { JSONObject.quote(it) }})"
        webView.post { webView.evaluateJavascript(js, null) }
    }
}

/** The page's WebView seen through its JS bridge. */
class JsWeb(val webView: WebView) {
    fun getJsAccess(): Any = JsAccessImpl(webView)
}

// Stand-in for AgentWeb (com.just.agentweb, not served): a WebView put in a parent, loading a URL.
package com.just.agentweb

import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class AgentWeb private constructor(val webCreator: WebCreator) {
    val agentWebSettings = AgentWebSettings(webCreator.webView.settings)
    val jsInterfaceHolder = JsInterfaceHolder(webCreator.webView)
    val webLifeCycle = WebLifeCycle(webCreator.webView)

    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        val web = webCreator.webView
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }

    class WebCreator(val webView: WebView)
    class AgentWebSettings(val webSettings: WebSettings)

    class JsInterfaceHolder(private val webView: WebView) {
        fun addJavaObject(name: String, obj: Any): JsInterfaceHolder {
            webView.addJavascriptInterface(obj, name)
            return this
        }
    }

    class WebLifeCycle(private val webView: WebView) {
        /**
         * onResume and onPause touch only this WebView, while the library's lifecycle also calls
         * resumeTimers and pauseTimers, which act on the JavaScript timers of every WebView in the
         * process.
         */
        fun onResume() = webView.onResume()
        fun onPause() = webView.onPause()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class AgentBuilder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null
        private var indicator = false

        fun setAgentWebParent(v: ViewGroup, lp: ViewGroup.LayoutParams): AgentBuilder {
            parent = v
            params = lp
            return this
        }

        fun useDefaultIndicator(): AgentBuilder {
            indicator = true
            return this
        }

        fun createAgentWeb(): PreAgentWeb {
            val web = WebView(activity)
            web.settings.javaScriptEnabled = true
            web.settings.domStorageEnabled = true
            web.webViewClient = WebViewClient()
            parent?.addView(web, params)
            if (indicator) {
                val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
                parent?.addView(bar, ViewGroup.LayoutParams(-1, 6))
                web.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, p: Int) {
                        bar.progress = p
                        bar.visibility = if (p < 100) android.view.View.VISIBLE else android.view.View.GONE
                    }
                }
            }
            return PreAgentWeb(AgentWeb(WebCreator(web)))
        }
    }

    class PreAgentWeb(private val agentWeb: AgentWeb) {
        fun ready() = this

        fun go(url: String?): AgentWeb {
            if (!url.isNullOrEmpty()) agentWeb.webCreator.webView.loadUrl(url)
            return agentWeb
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}

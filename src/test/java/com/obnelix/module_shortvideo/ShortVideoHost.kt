package com.obnelix.module_shortvideo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norbenix.linfder.HostRunner
import com.norbenix.linfder.MainActivity
import com.norbenix.linfder.SplashActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The start as the user makes it: launcher, splash (which logs the device in), enter, main screen. */
fun enterApp(): HostRunner {
    val host = HostRunner()
    host.start(null, emptyMap())
    val splash = host.top() as SplashActivity
    host.runFor(7.0)
    splash.binding.tvSkip.performClick()
    host.runFor(3.0)
    return host
}

/** The main screen, after a tap on its tab of that expand ("/video", "/ground", "/mine"...) and seconds to load. */
fun HostRunner.openMainTab(expand: String, seconds: Double): MainActivity {
    val main = top() as MainActivity
    main.mBinding.rvTab.findViewHolderForAdapterPosition(main.tabAdapter.data.indexOfFirst { it.expand == expand })!!.itemView.performClick()
    runFor(seconds)
    return main
}

/** Every fragment of the activity, nested ones included. */
fun Activity.allFragments(): List<Fragment> {
    fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
    return walk((this as FragmentActivity).supportFragmentManager.fragments)
}

/** The backend stand-in's answer (data) to one API call, as the app's token if given. */
fun backend(path: String, body: String, token: String? = null): JsonObject {
    val request = Request.Builder().url(BackendServer.url() + path).post(body.toRequestBody("application/json".toMediaType()))
    if (token != null) request.header("token", token)
    OkHttpClient().newCall(request.build()).execute().use {
        return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
    }
}

/** The last shown view of the screen's windows (dialogs come last) whose text is text. */
fun HostRunner.viewWithText(text: String): View {
    fun walk(v: View): List<View> =
        (if (v.isShown && v is TextView && v.text.toString() == text) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList())
    return windows().flatMap { walk(it) }.last()
}

/** The paths the backend stand-in was asked for since the last call (its server keeps them). */
fun requestedPaths(): List<String> = HostRunner.takeRequests().map { it.path!! }

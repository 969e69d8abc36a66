package com.obnelix.module_shortvideo

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norbenix.linfder.HostRunner
import com.norbenix.linfder.SplashActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A host for this test's Application. ARouter keeps the context of the first Application that
 * initialised it (one per JVM) and starts the activities of navigate(path) there: point it at this one.
 */
fun newHost(): HostRunner {
    val host = HostRunner()
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, host.app)
    return host
}

/** The start as the user makes it: launcher, splash (which logs the device in), enter, main screen. */
fun enterApp(): HostRunner {
    val host = newHost()
    host.start(null, emptyMap())
    val splash = host.top() as SplashActivity
    host.runFor(7.0)
    splash.binding.tvSkip.performClick()
    host.runFor(3.0)
    return host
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

package com.obnelix.module_mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import com.google.gson.JsonObject
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.repository.getMineRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast

/** Opens the screen through HostRunner and lets it load. */
internal fun open(screen: String, seconds: Double = 2.0): HostRunner {
    val host = HostRunner()
    host.start(screen, emptyMap())
    host.runFor(seconds)
    return host
}

/** The requests the backend stand-in got since the last call, oldest first (their bodies are read). */
internal fun takeRequests(): List<RecordedRequest> = HostRunner.takeRequests()

/** The device login that the splash does, so that the screens have a user and a token. */
internal fun loginAsDevice() = runBlocking { getMineRepository().loginV2("") }

/** The user as the backend has it now. */
internal fun backendUser() = runBlocking { getMineRepository().getMyUserInfo() }

/** The popup of that type shown over the screen, the last one shown. */
internal inline fun <reified T : View> Activity.popup(): T =
    (window.decorView as ViewGroup).children.filterIsInstance<T>().last()

/** The text of the last toast (utilcode's toasts carry it in their own view). */
internal fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Opens the screen while the backend stand-in answers its call to path with a business error, and checks that the error's text is shown. */
internal fun openFailing(path: String, screen: String): HostRunner {
    val host = HostRunner.failing(path, "服务繁忙") { open(screen) }
    assertEquals("服务繁忙", latestToast())
    return host
}

/** The backend stand-in's users by id (its state), for a test to give one points or an inviter as the app's own flows would. */
@Suppress("UNCHECKED_CAST")
internal fun backendUsers(): Map<String, JsonObject> {
    val api = BackendServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(null)
    val store = api.javaClass.getDeclaredField("st").apply { isAccessible = true }.get(api)
    return store.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(store) as Map<String, JsonObject>
}

/** The backend stand-in's rows of one kind (its state), for a test to give the user data that only the server makes. */
@Suppress("UNCHECKED_CAST")
internal fun backendRows(kind: String): MutableList<JsonObject> {
    val api = BackendServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(null)
    val store = api.javaClass.getDeclaredField("st").apply { isAccessible = true }.get(api)
    return store.javaClass.getDeclaredMethod("rows", String::class.java).apply { isAccessible = true }.invoke(store, kind) as MutableList<JsonObject>
}

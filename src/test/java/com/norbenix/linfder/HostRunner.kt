package com.norbenix.linfder

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import backend.BackendServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.TimeUnit
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCamera
import java.io.File
import java.time.Duration

/**
 * The host's part of the start: opens the launcher activity (or a given screen) as the system
 * would, runs the main looper in step with real time, starts the activities and services the app
 * starts, and gives the screen as a PNG and as its visible text.
 */
class HostRunner {
    val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<Activity>>()
    private val callers = HashMap<Activity, Activity>()
    private val services = HashMap<String, ServiceController<Service>>()
    private var startId = 0

    init {
        // a phone's back and front cameras, for the screens that ask the camera for its facing
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = 0; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = 1; orientation = 270 })
        // Robolectric makes an Application a test in one JVM: the once-a-process singletons that
        // keep the first one (ARouter, utilcode, Glide) are pointed at this one
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        Utils.init(app)
        Glide.tearDown()
        // and Glide, made anew, fetches the app's image addresses from the server the setting names
        com.obnelix.lib_common.HostRedirect.install(app)
        // the system creates the manifest's content providers when the process starts
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** The activity on top, the last started that is not finishing. */
    fun top(): Activity? = controllers.lastOrNull { !it.get().isFinishing }?.get()

    /** screen: null for the launcher, a route path or an activity class name; extras as `am start --es`. */
    fun start(screen: String?, extras: Map<String, String>) {
        val bundle = Bundle().apply { extras.forEach { (k, v) -> putString(k, v) } }
        when {
            screen.isNullOrEmpty() -> launch(launcherIntent())
            screen.startsWith("/") -> ARouter.getInstance().build(screen).with(bundle).navigation(app, object : NavCallback() {
                override fun onArrival(postcard: Postcard) {}
                override fun onLost(postcard: Postcard) = throw IllegalArgumentException("No route for $screen")
            })
            else -> launch(Intent().setClassName(app, screen).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        follow()
    }

    private fun launcherIntent(): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
            ?: throw IllegalStateException("The manifest has no launcher activity")
        return intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val component = intent.component ?: return
        // an activity-alias runs its target activity
        val name = try {
            val info = app.packageManager.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS)
            info.targetActivity ?: info.name
        } catch (e: PackageManager.NameNotFoundException) {
            component.className
        }
        top()?.let { current -> controllers.last { it.get() === current }.pause().stop() }
        controllers += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
    }

    /** Starts what the app asked to start and ends the activities that finished. */
    @Suppress("UNCHECKED_CAST")
    fun follow() {
        // a service is created on its first start and given each start command, as the system does
        while (true) {
            val next = shadowOf(app).nextStartedService ?: break
            val name = next.component?.className ?: continue
            val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, next).create() }
            service.withIntent(next).startCommand(0, ++startId)
        }
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName == app.packageName) {
                val caller = top()
                launch(next)
                if (caller != null) callers[controllers.last().get()] = caller
            } else println("host: not opened (outside the app): $next")
        }
        val finished = controllers.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        val wasTop = controllers.last() in finished
        for (c in finished) {
            val done = c.get()
            // a result goes back to the activity that started this one for it
            callers.remove(done)?.let { caller ->
                runCatching { shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }.onFailure { println("host: result not delivered: $it") }
            }
            c.pause().stop().destroy()
            controllers.remove(c)
        }
        if (wasTop) controllers.lastOrNull()?.restart()?.resume()
    }

    /** Runs the main looper for that many seconds of real time, following the activities. */
    fun runFor(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            follow()
        }
    }

    /** The windows of the top activity: its own and its dialogs', bottom first. */
    fun windows(): List<View> {
        val activity = top() ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val decor = activity.window.decorView
        return listOf(decor) + views.filter { it !== decor && it.isShown && ownerOf(it) === activity }
    }

    private fun ownerOf(view: View): Activity? {
        var c = view.context
        while (c is android.content.ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    fun writePng(file: File) {
        val roots = windows()
        val decor = roots.firstOrNull() ?: return
        val metrics = app.resources.displayMetrics
        val w = if (decor.width > 0) decor.width else metrics.widthPixels
        val h = if (decor.height > 0) decor.height else metrics.heightPixels
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            if (root.width == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST))
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            }
            val lp = root.layoutParams as? WindowManager.LayoutParams
            if (root !== decor && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(((lp.dimAmount * 255).toInt() shl 24))
            }
            canvas.save()
            if (root !== decor) canvas.translate((w - root.width) / 2f, (h - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The text the screen (or the given views) shows, one view a line. */
    fun visibleText(roots: List<View> = windows()): String {
        val lines = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) lines += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots.forEach { walk(it) }
        return lines.joinToString("\n")
    }

    companion object {
        /** Starts the backend stand-in and points the app's addresses at it; gives its base URL. */
        fun startBackend(): String {
            val base = BackendServer.start()
            System.setProperty("api.base.url", base)
            return base
        }

        /** The requests the backend stand-in got since the last call, oldest first (their bodies are read). */
        fun takeRequests(): List<RecordedRequest> {
            val server = server()
            return generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        }

        /** Runs block while the backend stand-in answers the calls to path (e.g. "media/list") with a business error of that msg. */
        fun <T> failing(path: String, msg: String, block: () -> T): T {
            val server = server()
            val own = server.dispatcher
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (!request.path!!.substringBefore('?').endsWith("/$path")) own.dispatch(request)
                    else MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody("""{"code":500,"msg":"$msg","data":null}""")
            }
            try {
                return block()
            } finally {
                server.dispatcher = own
            }
        }

        private fun server() = BackendServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as MockWebServer

        fun parseExtras(value: String?): Map<String, String> =
            value.orEmpty().split(',').filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=') }
    }
}

/*
 * Top-level helpers shared by the app's screens. They scale layouts from a 375-wide design, keep
 * user, token, search and label state in SPUtils under fixed keys, and load images with Glide.
 * They also run network calls on the main thread through GlobalScope with APIException handling,
 * gate paid content behind CoinPayDialog prompts, and route banner and product taps. SPUtils is
 * the shared state: checkLogin and getToken read "token", getUserInfo reads what saveUserInfo
 * wrote, and resolveUrl reads the "currentUrl" that switchLine writes. Relative media paths
 * therefore only get a host once a line has been chosen. The pay gates call getUserInfo again on
 * each check, so a new saveUserInfo takes effect on the next call.
 */
package com.obnelix.lib_common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.entity.CommentLimit
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.LineResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_resource.R
import com.obnelix.lib_utils.event.BaoliaoEvent
import com.obnelix.lib_utils.event.MessageEvent
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import typetoken.TypeToken
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.lxj.xpopup.core.PopupInfo
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import app.util4.CacheSettings

/**
 * Scales design-unit sizes to the real screen width, with 375 as the design width. On a 1080 px
 * wide screen the scale is 2.88, so width 100 becomes 288 px and a margin of 10 becomes 28 px. The
 * view's current layoutParams must be MarginLayoutParams, or the cast throws ClassCastException.
 */
fun setScaledLayout(view: View, width: Int, height: Int, marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
    val screenWidth: Int = ScreenUtils.getScreenWidth()
    val scale: Float = screenWidth / 375f

    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
            (marginLeft * scale).toInt(),
            (marginTop * scale).toInt(),
            (marginRight * scale).toInt(),
            (marginBottom * scale).toInt()
    )

    // Zero means keep the current width or height, so this helper cannot set a size to 0. Margins
    // are always rewritten, and a zero margin stays zero.
    if (width != 0) {
        layoutParams.width = (width * scale).toInt()
    }
    if (height != 0) {
        layoutParams.height = (height * scale).toInt()
    }
    view.layoutParams = layoutParams
}

/**
 * Wraps PermissionUtils. Only the callback that matches the outcome runs, and either one may be
 * null to ignore that outcome.
 */
fun requestPermissions(context: Any, permissions: Array<String>, onDenied: (() -> Unit)?, onGranted: (() -> Unit)?) {
    PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            onGranted?.invoke()
        }

        override fun onDenied() {
            onDenied?.invoke()
        }
    })
            .request()
}

/**
 * A null user is stored as an empty string rather than removed, and getUserInfo treats that as
 * logged out.
 */
fun saveUserInfo(userInfo: IUserInfo?) {
    if (userInfo == null) {
        SPUtils.getInstance().put("user", "")
    } else {
        SPUtils.getInstance().put("user", GsonUtils.toJson(userInfo))
    }

}

/**
 * Reverses saveUserInfo. A missing or empty "user" entry yields null, and every pay and comment
 * gate below treats null as "no user".
 */
fun getUserInfo(): IUserInfo? {
    val user: String = SPUtils.getInstance().getString("user")
    if (TextUtils.isEmpty(user)) {
        return null
    }
    return GsonUtils.fromJson(user, IUserInfo::class.java)
}

/**
 * Returns an empty string when no user is stored, so callers compare against "" rather than null.
 */
fun currentUserId(): String {
    val userInfo = getUserInfo();
    if (userInfo != null) {
        return userInfo.userId.toString();
    }
    return "";
}

/**
 * Keeps at most the first ten entries. A 12-item list stores indices 0 to 9, so whatever the
 * caller puts last is what gets dropped.
 */
fun saveSearchHistory(data: List<String>) {
    val newList = if (data.size > 10) {
        data.subList(0, 10)
    } else {
        data
    }
    SPUtils.getInstance().put("search_history", GsonUtils.toJson(newList))
}

/**
 * Reads the JSON list written by saveSearchHistory. An absent key gives a new empty list that the
 * caller may fill and save back.
 */
fun getSearchHistory(): ArrayList<String> {
    val history: String = SPUtils.getInstance().getString("search_history")
    val list: ArrayList<String>
    if (TextUtils.isEmpty(history)) {
        list = ArrayList()
    } else {
        list = Gson().fromJson(history, object : TypeToken<List<String>>() {}.type) as ArrayList<String>
    }
    return list
}

/**
 * Reads the "search_square_history" key the same way: empty storage gives an empty list, and
 * otherwise the stored JSON array is parsed.
 */
fun getSearchSquareHistory(): ArrayList<String> {
    val history: String = SPUtils.getInstance().getString("search_square_history")
    val list: ArrayList<String>
    if (TextUtils.isEmpty(history)) {
        list = ArrayList()
    } else {
        list = Gson().fromJson(history, object : TypeToken<List<String>>() {}.type) as ArrayList<String>
    }
    return list
}

/**
 * Circle-crops at the view's current width and height. The same default avatar drawable covers
 * both the loading state and a failed load.
 */
fun ImageView.loadAvatar(
    url: String?,
) {
    Glide.with(context).asDrawable().load(url)
        .apply(RequestOptions.circleCropTransform().override(width, height))
        .error(R.drawable.img_default_avatar4)
        .placeholder(R.drawable.img_default_avatar4)
        .into(this)
}

/** error, or place as some callers name it: the image shown when loading fails. */
fun ImageView.loadImage(url: Any?, placeHolder: Int = 0, roundRadius: Int = 0, error: Int = 0, place: Int = error) {
    // A radius of 0 loads with no transform. Any other value rounds the corners through a
    // RoundedCorners bitmap transform, and the failure image comes from place, which defaults to
    // error.
    if (roundRadius == 0) {
        Glide.with(context).asDrawable().load(url)

            .placeholder(placeHolder)
            .error(place)
            .into(this)
    } else {
        val round = RoundedCorners(roundRadius)
        val options: RequestOptions = RequestOptions.bitmapTransform(round)
        Glide.with(context).asDrawable().load(url)
            .apply(options)

            .placeholder(placeHolder)
            .error(place)
            .into(this)
    }

}

/**
 * Loads into the given view with the given placeholder and error drawables. A corner of 0 loads
 * the image unchanged.
 */
fun loadRoundImage(view: ImageView, url: String?, placeHolderRes: Int, errorPlaceHolderRes: Int, corner: Int) {
    val placeholderRes = placeHolderRes
    val errorRes = errorPlaceHolderRes
    val roundRadius = corner
    if (roundRadius == 0) {
        Glide.with(view.context).asDrawable().load(url)
            .placeholder(placeholderRes)
            .error(errorRes)
            .into(view)
    } else {
        val round = RoundedCorners(roundRadius)
        val roundOptions: RequestOptions = RequestOptions.bitmapTransform(round)
        // CenterCrop runs before RoundedCorners, so the image first fills the view's shape and the
        // corners are then cut from that cropped bitmap. In the other order, the crop would cut
        // away the rounded edges.
        var options = RequestOptions()
            .transforms(
                CenterCrop(),
                RoundedCorners(roundRadius)
            )

        Glide.with(view.context).asDrawable().load(url)
            .apply(options)
            .placeholder(placeholderRes)
            .error(errorRes)
            .into(view)
    }

}

/**
 * Warms Glide's cache for the url under this fragment's lifecycle, so a later load of the same url
 * can be served from the cache.
 */
fun Fragment.preloadImage(url: String?) {
    Glide.with(this).load(url).preload()
}

// 500 毫秒内只响应第一次点击
fun View.onClick(action: (View) -> Unit) {
    // Replaces any click listener previously set on the view.
    setOnClickListener(ThrottleClickListener(500, TimeUnit.MILLISECONDS, action))
}

/**
 * Runs tryBlock and hands an APIException to catchBlock. A CancellationException is swallowed when
 * handleCancellationExceptionManually is true and rethrown otherwise. Any other exception
 * propagates to the caller. finallyBlock runs on every one of these paths, including cancellation.
 */
suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(APIException) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean,
) {
    // coroutineScope makes this call wait for any child coroutines that tryBlock launches. A
    // failure in those children also surfaces inside the try.
    coroutineScope {
        try {
            tryBlock()
        } catch (e: APIException) {
            catchBlock(e)
        } catch (e: CancellationException) {
            // Rethrowing keeps normal cooperative cancellation for callers that do not want to
            // handle it themselves.
            if (!handleCancellationExceptionManually) {
                throw e
            }
        } finally {
            finallyBlock()
        }
    }
}

/**
 * 开启协程
 */
fun launchRequest(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(APIException) -> Unit = {},
        finallyBlock: suspend CoroutineScope.() -> Unit = {},
        handleCancellationExceptionManually: Boolean = true,
) {
    // The coroutine is started in GlobalScope, so it is not bound to any screen's lifecycle and
    // keeps running after that screen closes. All three blocks run on the main dispatcher, so
    // blocking work inside them must switch dispatchers itself. With the defaults, cancellation is
    // swallowed and exceptions other than APIException are not caught here.
    GlobalScope.launch(Dispatchers.Main) {
        tryCatch(
                tryBlock,
                catchBlock,
                finallyBlock,
                handleCancellationExceptionManually
        )
    }
}


/**
 * key is compiled as a regular expression, so characters such as "." or "+" act as regex
 * operators. Only the first match is spanned: with key "ab" and desc "xabyab", only indices 1 to 3
 * get the ColorClickableSpan. With no match, desc is set as plain text.
 */
fun highlightMatch(label: TextView, key: String, desc: String, color: Int = 0, clickAction: (() -> Unit)? = null) {
    val highlightString = SpannableStringBuilder(desc)
    val pattern = Pattern.compile(key)
    val matcher = pattern.matcher(highlightString)
    if (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        val clickableSpan = ColorClickableSpan(clickAction, color)
        highlightString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    label.text = highlightString
}

/**
 * Splits on single spaces and returns the first piece, so "hello world" gives "hello". A leading
 * space makes the first piece empty: " hi" gives "". Null or empty input gives "".
 */
fun getFirstWord(text: String?): String {
    if (TextUtils.isEmpty(text)) return ""
    return try {
        val split = text.toString().split(" ")
        if (split.isNotEmpty()) {
            split[0]
        } else {
            text.toString()
        }
    } catch (e: Exception) {
        text.toString()
    }
}

/**
 * The bundle is always attached, and stays empty when adjustExtras is null. The activity starts
 * destination in its own task stack.
 */
fun startActivityWithExtras(activity: Activity, destination: Class<*>, adjustExtras: (Bundle.() -> Unit)?) {
    val intent = Intent(activity, destination)
    val bundle = Bundle()
    adjustExtras?.invoke(bundle)
    intent.putExtras(bundle)
    activity.startActivity(intent)
}

/**
 * Sets targetView's height to the system navigation_bar_height dimension when a visible navigation
 * bar is detected, and to 0 otherwise. When CacheSettings.isMiui() is true it compares window
 * frames. Otherwise it starts from the system dimension and clears it for settings flags that
 * signal gesture navigation or a hidden bar.
 */
fun adjustNavigationBarHeight(targetView: View) {
    var hasNavigationBar = false
    // This branch counts the bar as shown only when the window's visible frame height equals the
    // screen height minus the status bar and nav bar heights. With a 2400 screen, a status bar of
    // 80 and a nav bar of 130, the frame must be exactly 2190.
    if (CacheSettings.isMiui()) {
        var isEdgeToEdge = false
        val context: Context? = targetView.getContext()
        if (context != null) {
            isEdgeToEdge = true
            val window: Window
            val rect = Rect()
            try {
                // The view's context must be an Activity to reach its window. Any other context is
                // caught here and treated as having no navigation bar.
                window = (context as Activity).window
                window.decorView.getWindowVisibleDisplayFrame(rect)
            } catch (e: ClassCastException) {
                isEdgeToEdge = false
                e.printStackTrace()
            }
            if (isEdgeToEdge) {
                isEdgeToEdge = rect.height() == (ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight()
                        - BarUtils.getNavBarHeight())

            }
        }
        if (isEdgeToEdge) {

            val context: Context = targetView.getContext()
            val resources: Resources = context.getResources()
            // getIdentifier returns 0 when the platform has no such dimension, and that case
            // leaves hasNavigationBar false.
            val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                hasNavigationBar = resources.getDimensionPixelSize(resourceId) != 0
            }
        }
    } else {
        val context: Context = targetView.getContext()
        val resources: Resources = context.getResources()

        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        var navBarHeight: Int = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        if (navBarHeight != 0) {
            // These manufacturer checks are case-sensitive substring matches, which is why the
            // later check tests both letter cases.
            if (Build.MANUFACTURER.contains("HUAWEI") &&
                    Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0) != 0
            ) {
                navBarHeight = 0
            }
            if (CacheSettings.isMiui()
                && Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) != 0
            ) {
                navBarHeight = 0
            }
            if ((Build.MANUFACTURER.contains("VIVO") ||
                            Build.MANUFACTURER.contains("vivo")) &&
                    Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", 0) != 0
            ) {
                navBarHeight = 0
            }
        }
        if (navBarHeight != 0) {
            val windowManager: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay: Display = windowManager.getDefaultDisplay()
            //获取屏幕原始尺寸高度，包括虚拟功能键高度
            val metrics = DisplayMetrics()
            defaultDisplay.getRealMetrics(metrics)
            val heightPixelsTotal = metrics.heightPixels
            val widthPixelsTotal = metrics.widthPixels
            //获取内容显示的高度，即 ：不包括虚拟功能键的高度
            val metricsContent = DisplayMetrics()
            defaultDisplay.getMetrics(metricsContent)
            val heightPixelsContent = metricsContent.heightPixels
            val widthPixelsContent = metricsContent.widthPixels

            val res: Resources = context.getResources()
            val resourceIdNav: Int = res.getIdentifier("navigation_bar_height", "dimen", "android")
            val navHeight: Int = if (resourceIdNav > 0) {
                res.getDimensionPixelSize(resourceIdNav)
            } else {
                0
            }
            // Uses the long side for the orientation. In portrait, with a real height of 2400, a
            // content height of 2270 and a nav height of 130, 2270 + 130 <= 2400 holds, so a bar
            // is assumed.
            if (heightPixelsContent > widthPixelsContent) {
                // 竖屏，当前内容高度加上虚拟键高度不超过实际高度即可判断有无虚拟键存在
                hasNavigationBar = heightPixelsContent + navHeight <= heightPixelsTotal
            } else {
                // 横屏，当前内容宽度加上虚拟键高度不超过实际宽度即可判断有无虚拟键存在
                hasNavigationBar = widthPixelsContent + navHeight <= widthPixelsTotal
            }

            // Confirms the first test: the real size must exceed the content size in at least one
            // dimension. Identical real and content sizes mean no bar even when the first test
            // passed.
            if (hasNavigationBar) {
                // 这里再次判断以下，有的设备竖屏和横屏都隐藏了虚拟键，此方法不适用所以在此排除掉
                // 当前屏幕的实际宽度减去内容显示宽度，若大于0则说明存在虚拟按键
                hasNavigationBar = widthPixelsTotal - widthPixelsContent > 0 || heightPixelsTotal -
                        heightPixelsContent > 0
            }
        }
    }
    // targetView must already have layout params. The dimension is looked up again here, so the
    // height written is the system value whichever branch decided.
    val params = targetView.getLayoutParams()
    params.height = if (hasNavigationBar) {
        val context: Context = targetView.getContext()
        val resources: Resources = context.getResources()
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    } else {
        0
    }

    targetView.setLayoutParams(params)
}


/**
 * Zeroes every animation duration and turns off change animations, so notifyItemChanged redraws in
 * place. The cast below requires the item animator to be a non-null SimpleItemAnimator.
 */
fun disableItemAnimations(recyclerView: RecyclerView) {
    recyclerView.itemAnimator?.addDuration = 0
    recyclerView.itemAnimator?.changeDuration = 0
    recyclerView.itemAnimator?.moveDuration = 0
    recyclerView.itemAnimator?.removeDuration = 0
    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
}

/**
 * A vertical LinearLayoutManager when none is set yet, and no item animations.
 */
fun RecyclerView.setupDefaults() {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    disableItemAnimations(this)
}

fun View.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * Page 1 replaces the list, later pages are appended.
 */
fun <T> BaseQuickAdapter<T, *>.submitList(data: PageData<T>, page: Int) {
    // Any page other than 1, including 0, appends to the existing rows.
    if (page == 1) setList(data.dataList) else addData(data.dataList)
}

/**
 * Shows the shared empty view in the list's adapter, or removes it.
 */
fun RecyclerView.setEmpty(empty: Boolean) {
    // Does nothing when the adapter is null or is not a BaseQuickAdapter.
    val quickAdapter = adapter as? BaseQuickAdapter<*, *> ?: return
    if (empty) quickAdapter.setEmptyView(com.obnelix.lib_common.R.layout.empty_view) else quickAdapter.removeEmptyView()
}

/**
 * Stops both indicators once the state is no longer loading.
 */
fun RefreshLayout.finishState(state: BaseViewModel.UiModel) {
    if (!state.loading) {
        finishRefresh()
        finishLoadMore()
    }
}

/**
 * Json字符串转换成对应类
 */
fun <T> String.fromJson2(clazz: Class<T>): T {
    return GsonUtils.fromJson(this, clazz)
}

/**
 * Json数组字符串转换成对应类的列表
 */
fun <T> String.parseList(clazz: Class<T>): MutableList<T> {
    // GsonUtils.getListType builds the List<T> type from clazz, because a bare generic type is
    // erased at runtime.
    return GsonUtils.fromJson(this, GsonUtils.getListType(clazz))
}

/**
 * From 10,000 up to 999,999 the value is divided by 10,000 with a "W" suffix, and from 1,000,000
 * up it is divided by 1,000,000 with "M". DecimalFormat "##.#" keeps one decimal and drops a
 * trailing zero: 12345 gives "1.2W", 20000 gives "2W", 1500000 gives "1.5M", and 999999 rounds to
 * "100W". Smaller and negative values print unchanged.
 */
fun Int.formatCount(): String {
    val count = this
    return if (10000 <= count && count < 1000000) {
        val df = DecimalFormat("##.#")
        df.format(count.toFloat() / 10000) + "W"
    } else if (count >= 1000000) {
        val df = DecimalFormat("##.#")
        df.format(count.toFloat() / 1000000) + "M"
    } else {
        "$count"
    }
}


/**
 * Same thresholds and formatting as the Int version. The value is converted to float before
 * dividing.
 */
fun Long.formatCount(): String {
    val count = this
    return if (10000L <= count && count < 1000000L) {
        val df = DecimalFormat("##.#")
        df.format(count.toFloat() / 10000) + "W"
    } else if (count >= 1000000L) {
        val df = DecimalFormat("##.#")
        df.format(count.toFloat() / 1000000) + "M"
    } else {
        "$count"
    }
}

/**
 * Uses the default locale's grouping and at most three fraction digits. In a US locale, 1234.5678
 * gives "1,234.568".
 */
fun Double.formatNumber(): String {
    val nf: NumberFormat = NumberFormat.getInstance()
    return nf.format(this)
}

/**
 * The view must already be laid out, because a zero width or height makes createBitmap throw.
 * Focus is cleared first, so the unfocused state is what gets drawn.
 */
fun captureView(view: View): Bitmap {
    view.clearFocus()

    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.TRANSPARENT)  // 填充透明背景
    view.draw(canvas)
    return bitmap
}

// 按给定圆角半径裁剪图片
fun getRoundedCornerBitmap(source: Bitmap, roundPx: Float): Bitmap {
    // The output bitmap has the source's size with a transparent background. Only pixels inside
    // the rounded rectangle survive.
    val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.isAntiAlias = true
    val rect = Rect(0, 0, source.width, source.height)
    val rectF = RectF(rect)
    canvas.drawARGB(0, 0, 0, 0)
    // The rounded rectangle is drawn first as an opaque mask.
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
    // SRC_IN draws source pixels only where the mask is already opaque. Setting it after the mask
    // is drawn is what clips the source to the rounded shape.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(source, rect, rect, paint)
    return bitmap
}

/**
 * Moves to the next CDN line in the stored "lineData" list, saves its cdnLine as "currentUrl" and
 * returns its name. With lines [A, B, C], current B moves to C, current C wraps to A, and a
 * missing or unknown current name picks A. Each call advances, so calling it only to read the name
 * still switches the line.
 */
fun switchLine(): String {
    val lineData = SPUtils.getInstance().getString("lineData", "")
    var currentLineName = "线路切换"
    if (!TextUtils.isEmpty(lineData)) {
        val defaultName = SPUtils.getInstance().getString("currentLineName");
        val lineMultiResult: MutableList<LineResponse> = lineData.parseList(LineResponse::class.java)
        // An empty parsed list returns the default label without writing "currentLineName".
        if (lineMultiResult.size == 0) return currentLineName;
        val findIndex = lineMultiResult.indexOfFirst { it.cdnName == defaultName }
        if (findIndex == -1) {
            currentLineName = lineMultiResult[0].cdnName
            SPUtils.getInstance()
                    .put("currentUrl", lineMultiResult[0].cdnLine)
        } else {
            val index =
                if ((findIndex + 1) >= lineMultiResult.size) 0 else findIndex + 1
            currentLineName = lineMultiResult[index].cdnName
            SPUtils.getInstance()
                    .put("currentUrl", lineMultiResult[index].cdnLine)
        }
    }
    // When no line data is stored, the default label itself is saved as the current line name.
    SPUtils.getInstance().put("currentLineName", currentLineName)
    return currentLineName
}

/**
 * Absolute http and https URLs are returned unchanged. Relative paths are prefixed with
 * "currentUrl" minus one trailing slash. If no line has been chosen yet, the relative path is
 * returned as it is.
 */
fun String?.resolveUrl(): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    var url = this!!
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
        var currentUrl = SPUtils.getInstance().getString("currentUrl", "");
        if (TextUtils.isEmpty(currentUrl)) {
            return url
        }
        if (currentUrl.endsWith("/")) {
            // 移除最后一个字符
            currentUrl = currentUrl.substring(0, currentUrl.length - 1)
        }
        // The path is appended exactly as given. "base/" with "/a.jpg" gives "base/a.jpg", while
        // "base" with "a.jpg" gives "basea.jpg".
        url = "$currentUrl$url"
    }
    return url
}

/**
 * Splits a comma-joined url list. Empty input gives an empty list; blank pieces are kept.
 */
fun splitUrls(urls: String?): MutableList<String> {
    if (TextUtils.isEmpty(urls)) return ArrayList()
    return urls!!.split(",").toMutableList()
}

/**
 * Malformed JSON is logged and gives an empty list instead of throwing.
 */
fun String?.parseStringList(): ArrayList<String> {
    if (TextUtils.isEmpty(this)) {
        return ArrayList()
    }
    return try {
        val type = object : TypeToken<ArrayList<String>>() {}.type
        Gson().fromJson(this, type)
    } catch (e: Exception) {
        e.printStackTrace()
        ArrayList()
    }
}

/**
 * Fire-and-forget form of launchRequest: an APIException is ignored and cancellation is swallowed.
 */
fun netLaunch(
        tryBlock: suspend CoroutineScope.() -> Unit,
) {
    GlobalScope.launch(Dispatchers.Main) {
        tryCatch(
                tryBlock,
                catchBlock = {
                },
                finallyBlock = {
                },
                true
        )
    }
}

/**
 * A tab that is not long-clickable and has an empty tooltip no longer pops up its title on a long
 * press.
 */
fun disableTabTooltip(tab: TabLayout.Tab) {
    // 获取 TabView
    val tabView: View = tab.view
    // 禁用长按提示
    tabView.isLongClickable = false
    // Tooltip text is only cleared when the SDK level is above 26.
    if (Build.VERSION.SDK_INT > 26) {
        // API level 26 以上的版本禁用TabLayout的tooltip
        tabView.tooltipText = ""
    }
}

/**
 * Defaults to 5 when "videolookd" has never been stored.
 */
fun getVideoLookdLimit(): Int {
    return SPUtils.getInstance().getInt("videolookd", 5);
}

/**
 * Defaults to 10 when "videolook" has never been stored.
 */
fun getVideoLookCount(): Int {
    return SPUtils.getInstance().getInt("videolook", 10);
}

/**
 * Builds the ARouter postcard for path, attaches a bundle that block may fill, and navigates with
 * no explicit context.
 */
fun navigate(path: String, block: (Bundle.() -> Unit)? = null) {
    val postcard = ARouter.getInstance().build(path)
    val bundle = Bundle()
    block?.invoke(bundle)
    postcard.with(bundle)
    postcard.navigation();
}

/**
 * Being logged in means a non-empty "token". With showToast true, a missing token posts
 * MessageEvent(10003, true) to the default EventBus, and what is shown is up to its subscribers.
 */
fun checkLogin(showToast: Boolean): Boolean {
    if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
        if (showToast) {
            EventBus.getDefault().post(MessageEvent(10003, true));
        }
        return false;
    }
    return true;
}

/**
 * Reads the labels stored by saveChooseLabels. Empty storage gives an empty list.
 */
fun getChooseLabels(): ArrayList<String> {
    val history: String = SPUtils.getInstance().getString("choose_labels")
    val list: ArrayList<String>
    if (TextUtils.isEmpty(history)) {
        list = ArrayList()
    } else {
        list = Gson().fromJson(history, object : TypeToken<List<String>>() {}.type) as ArrayList<String>
    }
    return list
}

/**
 * Keeps at most the first ten labels, just as saveSearchHistory does.
 */
fun saveChooseLabels(data: List<String>) {
    val newList = if (data.size > 10) {
        data.subList(0, 10)
    } else {
        data
    }
    SPUtils.getInstance().put("choose_labels", GsonUtils.toJson(newList))
}

fun runDelayed(delayMillis: Long = 0, action: () -> Unit) {
    // Always posts to the main looper, whatever thread calls it. A delay of 0 still defers action
    // to a later pass of the loop.
    Handler(Looper.getMainLooper()).postDelayed({
        action()
    }, delayMillis)
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

// 500 毫秒内只响应第一次点击
fun View.setOnClickAction(action: (View) -> Unit) {
    // Each call has its own lastClickTime, so the 500 ms window is per listener. The window starts
    // at the last accepted click: with clicks at 0, 300 and 600 ms, only the 300 ms click is
    // dropped. The first click always passes because the time starts at 0.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 500) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

/**
 * Returns true when no "comment_negotiation" rule is stored, when no user is stored or when the
 * rule does not parse. Otherwise a free rule allows commenting. A VIP rule blocks non-VIP users,
 * and a level rule blocks users whose expLevel is below it. Each block shows CoinPayDialog and
 * returns false.
 */
fun canComment(mContext: Context): Boolean {
    val negotiation: String = SPUtils.getInstance().getString("comment_negotiation");
    if (TextUtils.isEmpty(negotiation)) {
        return true;
    }
    val limit: CommentLimit? = GsonUtils.fromJson(negotiation, CommentLimit::class.java);
    val tipsDialog = CoinPayDialog(mContext);
    val userInfo = getUserInfo();
    if (userInfo != null && limit != null) {
        if (limit.free) {
            return true;
        } else {
            if (limit.vip && !userInfo.vipFlag) {
                tipsDialog.popupInfo = PopupInfo();
                tipsDialog.show();
                tipsDialog.setVip("充值VIP即可评论", "成为VIP");
                return false;
            }
            if (userInfo.expLevel < limit.level) {
                tipsDialog.popupInfo = PopupInfo();
                tipsDialog.show();
                tipsDialog.setVip("升级用户等级" + limit.level + "才可以评论哦", "去充值");
                return false;
            } else {
                return true;
            }

        }
    } else {
        return true;
    }
}

/**
 * Branches on user_level: 2 is a coin gate, 3 a user-level gate and 4 a VIP gate, and any other
 * value returns true. Every path that returns false shows the dialog first, except the VIP gate
 * with no stored user, which returns false silently.
 */
fun checkVip(context: Context, budget: Int? = 0, type: Int, user_level: Int = 4, liike: Boolean = false, id: String = "", action: ((View) -> Unit)? = null): Boolean {
    val tipsDialog = CoinPayDialog(context);
    // A budget of 0 or an already-bought item (liike) passes at once. Otherwise the coin dialog is
    // shown, and the tip text depends on type 1, 2 or 4.
    if (user_level == 2) {
        if (budget != null && budget == 0) {
            return true;
        }
        if (liike) {
            return true;
        }
        tipsDialog.popupInfo = PopupInfo();
        tipsDialog.show();
        var tips = "";
        when (type) {
            1 -> {
                tips = "此黑料为金币付费";
            }
            2 -> {
                tips = "此为付费活动，购买价格为" + budget.toString() + "金币";
            }
            4 -> {
                tips = "此视频为金币付费";
            }
        }
        tipsDialog.showCoin(budget.toString(), tips);
        // For type 1 the button buys through payBlackGossip and runs action only on code 0. For
        // every other type action runs with no purchase call, and the dialog is dismissed only
        // when action is non-null.
        tipsDialog.tv_become_vip.setOnClickAction { v ->
            if (type == 1) {
                launchRequest({
                    val payModel =
                        getVideoRepository().payBlackGossip(id, 1)
                    val code = payModel.code
                    if (code != 0) {
                        val msg = payModel.msg
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(
                                context,
                                msg,
                                Toast.LENGTH_SHORT
                            ).show();
                        }
                    } else {
                        Toast.makeText(
                            context,
                            "购买成功",
                            Toast.LENGTH_SHORT
                        ).show();
                        action?.invoke(v);
                        tipsDialog.dismiss();
                    }
                }, {

                }, {
                    tipsDialog.dismiss()
                }, true)
            } else {
                if (action != null) {
                    action.invoke(v);
                    tipsDialog.dismiss();
                }
            }
        };
        // liike is false here, because true returned earlier, so the coin gate always reports
        // false. The purchase result arrives later through action.
        return liike;
    } else if (user_level == 3) {
        // A zero budget passes at once only when type is not 0. For type 0, a zero budget still
        // reaches the comparison below, and any expLevel of 0 or more then passes.
        if (budget != null && budget == 0 && type != 0) {
            return true;
        }
        val userInfo = getUserInfo()
        var canOpen = false
        val levelNum = userInfo?.expLevel ?:0
        // A missing user counts as level 0 and a null budget as 0. With expLevel 3 and budget 5,
        // this shows the "level 5" dialog and returns false.
        if (levelNum < budget ?: 0) {
            canOpen = false
        } else {
            canOpen = true
        }
        if (!canOpen) {
            tipsDialog.popupInfo = PopupInfo();
            tipsDialog.show();
            var head = ""
            var btn = "去充值"
            // Types 0 to 4 name the required level. Any other type leaves the header empty and
            // only changes the button label.
            when (type) {
                0 -> {
                    head = "升级用户等级" + budget + "可解锁"
                }
                1, 2, 3, 4 -> {
                    head = "升级用户等级" + budget + "可查看";
                }
                else -> {
                    btn = "充值VIP"
                }
            }
            tipsDialog.setVip(head, btn);
            return false;
        }
        return canOpen;

    } else if (user_level == 4) {
        val userInfo = getUserInfo()
        // The dialog appears only for a stored non-VIP user. The result below is false both for
        // that user and for no user at all.
        if (userInfo != null && !userInfo.vipFlag) {
            var tips: String;
            if (type == 0) {
                tips = "充值VIP即可解锁";
            } else {
                tips = "充值VIP即可查看";
            }
            tipsDialog.popupInfo = PopupInfo();
            tipsDialog.show();
            tipsDialog.setVip(tips, "成为VIP");
        }

        val userInfo1 = getUserInfo()
        if (userInfo1 == null || !userInfo1.vipFlag) {
            return false
        } else {
            return true
        }
    }
    return true;
}

/**
 * payType 2 shows a coin price with a message chosen by mediaType (cartoon, comic or anything
 * else) and by isGossip (a chapter or the whole title). payType 3 shows a level prompt, payType 4
 * shows a VIP prompt only to a stored non-VIP user, and any other payType shows nothing.
 */
fun showPayDialog(mContext: Context, isGossip: Boolean, payType: Int, userLevel: Int, goldPayUnit: Int, mediaId: String, mediaType: Int, showLoading: ((isOpen: Boolean) -> Unit)?, action: ((View) -> Unit)?) {
    val tipsDialog = CoinPayDialog(mContext);
    when (payType) {
        2 -> {
            tipsDialog.popupInfo = PopupInfo();
            tipsDialog.show();
            var des = "";
            des = if (mediaType == MediaType.CARTOON.code) {
                if (isGossip) {
                    "此动漫章节为金币付费";
                } else {
                    "此动漫为金币付费";
                }
            } else if (mediaType == MediaType.COMIC.code) {
                if (isGossip) {
                    "此漫画章节为金币付费";
                } else {
                    "此漫画为金币付费";
                }
            } else {
                if (isGossip) {
                    "此小说章节为金币付费";
                } else {
                    "此小说为金币付费";
                }
            }
            tipsDialog.showCoin(goldPayUnit.toString(), des);
            // Confirming closes the dialog, shows loading and buys with postBuyMedia. action runs
            // only for result code 0, and a non-zero code shows the server message when it has
            // one.
            tipsDialog.tv_become_vip.setOnClickAction { v ->
                tipsDialog.dismiss();
                showLoading?.invoke(true);
                launchRequest({
                    val payModel =
                        getVideoRepository().postBuyMedia(mediaId, mediaType)
                    val code = payModel.code
                    if (code != 0) {
                        val msg = payModel.msg
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(
                                mContext,
                                msg,
                                Toast.LENGTH_SHORT
                            ).show();
                        }
                    } else {
                        Toast.makeText(
                            mContext,
                            "购买成功",
                            Toast.LENGTH_SHORT
                        ).show();
                        action?.invoke(v);
                    }
                }, {

                }, {
                    // Loading is hidden in finallyBlock, so it closes after success, after a
                    // server error code and after an APIException.
                    showLoading?.invoke(false);
                }, true)
            };
        }
        3 -> {
            tipsDialog.popupInfo = PopupInfo();
            tipsDialog.show();
            tipsDialog.setVip("升级用户等级" + userLevel + "可查看", "去充值");
        }
        4 -> {
            val userInfo = getUserInfo()
            if (userInfo != null && !userInfo.vipFlag) {
                tipsDialog.popupInfo = PopupInfo()
                tipsDialog.show()
                tipsDialog.setVip("充值VIP即可查看", "成为VIP")
            }
        }
    }
}

/**
 * The pay gate of a video page: price is the coins (payType 2) or the user level (payType 3); other
 * pay types ask for VIP. With a mediaId the dialog buys and then runs action, without one the
 * confirm runs action, which buys.
 */
fun showPayDialog(mContext: Context, price: Int, mediaType: Int, payType: Int, noPreview: Boolean, mediaId: String = "", action: () -> Unit) {
    val tipsDialog = CoinPayDialog(mContext)
    tipsDialog.popupInfo = PopupInfo()
    tipsDialog.show()
    when (payType) {
        2 -> {
            tipsDialog.showCoin(price.toString(), if (noPreview) "此视频为金币付费" else "试看结束，此视频为金币付费")
            tipsDialog.tv_become_vip.setOnClickAction {
                tipsDialog.dismiss()
                // With no mediaId the dialog is already dismissed and action runs at once, so
                // action must do the buying. With a mediaId the purchase runs first and action
                // follows only for result code 0.
                if (mediaId.isEmpty()) action() else launchRequest({
                    val payModel = getVideoRepository().postBuyMedia(mediaId, mediaType)
                    if (payModel.code == 0) {
                        Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show()
                        action()
                    } else if (!TextUtils.isEmpty(payModel.msg)) {
                        Toast.makeText(mContext, payModel.msg, Toast.LENGTH_SHORT).show()
                    }
                }, {}, {}, true)
            }
        }
        3 -> tipsDialog.setVip("升级用户等级" + price + "可查看", "去充值")
        else -> tipsDialog.setVip("充值VIP即可查看", "成为VIP")
    }
}

/**
 * Null items and the viewer's own videos pass. payType 1 always passes. payType 2 blocks only a
 * priced item whose preview flag is set. payType 3 compares the required level with expLevel.
 * Every other payType requires a stored VIP user. Example: payType 3 with userLevel 4 and expLevel
 * 2 returns false.
 */
fun canWatchVideo(shortVideoItem: ShortVideoItem?): Boolean {
    if (shortVideoItem == null) {
        return true;
    }
    if (shortVideoItem.userInfoPo?.userId == getUserInfo()?.userId) {
        return true;
    } else if (shortVideoItem.payType == 1) {
        return true
    } else if (shortVideoItem.payType == 2) {
        if (shortVideoItem.goldPayUnit == 0) {
            return true;
        } else {
            if (shortVideoItem.preview) {
                return false
            } else {
                return true
            }
        }
    } else if (shortVideoItem.payType == 3) {
        if (shortVideoItem.userLevel == 0) {
            return true;
        } else {
            val userInfo = getUserInfo()
            // With no stored user, a positive required level blocks, since userLevel is already
            // known to be non-zero here.
            if (userInfo == null) {
                if (shortVideoItem.userLevel>0){
                    return false
                }else{
                    return true
                }
            } else {
                if (getUserInfo()?.expLevel!! < shortVideoItem.userLevel) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    } else {
        val userInfo = getUserInfo()
        if (userInfo == null || !userInfo.vipFlag) {
            return false;
        } else {
            return true;
        }
    }
}

/**
 * A previewed comic shows the first showPayDialog overload as a whole title (isGossip false), with
 * no loading or action callback, and returns true so the caller can stop opening it.
 */
fun checkComicPreview(mContext: Context, item: ComicResponse.Comic, img_big_right: ((Any?) -> Unit)? = null, img_items_goldcoins: ((Any?) -> Unit)? = null): Boolean {
    if (item.preview) {
        showPayDialog(
                mContext,
                false,
                item.payType,
                item.userLevel,
                item.goldPayUnit,
                item.mediaId,
                item.mediaType,
                null,
                null
        );
        return true
    } else {
        return false;
    }

}

/** A tap on an ad banner. */
fun AD1(activity: Activity, data: BannerBean) = bannerClick(activity, data)

/**
 * Logged-in users first report the click by bannerCode in a fire-and-forget call. jumpType 0
 * treats jumpUrl as a fixed key mapped to an ARouter path. jumpType 1 opens jumpUrl with
 * ACTION_VIEW, and other jump types do nothing after the report.
 */
fun bannerClick(mContext: Activity, data: BannerBean) {
    if (checkLogin(false)) {
        netLaunch {
            getMineRepository().bannerClick(data.bannerCode);
        }
    }
    if (!TextUtils.isEmpty(data.jumpUrl)) {
        if (data.jumpType == 0) {
            if (!TextUtils.isEmpty(data.jumpUrl)) {
                if (data.jumpUrl.toString() == "BECOME_LINK_VIP") {
                    // Every key route needs login, but checkLogin(false) posts no login event, so
                    // a logged-out tap does nothing. Unknown keys also do nothing.
                    if (checkLogin(false)) {
                        navigate("/mine/BecomeVipActivity");
                    }
                } else if (data.jumpUrl.toString() == "JUMP_LINK_PROXY") {
                    if (checkLogin(false)) {
                        navigate("/mine/ShareVipActivity");
                    }
                } else if (data.jumpUrl.toString().trim() == "JUMP_LINK_GOSSIP") {
                    if (checkLogin(false)) {
                        navigate("/main/MainActivity");
                        // The event is posted after navigating to the main screen, so BaoliaoEvent
                        // subscribers can react once it is shown.
                        EventBus.getDefault().post(BaoliaoEvent());
                    }
                } else if (data.jumpUrl.toString() == "JUMP_LINK_MISSION") {
                    if (checkLogin(false)) {
                        navigate("/video/MyTaskActivity");
                    }
                } else if (data.jumpUrl.toString() == "CHARGE_LINK_COIN") {
                    if (checkLogin(false)) {
                        navigate("/mine/BuyCoinActivity");
                    }
                } else if (data.jumpUrl.toString() == "JUMP_LINK_AI") {
                    if (checkLogin(false)) {
                        navigate("/ai/AiClearActivity");
                    }
                }
            }
        } else if (data.jumpType == 1) {

            try {
                val uri = Uri.parse(data.jumpUrl.toString())
                // Failures such as no activity able to handle the URI are caught and logged, so a
                // bad jumpUrl does not crash the tap.
                mContext.startActivity(Intent("android.intent.action.VIEW", uri))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

//图片模糊处理
fun blur(url: String, mContext: Context, action: (bitmap: Bitmap) -> Unit) {
    // action runs only after a successful load. loadBitmapSilently drops failures, so a bad url
    // never calls back.
    url.loadBitmapSilently(mContext) {
        val width = Math.round(it.width * 1.0f)
        val height = Math.round(it.height * 1.0f)
        //缩放图片宽高，即创建图片副本
        val cutBitmap = Bitmap.createScaledBitmap(it, width, height, false)
        //对图片副本按 0.2 缩放后以半径 12 模糊
        val blurBitmap = ImageUtils.fastBlur(cutBitmap, 0.2f, 12f);
        action.invoke(blurBitmap);
    }
}

fun setShowChatRedPoint(value: Boolean) {
    SPUtils.getInstance().put("showChatRedPoint", value);
}

/**
 * Loads url at its original size into a CustomTarget and hands the Bitmap to onSuccess. Failures
 * reported by Glide call onError with a generic Exception("error"), and exceptions thrown while
 * starting the request, such as Glide.with on an unusable context, are passed to onError as they
 * are.
 */
fun String.loadBitmap(mContext: Context, onError: (Exception) -> Unit, onSuccess: ((Bitmap) -> Unit)?) {
    try {
        Glide.with(mContext).asBitmap().load(this).into(object : CustomTarget<Bitmap>() {
            // Nothing to release here, because the Bitmap has already been handed to onSuccess.
            override fun onLoadCleared(placeholder: Drawable?) {

            }


            override fun onLoadFailed(errorDrawable: Drawable?) {

                onError(Exception("error"))
            }


            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                onSuccess?.invoke(resource)
            }

        })
    } catch (e: Exception) {
        onError(e)
    }
}

/**
 * Same loading as loadBitmap, but failed loads and exceptions thrown while starting the request
 * are both ignored.
 */
fun String.loadBitmapSilently(mContext: Context, onSuccess: ((Bitmap) -> Unit)?) {
    try {
        Glide.with(mContext).asBitmap().load(this).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                onSuccess?.invoke(resource)
            }

        })
    } catch (e: Exception) {

    }
}

fun getToken(): String {
    // The same "token" key decides checkLogin. An empty string means logged out.
    return SPUtils.getInstance().getString("token", "");
}

fun Activity.openUrl(url: String) {
    val uri = Uri.parse(url)
    // Throws ActivityNotFoundException when no app handles the URI, which is why productClick
    // wraps its calls.
    this.startActivity(Intent("android.intent.action.VIEW", uri))
}

/**
 * A null product returns without doing anything. Otherwise the click is reported by productId in a
 * fire-and-forget call, then productJumpType 1 opens productAndroidUrl and any other type opens
 * productUrl. An empty URL opens nothing.
 */
fun productClick(mContext: Activity, data: ShortVideoItem) {
    if (data.product == null) {
        return;
    }
    netLaunch {
        getVideoRepository().productClick(data.product!!.productId);
    }
    if (data.product!!.productJumpType == 1) {
        if (!TextUtils.isEmpty(data!!.product!!.productAndroidUrl)) {
            try {
                mContext.openUrl(data!!.product!!.productAndroidUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {
        if (!TextUtils.isEmpty(data!!.product!!.productUrl)) {
            try {
                mContext.openUrl(data!!.product!!.productUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/** The holder's position in the adapter (RecyclerView 1.1 names it adapterPosition). */
val RecyclerView.ViewHolder.absoluteAdapterPosition: Int get() = adapterPosition

/** The name of the CDN line that switchLine moves to. */
fun currentLineName(): String = switchLine()

/** checkLogin from a view's context: asks for login when there is no token. */
fun Context.checkLogin(): Boolean = checkLogin(true)

/**
 * ToastUtils shows the string resource as a short toast.
 */
fun Context.showToast(resId: Int) = com.blankj.utilcode.util.ToastUtils.showShort(resId)

/*
 * Loads home-screen data through the video, comment and mine repositories and publishes it through
 * LiveData fields, while copying server configuration into SPUtils preferences and AppConfig
 * fields. The calls chain: getNotice fills notices and then calls getBanner, which fills banners
 * and then calls getVersion. getVideoPreviewTime also ends with getVersion, so a screen that calls
 * both starts two version fetches. CDN lines pass through getLine, which stores the list and picks
 * one at random. checkLine then walks that list through the shared lineIndex cursor and reports
 * the line with the smallest time.
 */
package com.norbenix.linfder

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.UrlFetcher
import com.obnelix.lib_common.fromJson2
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.getToken
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.LineResponse
import com.obnelix.lib_common.entity.MainTabEntity
import com.obnelix.lib_common.entity.VersionEntity
import com.obnelix.lib_common.entity.VersionResponse
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getMineRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.AppConfig
import kotlinx.coroutines.withContext
import util.DurationFormatter
import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException
import java.util.Collections
import java.util.Random

class MainViewModel : BaseViewModel() {
    /**
     * Cursor shared by checkLine's recursive calls. getLine resets it to 0 but checkLine never
     * does, so it must be 0 before a new checkLine pass or lines are skipped or indexed past the
     * end.
     */
    var lineIndex = 0
    var userInfo = MutableLiveData<IUserInfo>()
    /**
     * Written by both getBanner and getBannerSplash, so whichever finishes last sets the value.
     */
    val banners = MutableLiveData<List<BannerBean>>()
    val notices = MutableLiveData<List<BannerBean>>()
    var version = MutableLiveData<VersionResponse>()
    val lineAvailable = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()
    val tabs = MutableLiveData<List<MainTabEntity>>()
    val aiBanners = MutableLiveData<List<BannerBean>>()

    fun getVersion() {
        launch {
            // The fetches run on a plain Thread started inside launch, so the coroutine does not
            // wait for them; each fetch is given 10_000 as its timeout.
            Thread {
                var response = UrlFetcher.fetchText(
                    "https://mirror.example/sf02/domain/app.version",
                    10_000
                )
                // Falls back to the second source when the first one returns nothing
                if (TextUtils.isEmpty(response) || response == "null") {
                    response = UrlFetcher.fetchText(
                        "https://updates.example/sf02/domain/app.version",
                        10_000
                    )
                }
                // If both sources return nothing, nothing is published and version keeps its old
                // value; a parsed body whose code is not 0 is also dropped.
                if (!TextUtils.isEmpty(response)) {
                    val versionEntity = response.fromJson2(VersionEntity::class.java)
                    if (versionEntity.code == 0) {
                        // The LiveData is set through runDelayed instead of directly from this
                        // background thread.
                        runDelayed {
                            version.value = versionEntity.data
                        }
                    }
                }
            }.start()
        }
    }

    // Checks the lines one after another, then hands on the one with the smallest non-zero time
    suspend fun checkLine(lines: List<LineResponse>, denied: (LineResponse) -> Unit, error: () -> Unit) {
        // An empty list reports error at once without touching lineIndex.
        if (lines.isEmpty())
            error()
        else {
            withContext(Dispatchers.IO) {
                try {
                    // Resolves the line's host. The isReachable result is not used, and the stored
                    // time comes from DurationFormatter.parseTime applied to the resolved address.
                    val inetAddress: InetAddress = InetAddress.getByName(URI(lines[lineIndex].cdnLine).host)
                    inetAddress.isReachable(1000)
                    val currentTomeStr = inetAddress.hostAddress
                    lines[lineIndex].time = DurationFormatter.parseTime(currentTomeStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ++lineIndex
                // Once every line has been tried, lines whose time is still 0 are dropped and the
                // rest are sorted ascending. With times 0, 120 and 45, the kept list is 120, 45,
                // which sorts to 45, 120, and the 45 line goes to denied.
                if (lineIndex == lines.size) {
                    val sortList: MutableList<LineResponse> = ArrayList()
                    for (lineInfo in lines) {
                        if (lineInfo.time != 0L) {
                            sortList.add(lineInfo)
                        }
                    }
                    if (sortList.isNotEmpty()) {
                        Collections.sort(sortList, LineTimeComparator())
                        denied(sortList[0])
                    } else {
                        error()
                    }
                } else {
                    // Recurses for the next index, one nested call per line, so a list of n lines
                    // nests n levels deep.
                    checkLine(lines, denied, error)
                }
            }
        }
    }

    fun getBanner(position: String) {
        launch {
            val bannerList = getVideoRepository().getBanner(position)
            banners.value = bannerList
            // Starts a version check after every banner load through this method.
            getVersion()
        }
    }

    fun getBannerAI() {
        launch {
            val bannerList = getVideoRepository().getBanner("home_suspend_ad")
            aiBanners.value = bannerList
        }
    }

    fun getBannerSplash(position: String) {
        launch {
            val bannerList = getVideoRepository().getBanner(position)
            banners.value = bannerList
        }
    }

    fun getBottomBtn() {
        launch {
            val bottomBtns: MutableList<MainTabEntity> = getCommentRepository().getBottomBtn()
            // Appends the local tab last, after the server-provided buttons, routed to /mine with
            // its selected and unselected drawables.
            bottomBtns.add(
                MainTabEntity(
                    "", "", 1, 0, "", "", "我的", "", "", "", "", 1, "", "", 1, "", "", "",
                    "/mine", 1, com.obnelix.lib_resource.R.drawable.ic_my_sel, com.obnelix.lib_resource.R.drawable.ic_my
                )
            )
            tabs.value = bottomBtns
            // updateUiState(false) runs only after tabs has been set.
            updateUiState(false)
        }
    }

    fun getLine() {
        launch {
            val lineData: List<LineResponse> = getCommentRepository().getCdnLine()

            // Resets the cursor that checkLine relies on.
            lineIndex = 0
            if (lineData.size > 0) {
                // The full list is saved as JSON under lineData, so it outlives this call.
                SPUtils.getInstance().put("lineData", GsonUtils.toJson(lineData))
                // nextInt(size) returns 0 up to size minus 1, so the check below always passes;
                // with 3 lines the pick is 0, 1 or 2.
                val randomInt = Random().nextInt(lineData.size)
                if (randomInt < lineData.size) {
                    SPUtils.getInstance().put("currentUrl", lineData[randomInt].cdnLine)
                    SPUtils.getInstance().put("currentLineName", lineData[randomInt].cdnName)
                    runDelayed {
                        lineAvailable.value = true
                    }
                }
            } else {
                // An empty line list reports false instead of picking a line.
                runDelayed {
                    lineAvailable.value = false
                }
            }
        }
    }

    fun getNotice() {
        launch {
            // Notices load first, then getBanner fetches the index_page_promt banners, which in
            // turn triggers getVersion.
            val list = getVideoRepository().getBanner("announcement")
            notices.value = list
            getBanner("index_page_promt")
        }
    }

    fun getVideoPreviewTime() {
        launch {
            // Names the dictionary entries to request. The handlers below act only on keys present
            // in the returned map, so an absent key leaves any earlier stored value in place.
            val keys = arrayListOf(
                "videolookd",
                "lotteryswitch",
                "Groupchatlevel",
                "aivideo_download_price",
                "videolook",
                "inADNubS",
                "inADNub",
                "coinvideofree",
                "Publishlevel",
                "Commentlevel",
                "shortVideoLength",
                "AdSwitchTime",
                "website",
                "telegram",
                "email",
                "shareaddress",
                "gift_vip",
                "ai_size",
                "aiupload_time",
                "aipic_price",
                "comment_negotiation",
                "chat_url",
                "chat_appid",
                "chat_skill",
                "business_jump"

            );


            val map = getVideoRepository().getDatasDictionary(keys)

            // These text values are stored unchanged.
            map["business_jump"]?.let { SPUtils.getInstance().put("business_jump", it) }

            map["comment_negotiation"]?.let { SPUtils.getInstance().put("comment_negotiation", it) }
            map["chat_url"]?.let { SPUtils.getInstance().put("chat_url", it) }
            map["chat_appid"]?.let { SPUtils.getInstance().put("chat_appid", it) }
            map["chat_skill"]?.let { SPUtils.getInstance().put("chat_skill", it) }

            // Numeric settings are stored as Int. toInt throws NumberFormatException on a
            // non-numeric value, which stops this block before later keys are stored.
            map["videolookd"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("videolookd", intValue)
            }
            map["aivideo_download_price"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("aivideo_download_price", intValue)
            }
            map["aipic_price"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("aipic_price", intValue)
            }
            map["ai_size"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("ai_size", intValue)
            }
            map["aiupload_time"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("aiupload_time", intValue)
            }

            map["lotteryswitch"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("lotteryswitch", intValue)
            }
            map["Groupchatlevel"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("Groupchatlevel", intValue)
            }
            map["videolook"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("videolook", intValue)
            }
            map["inADNubS"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("inADNubS", intValue)
            }
            map["inADNub"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("inADNub", intValue)
            }
            map["coinvideofree"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("coinvideofree", intValue)
            }
            map["Publishlevel"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("Publishlevel", intValue)
            }
            map["Commentlevel"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("Commentlevel", intValue)
            }
            map["shortVideoLength"]?.let { value ->
                val intValue = value.toInt()
                SPUtils.getInstance().put("shortVideoLength", intValue)
            }
            // AdSwitchTime is read as seconds and kept as milliseconds, so 5 becomes 5000.
            map["AdSwitchTime"]?.let { value ->
                val intValue = value.toLong()
                AppConfig.bannerLoopTime = intValue * 1000
            }
            map["BankMinirecharge"]?.let { value ->
                val intValue = value.toLong()
                SPUtils.getInstance().put("BankMinirecharge", intValue)
            }
            map["gift_vip"]?.let { value ->
                SPUtils.getInstance().put("gift_vip", value)
            }

            // These values go to AppConfig only; unlike the SPUtils values, they are not written
            // to preferences here.
            map["shareaddress"]?.let { value ->
                AppConfig.shareAddress = value
            }
            map["digitalyuan"]?.let { value ->
                AppConfig.digitalYuanUrl = value
            }
            map["website"]?.let { value ->
                AppConfig.website = value
            }
            map["telegram"]?.let { value ->
                AppConfig.telegram = value
            }
            map["email"]?.let { value ->
                AppConfig.email = value
            }
            // Ends with a version check, as getBanner does.
            getVersion()
        }
    }

    /**
     * The info returned by loginV2 is posted to userInfo through runDelayed.
     */
    fun login(channel: String, isChannel: Boolean = false) {
        launch {
            val info = getMineRepository().loginV2(channel, isChannel)
            runDelayed {
                userInfo.value = info
            }
        }
    }

    // The splash's channel code may be null: it logs in with an empty one
    @JvmName("loginOrEmpty")
    fun login(channel: String?, isChannel: Boolean = false) = login(channel ?: "", isChannel)

    /**
     * String? and String share one JVM signature, so the JvmName keeps this null-to-empty overload
     * distinct.
     */
    @JvmName("loginToMainOrEmpty")
    fun loginToMain(channel: String?) = loginToMain(channel ?: "")

    fun loginToMain(channel: String) {
        launch {
            // Without a token it logs in with the channel; with one it refreshes user info. Both
            // results are discarded, and loginSuccess is set to true on either path.
            if (TextUtils.isEmpty(getToken())) {
                getMineRepository().loginV2(channel)
            }
            else getMineRepository().getMyUserInfo()
            loginSuccess.value = true
            updateUiState(false)
        }
    }

    fun userChat() {
        launch {
            // The result of the call is not used.
            getCommentRepository().userChat()
        }
    }
}

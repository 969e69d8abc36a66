package kotlinx.coroutines

/**
 * The app's settings: banner loop time, links and chat urls from the server's config, the base
 * url in use, and the category ids of the main tabs.
 */
object AppConfig {
    var bannerLoopTime: Long = 3000L
    var shareAddress = ""
    var digitalYuanUrl = ""
    var website = ""
    var telegram = ""
    var email = ""
    var baseUrl = ""
    var csUrl = ""
    var wsUrl = ""
    @JvmField
    var roomUrl = ""
    var productCategoryId = ""
    var movieCategoryId = ""
    var videoCategoryId = ""
    var groundCategoryId = ""
    var nudeChatCategoryId = ""
}

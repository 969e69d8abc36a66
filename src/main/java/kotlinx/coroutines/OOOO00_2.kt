package kotlinx.coroutines

/**
 * The app's settings: banner loop time, links and chat urls from the server's config, the base
 * url in use, and the category ids of the main tabs.
 */
object OOOO00_2 {
    var oOoo: Long = 3000L
    var oOOO_2 = ""
    var O00O = ""
    var oOoO = ""
    var oOO0 = ""
    var oOOo = ""
    var oOo0 = ""
    var O000 = ""
    var O00o = ""
    @JvmField
    var O0o0 = ""
    var O0OO_4 = ""
    var O0O0 = ""
    var O0Oo = ""
    var O0oO = ""
    var O0oo = ""
}

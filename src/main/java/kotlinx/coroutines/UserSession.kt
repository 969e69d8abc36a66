package kotlinx.coroutines

import com.obnelix.lib_common.getToken

/** The signed-in user's session; token is the stored login token. */
object UserSession {
    val token: String? get() = getToken()
}

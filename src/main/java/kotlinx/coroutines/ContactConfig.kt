package kotlinx.coroutines

/** The contact links of the server's config, as OOOO00_2 holds them. */
object ContactConfig {
    val officialEmail: String get() = OOOO00_2.email
    val businessTg: String get() = OOOO00_2.telegram
}

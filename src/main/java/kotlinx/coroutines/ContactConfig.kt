package kotlinx.coroutines

/** The contact links of the server's config, as AppConfig holds them. */
object ContactConfig {
    val officialEmail: String get() = AppConfig.email
    val businessTg: String get() = AppConfig.telegram
}

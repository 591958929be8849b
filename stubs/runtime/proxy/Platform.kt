package runtime.proxy

/**
 * Describes the platform the proxy runtime runs on.
 */
interface Platform {
    val name: String
}

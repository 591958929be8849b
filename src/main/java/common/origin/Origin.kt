package common.origin

/**
 * Where a journey was opened from; Unknown when the caller did not say.
 */
enum class Origin {
    Unknown
}

package hw

/**
 * Where the direct debit journey was opened from, as sent in the "dd_origin" intent extra.
 * The extra carries the constant's name, as DDActivity reads it.
 */
enum class DdOrigin {
    Source;

    val value: String get() = name
}

/*
 * Generic list entry pairing optional data with display text and an integer type, defaulting to 1.
 */
package app.model

data class ListItem<T>(
    val data: T? = null,
    val text: String = "",
    val type: Int = 1
) {
    companion object
}

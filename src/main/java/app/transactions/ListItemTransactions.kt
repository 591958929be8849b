/*
 * Pairs an optional payload with display text and a row type that defaults to item.
 */
package app.transactions

data class ListItemTransactions<T>(
    val data: T? = null,
    val text: String = "",
    val type: Int = TYPE_ITEM
) {
    companion object {
        const val TYPE_ITEM = 1
    }
}

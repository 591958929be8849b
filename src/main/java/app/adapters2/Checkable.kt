/*
 * Declares a single query for whether an implementing item is checked.
 */
package app.adapters2

interface Checkable {
    fun isChecked(): Boolean
}

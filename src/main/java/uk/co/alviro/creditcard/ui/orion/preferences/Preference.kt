/*
 * Common row model: an id plus the ViewType that picks which renderer draws it.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

internal interface Preference {
    val id: Int
    val viewType: ViewType
}

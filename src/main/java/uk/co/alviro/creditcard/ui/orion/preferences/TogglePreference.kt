/*
 * Immutable model of a switch row, with title and type as string resource ids plus the stored
 * on/off state.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

internal data class TogglePreference(
    override val id: Int,
    val title: Int,
    val type: Int,
    val isEnabled: Boolean
) : Preference {
    override val viewType = ViewType.TOGGLE

    override fun toString() = "Toggle(id=$id, title=$title, type=$type, enabled=$isEnabled)"
}

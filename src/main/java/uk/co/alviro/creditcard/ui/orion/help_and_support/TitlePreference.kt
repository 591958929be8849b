/*
 * Holds a help-and-support title row: a Preference whose title is an Int that
 * TitlePreferenceAdapter passes to setText.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support

import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.ViewType

internal data class TitlePreference(
    override val id: Int,
    val title: Int,
    override val viewType: ViewType
) : Preference {

    /**
     * The label prints the title as its raw Int, not as resolved text.
     */
    override fun toString(): String {
        return "Title(id=$id, title=$title, viewType=$viewType)"
    }
}

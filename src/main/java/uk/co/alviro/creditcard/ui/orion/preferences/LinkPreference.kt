/*
 * Immutable model for a link row whose title and type text are string resource ids, shown as
 * LINK_W_SUBTITLE.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

internal data class LinkPreference(
    override val id: Int,
    val title: Int,
    val type: Int,
) : Preference {
    override val viewType = ViewType.LINK_W_SUBTITLE

    override fun toString() = "Link(id=$id, title=$title, type=$type)"
}

package uk.co.alviro.creditcard.ui.orion.preferences

/**
 * The row kinds of the preference lists; the ordinal is the RecyclerView view type and keys the
 * renderer in PreferenceAdapter.
 */
internal enum class ViewType {
    TOGGLE,
    LINK_W_SUBTITLE,
    TITLE,
    LINK,
}

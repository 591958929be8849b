package uk.co.alviro.creditcard.feature_card_name_options

/** Drawable resource ids used by this package. */
object DrawableResources {
    /** Card art shown when the name-options data carries none. */
    val default: Int get() = R.drawable.default_card_art
    val toolbarIcon: Int get() = R.drawable.toolbar_icon
}

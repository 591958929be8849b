package uk.co.alviro.android.dataclasses.alverio

/** The Credit Coach page URL returned for a credit-view request. */
data class AlveRioResponseURL(
    val responseUrl: String,
)

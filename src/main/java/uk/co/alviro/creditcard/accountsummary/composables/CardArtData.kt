package uk.co.alviro.creditcard.accountsummary.composables

import uk.co.alviro.creditcard.accountsummary.AccountSummaryDrawableIds

/**
 * Represents the card art data
 */
data class CardArtData(
    val orgLogoPair: Pair<String, String> = Pair("", ""),
    // Opaque black
    val cardTextColor: Int =
        0xFF000000.toInt(),
    val cardImage: Int =
        AccountSummaryDrawableIds.cardArtImage,
    val overlayImage: Int =
        AccountSummaryDrawableIds.cardArtOverlayImage,
    val errorImage: Int =
        AccountSummaryDrawableIds.cardArtErrorImage,
    val showOverlayImage: Boolean = false,
    val showErrorImage: Boolean = false,
)

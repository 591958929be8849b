package uk.co.alviro.creditcard.mycard.composables

/**
 * Defaults mean blank details, no loading, no error and no image (0).
 */
data class CardDetailsState(
    val cardNumber: String = "",
    val expiry: String = "",
    val isLoadingCVV: Boolean = false,
    val cvv: String = "",
    val hasError: Boolean = false,
    val brandName: String = "",
    val imageId: Int = 0,
    // Opaque black as an ARGB int
    val textColor: Int = 0xFF000000.toInt()
)

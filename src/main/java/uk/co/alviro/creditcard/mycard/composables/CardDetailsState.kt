package uk.co.alviro.creditcard.mycard.composables

/**
 * Defaults mean blank details, no loading, no error and a RewardsState.NONE image.
 */
data class CardDetailsState(
    val cardNumber: String = "",
    val expiry: String = "",
    val isLoadingCVV: Boolean = false,
    val cvv: String = "",
    val hasError: Boolean = false,
    val brandName: String = "",
    val imageId: Int = rewards.RewardsState.NONE,
    // Opaque black as an ARGB int
    val textColor: Int = 0xFF000000.toInt()
)

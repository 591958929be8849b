package app.model

import java.math.BigDecimal

import org.threeten.bp.LocalDate

/**
 * Class containing the data for a particular card model.
 *
 * @property cardNumber The card number displayed on the physical and digital versions of the card.
 * @property embossedName The name embossed on the physical and digital cards.
 * @property expiry The expiry date of the card.
 * @property interestRate The interest rate of the card.
 *
 */
data class CardDetails(
    val cardNumber: String,
    val embossedName: String,
    val expiry: LocalDate,
    val interestRate: BigDecimal
)

/*
 * Reads the cycle summary and turns its spend cap fields into CapSettings. The cap counts as
 * enabled only when its type is soft or hard, ignoring case, and the amount is clamped to the
 * range the credit limit allows.
 */
package uk.co.alviro.creditcard.bip.usecase

import app.model.CapSettings
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class GetSpendCapUseCase(private val accountRepository: CreditCardRepository) {


	suspend fun fetchSpendCap(params: Boolean): CapSettings {
		val accountResult = accountRepository.getCycleSummary(params)

		val summary = accountResult.summaryResponse

		// Any type other than hard, in any case, is reported as soft, even when the cap is not
		// enabled.
		return CapSettings(
			enableCap = summary.isSpendCapEnabled(),
			capAmount = summary.cappedSpendCapAmount,
			typeOfCap = if (summary.typeOfSpendCap.equals("hard", true)) {
				"hard"
			} else {
				"soft"
			},
			1
		)
	}


	// The cap amount is kept between 50 and (creditLimit - 50).
	private val AccountSummaryResponse.cappedSpendCapAmount: Float
		get() {
			val maxPossibleAmount = creditLimit - 50f

			// Example with creditLimit 1000: 30 becomes 50, 1200 becomes 950, and 400 stays 400.
			return if (spendCapAmount < 50f) {
				50f
			} else if (spendCapAmount > maxPossibleAmount) {
				maxPossibleAmount
			} else {
				spendCapAmount
			}
		}

	private fun AccountSummaryResponse.isSpendCapEnabled() = typeOfSpendCap.equals("soft", true) ||
		typeOfSpendCap.equals("hard", true)
}

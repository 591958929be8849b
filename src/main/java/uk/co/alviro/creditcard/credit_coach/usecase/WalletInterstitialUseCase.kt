package uk.co.alviro.creditcard.credit_coach.usecase

import permissions.UserPermissions
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioConstants

class WalletInterstitialUseCase(
	private val walletRepository: SessionRepository,
	private val permissionsProvider: UserPermissions,
) {
	private fun isWalletStateEligible(): Boolean {
		val attemptsLeft = walletRepository.getMaxAttempts()

		// Max attempts must be in the allowed bands
		return AlveRioConstants.bands.contains(attemptsLeft)
	}

	/**
	 * Because of short-circuiting, getMaxAttempts is never read when permission is false. No card,
	 * block code or consent lookup happens here.
	 */
	suspend fun canShow(param: Unit): Boolean {
		// The wallet state is only checked when the permission is granted
		val hasPermission = permissionsProvider.isAlveRioEnabled()

		return hasPermission && isWalletStateEligible()
	}
}

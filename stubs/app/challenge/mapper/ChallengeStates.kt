// Stand-in for part of the Checkout.com 3DS SDK challenge UI (the SDK is not on the class path; app/challenge holds
// the SDK sources that use it). Models the challenge mapper fills from the SDK's UiChallenge.
package app.challenge.mapper

/** Image URLs at the three densities the ACS supplies. */
data class RewardsState(
    val medium: String?,
    val high: String?,
    val extraHigh: String?,
)

/** The issuer and payment-system logos of a challenge. */
data class ImageUrlsState(
    val issuerImages: RewardsState?,
    val paymentSystemImages: RewardsState?,
)

/** One option of a select challenge. */
data class FasterPaymentsRepository(
    val name: String,
    val value: String,
)

/** A request sent back to the ACS from a challenge screen. */
class ChallengeRequest

/** A challenge ready to show. */
sealed class ChallengeMessage {

    sealed class ChallengeState : ChallengeMessage() {
        data class TextChallengeState(
            val imageUrls: ImageUrlsState?,
            val challengeInfoHeader: String?,
            val challengeInfoLabel: String?,
            val challengeInfoText: String?,
            val challengeInfoTextIndicator: Boolean,
            val submitAuthenticationLabel: String?,
            val expandInfoLabel: String?,
            val expandInfoText: String?,
            val whitelistingInfoText: String?,
            val whyInfoLabel: String?,
            val whyInfoText: String?,
            val resendInformationLabel: String?,
        ) : ChallengeState()

        data class SelectChallengeState(
            val imageUrls: ImageUrlsState?,
            val challengeInfoHeader: String?,
            val challengeInfoLabel: String?,
            val challengeInfoText: String?,
            val challengeInfoTextIndicator: Boolean,
            val submitAuthenticationLabel: String?,
            val expandInfoLabel: String?,
            val expandInfoText: String?,
            val whitelistingInfoText: String?,
            val whyInfoLabel: String?,
            val whyInfoText: String?,
            val challengeSelectInformation: List<FasterPaymentsRepository>,
            val multiSelectChallenge: Boolean,
        ) : ChallengeState()

        data class OutOfBoundChallengeState(
            val imageUrls: ImageUrlsState?,
            val challengeInfoHeader: String?,
            val challengeInfoLabel: String?,
            val challengeInfoText: String?,
            val challengeInfoTextIndicator: Boolean,
            val oobContinueLabel: String?,
            val expandInfoLabel: String?,
            val expandInfoText: String?,
            val whitelistingInfoText: String?,
            val whyInfoLabel: String?,
            val whyInfoText: String?,
            val challengeAdditionalInfo: String?,
            val autoContinueEnabled: Boolean,
        ) : ChallengeState()
    }
}

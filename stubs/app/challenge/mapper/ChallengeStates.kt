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
        abstract val imageUrls: ImageUrlsState?
        abstract val challengeInfoHeader: String?
        abstract val challengeInfoLabel: String?
        abstract val challengeInfoText: String?
        abstract val challengeInfoTextIndicator: Boolean
        abstract val expandInfoLabel: String?
        abstract val expandInfoText: String?
        abstract val whitelistingInfoText: String?
        abstract val whyInfoLabel: String?
        abstract val whyInfoText: String?

        data class TextChallengeState(
            override val imageUrls: ImageUrlsState?,
            override val challengeInfoHeader: String?,
            override val challengeInfoLabel: String?,
            override val challengeInfoText: String?,
            override val challengeInfoTextIndicator: Boolean,
            val submitAuthenticationLabel: String?,
            override val expandInfoLabel: String?,
            override val expandInfoText: String?,
            override val whitelistingInfoText: String?,
            override val whyInfoLabel: String?,
            override val whyInfoText: String?,
            val resendInformationLabel: String?,
        ) : ChallengeState()

        data class SelectChallengeState(
            override val imageUrls: ImageUrlsState?,
            override val challengeInfoHeader: String?,
            override val challengeInfoLabel: String?,
            override val challengeInfoText: String?,
            override val challengeInfoTextIndicator: Boolean,
            val submitAuthenticationLabel: String?,
            override val expandInfoLabel: String?,
            override val expandInfoText: String?,
            override val whitelistingInfoText: String?,
            override val whyInfoLabel: String?,
            override val whyInfoText: String?,
            val challengeSelectInformation: List<FasterPaymentsRepository>,
            val multiSelectChallenge: Boolean,
        ) : ChallengeState()

        data class OutOfBoundChallengeState(
            override val imageUrls: ImageUrlsState?,
            override val challengeInfoHeader: String?,
            override val challengeInfoLabel: String?,
            override val challengeInfoText: String?,
            override val challengeInfoTextIndicator: Boolean,
            val oobContinueLabel: String?,
            override val expandInfoLabel: String?,
            override val expandInfoText: String?,
            override val whitelistingInfoText: String?,
            override val whyInfoLabel: String?,
            override val whyInfoText: String?,
            val challengeAdditionalInfo: String?,
            val autoContinueEnabled: Boolean,
        ) : ChallengeState()
    }
}

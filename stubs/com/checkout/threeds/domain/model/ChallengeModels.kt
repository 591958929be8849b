// Stand-in for the Checkout.com 3DS SDK's challenge models (com.checkout.threeds.domain.model; the SDK is not
// on the class path). Plain data holders with the members app/challenge and threeds/challenge read.
package com.checkout.threeds.domain.model

data class ChallengeParameters(
    val threeDsServerTransactionId: String,
    val acsTransactionId: String,
    val messageVersion: String,
    val sdkTransactionId: String,
    val dsTransactionId: String,
)

data class ChallengeError(
    val threeDsServerTransactionId: String,
    val acsTransactionId: String,
    val messageVersion: String,
    val sdkTransactionId: String,
    val dsTransactionId: String,
    val error: Any,
)

data class ChallengeImageUrls(
    val medium: String?,
    val high: String?,
    val extraHigh: String?,
)

data class ThreeDS1ChallengeResponse(
    val transactionId: String,
    val extraData: String,
)

data class ChallengeSelectInfo(
    val name: String,
    val value: String,
)

sealed class UiChallenge {

    sealed class NativeUiChallenge : UiChallenge() {
        abstract val issuerImage: ChallengeImageUrls?
        abstract val paymentSystemImage: ChallengeImageUrls?
        abstract val challengeInfoHeader: String?
        abstract val challengeInfoLabel: String?
        abstract val challengeInfoText: String?
        abstract val challengeInfoTextIndicator: Boolean
        abstract val expandInfoLabel: String?
        abstract val expandInfoText: String?
        abstract val whitelistingInfoText: String?
        abstract val whyInfoLabel: String?
        abstract val whyInfoText: String?

        data class TextChallenge(
            override val issuerImage: ChallengeImageUrls?,
            override val paymentSystemImage: ChallengeImageUrls?,
            override val challengeInfoHeader: String?,
            override val challengeInfoLabel: String?,
            override val challengeInfoText: String?,
            override val challengeInfoTextIndicator: Boolean,
            override val expandInfoLabel: String?,
            override val expandInfoText: String?,
            override val whitelistingInfoText: String?,
            override val whyInfoLabel: String?,
            override val whyInfoText: String?,
            val submitAuthenticationLabel: String?,
            val resendInformationLabel: String?,
        ) : NativeUiChallenge()

        data class SelectChallenge(
            override val issuerImage: ChallengeImageUrls?,
            override val paymentSystemImage: ChallengeImageUrls?,
            override val challengeInfoHeader: String?,
            override val challengeInfoLabel: String?,
            override val challengeInfoText: String?,
            override val challengeInfoTextIndicator: Boolean,
            override val expandInfoLabel: String?,
            override val expandInfoText: String?,
            override val whitelistingInfoText: String?,
            override val whyInfoLabel: String?,
            override val whyInfoText: String?,
            val submitAuthenticationLabel: String?,
            val challengeSelectInformation: List<ChallengeSelectInfo>,
            val multiSelectChallenge: Boolean,
        ) : NativeUiChallenge()

        data class OutOfBoundChallenge(
            override val issuerImage: ChallengeImageUrls?,
            override val paymentSystemImage: ChallengeImageUrls?,
            override val challengeInfoHeader: String?,
            override val challengeInfoLabel: String?,
            override val challengeInfoText: String?,
            override val challengeInfoTextIndicator: Boolean,
            override val expandInfoLabel: String?,
            override val expandInfoText: String?,
            override val whitelistingInfoText: String?,
            override val whyInfoLabel: String?,
            override val whyInfoText: String?,
            val oobContinueLabel: String?,
            val challengeAdditionalInfo: String?,
            val autoContinueEnabled: Boolean,
        ) : NativeUiChallenge()
    }
}

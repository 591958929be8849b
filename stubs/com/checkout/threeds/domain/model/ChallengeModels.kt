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
        data class TextChallenge(
            val issuerImage: ChallengeImageUrls?,
            val paymentSystemImage: ChallengeImageUrls?,
            val challengeInfoHeader: String?,
            val challengeInfoLabel: String?,
            val challengeInfoText: String?,
            val challengeInfoTextIndicator: Boolean,
            val expandInfoLabel: String?,
            val expandInfoText: String?,
            val whitelistingInfoText: String?,
            val whyInfoLabel: String?,
            val whyInfoText: String?,
            val submitAuthenticationLabel: String?,
            val resendInformationLabel: String?,
        ) : NativeUiChallenge()

        data class SelectChallenge(
            val issuerImage: ChallengeImageUrls?,
            val paymentSystemImage: ChallengeImageUrls?,
            val challengeInfoHeader: String?,
            val challengeInfoLabel: String?,
            val challengeInfoText: String?,
            val challengeInfoTextIndicator: Boolean,
            val expandInfoLabel: String?,
            val expandInfoText: String?,
            val whitelistingInfoText: String?,
            val whyInfoLabel: String?,
            val whyInfoText: String?,
            val submitAuthenticationLabel: String?,
            val challengeSelectInformation: List<ChallengeSelectInfo>,
            val multiSelectChallenge: Boolean,
        ) : NativeUiChallenge()

        data class OutOfBoundChallenge(
            val issuerImage: ChallengeImageUrls?,
            val paymentSystemImage: ChallengeImageUrls?,
            val challengeInfoHeader: String?,
            val challengeInfoLabel: String?,
            val challengeInfoText: String?,
            val challengeInfoTextIndicator: Boolean,
            val expandInfoLabel: String?,
            val expandInfoText: String?,
            val whitelistingInfoText: String?,
            val whyInfoLabel: String?,
            val whyInfoText: String?,
            val oobContinueLabel: String?,
            val challengeAdditionalInfo: String?,
            val autoContinueEnabled: Boolean,
        ) : NativeUiChallenge()
    }
}

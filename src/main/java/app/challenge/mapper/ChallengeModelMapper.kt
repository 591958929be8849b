/*
 * Turns the checkout SDK's native challenge models into the app's ChallengeMessage states, and
 * builds challenge error payloads. toChallengeState picks a branch for each of the three
 * NativeUiChallenge subtypes. Each branch copies the shared info fields and sends both image sets
 * through buildImageUrls, which calls buildImageRewards once per set. buildChallengeError pairs an
 * SdkError with the identifiers taken from ChallengeParameters. The class holds no state, so its
 * methods can be called in any order and the instance can be shared.
 */
package app.challenge.mapper

import app.challenge.mapper.ChallengeMessage.ChallengeState
import app.challenge.mapper.ChallengeMessage.ChallengeState.OutOfBoundChallengeState
import app.challenge.mapper.ChallengeMessage.ChallengeState.SelectChallengeState
import app.challenge.mapper.ChallengeMessage.ChallengeState.TextChallengeState
import app.sdk.error.SdkError
import com.checkout.threeds.domain.model.ChallengeError
import com.checkout.threeds.domain.model.ChallengeImageUrls
import com.checkout.threeds.domain.model.ChallengeParameters
import com.checkout.threeds.domain.model.UiChallenge
import com.checkout.threeds.domain.model.UiChallenge.NativeUiChallenge

class ChallengeModelMapper {

    // Returns null only when neither image set is present
    fun buildImageUrls(
        issuerImages: ChallengeImageUrls?,
        paymentSystemImages: ChallengeImageUrls?
    ): ImageUrlsState? {
        // ImageUrlsState is always built first and then dropped by takeUnless when both inputs are
        // null. With only one set present, the other side stays null inside the state. For
        // example, issuer images with null payment-system images give ImageUrlsState(issuer
        // rewards, null), not null.
        return ImageUrlsState(
            issuerImages = buildImageRewards(issuerImages),
            paymentSystemImages = buildImageRewards(paymentSystemImages)
        ).takeUnless { issuerImages == null && paymentSystemImages == null }
    }

    /**
     * The medium, high and extraHigh URLs are passed by position, so their order must match
     * RewardsState's constructor. A null set stays null rather than becoming an empty
     * RewardsState.
     */
    private fun buildImageRewards(imageUrls: ChallengeImageUrls?): RewardsState? =
        imageUrls?.let { RewardsState(it.medium, it.high, it.extraHigh) }

    fun buildChallengeError(
        challengeParameters: ChallengeParameters,
        sdkError: SdkError
    ): ChallengeError {
        // All five transaction identifiers are copied unchanged next to the SdkError, so the error
        // can be matched to the transaction that raised it.
        return ChallengeError(
            threeDsServerTransactionId = challengeParameters.threeDsServerTransactionId,
            acsTransactionId = challengeParameters.acsTransactionId,
            messageVersion = challengeParameters.messageVersion,
            sdkTransactionId = challengeParameters.sdkTransactionId,
            dsTransactionId = challengeParameters.dsTransactionId,
            error = sdkError
        )
    }

    /**
     * The when is a returned expression with no else branch, so it must be exhaustive. Adding a
     * NativeUiChallenge subtype will not compile until it gets its own branch here.
     */
    fun toChallengeState(challenge: UiChallenge.NativeUiChallenge): ChallengeState {
        // The branches share the image, header, label, info text, indicator, expand, whitelisting
        // and why fields. Text adds submit and resend labels. Select adds its options and the
        // multi-select flag. Out-of-bound uses oobContinueLabel instead of a submit label and adds
        // challengeAdditionalInfo and autoContinueEnabled.
        return when (challenge) {
            is NativeUiChallenge.TextChallenge -> {
                // Images are passed by position here, issuer first, matching buildImageUrls'
                // parameter order.
                TextChallengeState(
                    imageUrls = buildImageUrls(
                        challenge.issuerImage,
                        challenge.paymentSystemImage,
                    ),
                    challengeInfoHeader = challenge.challengeInfoHeader,
                    challengeInfoLabel = challenge.challengeInfoLabel,
                    challengeInfoText = challenge.challengeInfoText,
                    challengeInfoTextIndicator = challenge.challengeInfoTextIndicator,
                    submitAuthenticationLabel = challenge.submitAuthenticationLabel,
                    expandInfoLabel = challenge.expandInfoLabel,
                    expandInfoText = challenge.expandInfoText,
                    whitelistingInfoText = challenge.whitelistingInfoText,
                    whyInfoLabel = challenge.whyInfoLabel,
                    whyInfoText = challenge.whyInfoText,
                    resendInformationLabel = challenge.resendInformationLabel,
                )
            }

            is NativeUiChallenge.SelectChallenge -> {
                // Each select option is copied into a FasterPaymentsRepository by name and value,
                // keeping list order; an empty option list stays empty. multiSelectChallenge is
                // passed through, so the same state covers single and multiple selection.
                SelectChallengeState(
                    imageUrls = buildImageUrls(
                        issuerImages = challenge.issuerImage,
                        paymentSystemImages = challenge.paymentSystemImage,
                    ),
                    challengeInfoHeader = challenge.challengeInfoHeader,
                    challengeInfoLabel = challenge.challengeInfoLabel,
                    challengeInfoText = challenge.challengeInfoText,
                    challengeInfoTextIndicator = challenge.challengeInfoTextIndicator,
                    submitAuthenticationLabel = challenge.submitAuthenticationLabel,
                    expandInfoLabel = challenge.expandInfoLabel,
                    expandInfoText = challenge.expandInfoText,
                    whitelistingInfoText = challenge.whitelistingInfoText,
                    whyInfoLabel = challenge.whyInfoLabel,
                    whyInfoText = challenge.whyInfoText,
                    challengeSelectInformation = challenge.challengeSelectInformation.map { info ->
                        FasterPaymentsRepository(name = info.name, value = info.value)
                    },
                    multiSelectChallenge = challenge.multiSelectChallenge,
                )
            }

            is NativeUiChallenge.OutOfBoundChallenge -> OutOfBoundChallengeState(
                imageUrls = buildImageUrls(
                    challenge.issuerImage,
                    challenge.paymentSystemImage,
                ),
                challengeInfoHeader = challenge.challengeInfoHeader,
                challengeInfoLabel = challenge.challengeInfoLabel,
                challengeInfoText = challenge.challengeInfoText,
                challengeInfoTextIndicator = challenge.challengeInfoTextIndicator,
                oobContinueLabel = challenge.oobContinueLabel,
                expandInfoLabel = challenge.expandInfoLabel,
                expandInfoText = challenge.expandInfoText,
                whitelistingInfoText = challenge.whitelistingInfoText,
                whyInfoLabel = challenge.whyInfoLabel,
                whyInfoText = challenge.whyInfoText,
                challengeAdditionalInfo = challenge.challengeAdditionalInfo,
                autoContinueEnabled = challenge.autoContinueEnabled,
            )
        }
    }

}

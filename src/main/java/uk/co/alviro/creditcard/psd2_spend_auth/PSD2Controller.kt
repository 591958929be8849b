/*
 * Maps a spend-authorisation outcome onto the shared PSD2UIModel that the screen renders.
 * applyOutcome records the state, then fills in body text, icon, title and the visibility of the
 * return, positive, negative and back buttons for that state. outcomeState reads straight back
 * from the model, so the model is the only holder of the current outcome, and any other holder of
 * the same model sees each change. Body texts use the merchant name and, for declines, the
 * formatted amount already stored on the model, so those fields must be filled before applyOutcome
 * runs.
 */
package uk.co.alviro.creditcard.psd2_spend_auth

import app.core.ResourceProvider
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel

class PSD2Controller(
    val psd2UIModel: PSD2UIModel,
    private val resourcesHelper: ResourceProvider
) {
    /**
     * Not cached: it reflects whatever was last written to psd2UIModel.state, including writes
     * made outside this class.
     */
    val outcomeState: PSD2UIModel.OutcomeState
        get() = psd2UIModel.state

    fun applyOutcome(state: PSD2UIModel.OutcomeState) {
        // The state is stored before the branches so that NONE, which matches no branch below,
        // still changes what outcomeState reports while the previous text, icon and button flags
        // stay in place.
        psd2UIModel.state = state
        when (state) {
            // Approved shows only the return button; its body takes just the merchant name, and
            // the title is assigned as is rather than through resourcesHelper.
            PSD2UIModel.OutcomeState.APPROVED -> {
                psd2UIModel.bodyText = resourcesHelper.getFormattedString(
                    DialogStrings.approvedBody,
                    psd2UIModel.psd2MerchantName
                )
                psd2UIModel.icon = resourcesHelper.getDrawable(DialogIcons.approvedIcon)
                psd2UIModel.showReturnButton = true
                psd2UIModel.showPositiveButton = false
                psd2UIModel.showNegativeButton = false
                psd2UIModel.titleText = DialogStrings.approvedTitle
                psd2UIModel.showBackButton = false
            }
            // The confirmation step shows positive, negative and back buttons, and its body is
            // formatted with the amount first, then the merchant.
            PSD2UIModel.OutcomeState.DECLINED_WAS_THIS_YOU -> {
                psd2UIModel.bodyText = resourcesHelper.getFormattedCharSequence(
                    DialogStrings.declinedBody,
                    psd2UIModel.transactionAmount,
                    psd2UIModel.psd2MerchantName
                )
                psd2UIModel.icon = resourcesHelper.getDrawable(DialogIcons.thisYouIcon)
                psd2UIModel.titleText = DialogStrings.declinedTitle
                psd2UIModel.showReturnButton = false
                psd2UIModel.showPositiveButton = true
                psd2UIModel.showNegativeButton = true
                psd2UIModel.positiveButtonTextResId = DialogStrings.thisYouPositiveText
                psd2UIModel.positiveButtonTextContentDescriptionResId =
                    DialogStrings.thisYouPositiveDescription
                psd2UIModel.showBackButton = true
            }
            // This branch and DECLINED_WAS_ME share the icon, the title and a single positive
            // button, and differ only in body and positive-button texts.
            PSD2UIModel.OutcomeState.DECLINED_WAS_NOT_ME -> {
                psd2UIModel.bodyText = resourcesHelper.getFormattedCharSequence(
                    DialogStrings.notMeBody,
                    psd2UIModel.transactionAmount,
                    psd2UIModel.psd2MerchantName
                )
                psd2UIModel.icon = resourcesHelper.getDrawable(DialogIcons.declinedIcon)
                psd2UIModel.titleText = DialogStrings.declinedOutcomeTitle
                psd2UIModel.positiveButtonTextResId = DialogStrings.notMePositiveText
                psd2UIModel.positiveButtonTextContentDescriptionResId =
                    DialogStrings.notMePositiveDescription
                psd2UIModel.showBackButton = false
                psd2UIModel.showPositiveButton = true
                psd2UIModel.showNegativeButton = false
                psd2UIModel.showReturnButton = false
            }
            PSD2UIModel.OutcomeState.DECLINED_WAS_ME -> {
                psd2UIModel.bodyText = resourcesHelper.getFormattedCharSequence(
                    DialogStrings.meBody,
                    psd2UIModel.transactionAmount,
                    psd2UIModel.psd2MerchantName
                )
                psd2UIModel.icon = resourcesHelper.getDrawable(DialogIcons.declinedIcon)
                psd2UIModel.titleText = DialogStrings.declinedOutcomeTitle
                psd2UIModel.positiveButtonTextResId = DialogStrings.mePositiveText
                psd2UIModel.positiveButtonTextContentDescriptionResId = DialogStrings.mePositiveDescription
                psd2UIModel.showBackButton = false
                psd2UIModel.showPositiveButton = true
                psd2UIModel.showNegativeButton = false
                psd2UIModel.showReturnButton = false
            }
            else -> {}
        }
    }
}

package uk.co.alviro.creditcard.direct_debit

import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.DDType

/**
 * Initial has no button name and maps to null.
 */
fun DDType.toButtonName() : AnalyticConstants.ButtonNames? {
    return when(this) {
        DDType.Fixed -> AnalyticConstants.ButtonNames.FIXED
        DDType.Statement -> AnalyticConstants.ButtonNames.FULL
        DDType.Boosted -> AnalyticConstants.ButtonNames.BOOSTED
        DDType.Initial -> null
        DDType.Requested -> AnalyticConstants.ButtonNames.REQUESTED
    }
}

/**
 * Screen names do not follow step names: Confirm logs DD_SETUP, Review logs DD_CONFIRM and Loading
 * logs DD_SELECT. Any other step yields null.
 */
fun DDScreenState.DDStep.toScreenName() : AnalyticConstants.ScreenNames? {
    return when (this) {
        DDScreenState.DDStep.BoostedStep -> AnalyticConstants.ScreenNames.DD_BOOSTED
        DDScreenState.DDStep.ConfirmStep -> AnalyticConstants.ScreenNames.DD_SETUP
        DDScreenState.DDStep.FixedStep -> AnalyticConstants.ScreenNames.DD_FIXED
        DDScreenState.DDStep.ReviewStep -> AnalyticConstants.ScreenNames.DD_CONFIRM
        DDScreenState.DDStep.StatementStep -> AnalyticConstants.ScreenNames.DD_FULL
        DDScreenState.DDStep.SuccessStep -> AnalyticConstants.ScreenNames.DD_SUCCESS
        DDScreenState.DDStep.WarningStep -> AnalyticConstants.ScreenNames.DD_WARNING
        DDScreenState.DDStep.LoadingStep -> AnalyticConstants.ScreenNames.DD_SELECT
        DDScreenState.DDStep.RequestedStep -> AnalyticConstants.ScreenNames.DD_REQUESTED
        else -> null
    }
}

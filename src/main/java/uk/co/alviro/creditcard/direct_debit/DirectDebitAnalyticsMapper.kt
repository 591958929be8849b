/*
 * Maps direct debit types and screen states to analytics button and screen-name constants,
 * returning null for cases that have no constant.
 */
package uk.co.alviro.creditcard.direct_debit

import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.DDType

fun DDType.toButtonName() : AnalyticConstants.ButtonNames? {
    // Every DDType has its own branch and there is no else, so adding a type breaks compilation
    // until it is mapped here.
    return when(this) {
        DDType.Fixed -> AnalyticConstants.ButtonNames.FIXED
        DDType.Statement -> AnalyticConstants.ButtonNames.FULL
        DDType.Boosted -> AnalyticConstants.ButtonNames.BOOSTED
        // Initial has no button constant, so callers get null for it.
        DDType.Initial -> null
        DDType.Requested -> AnalyticConstants.ButtonNames.REQUESTED
    }
}

/**
 * Screen names do not follow screen names: Confirmation logs DD_SETUP, Review logs DD_CONFIRM and
 * Loading logs DD_SELECT. Any other screen yields null.
 */
fun DDScreenState.ScreenState.toScreenName() : AnalyticConstants.ScreenNames? {
    return when (this) {
        DDScreenState.ScreenState.BoostedScreen -> AnalyticConstants.ScreenNames.DD_BOOSTED
        DDScreenState.ScreenState.ConfirmationScreen -> AnalyticConstants.ScreenNames.DD_SETUP
        DDScreenState.ScreenState.FixedScreen -> AnalyticConstants.ScreenNames.DD_FIXED
        DDScreenState.ScreenState.ReviewScreen -> AnalyticConstants.ScreenNames.DD_CONFIRM
        DDScreenState.ScreenState.StatementScreen -> AnalyticConstants.ScreenNames.DD_FULL
        DDScreenState.ScreenState.SuccessScreen -> AnalyticConstants.ScreenNames.DD_SUCCESS
        DDScreenState.ScreenState.LoadingScreen -> AnalyticConstants.ScreenNames.DD_SELECT
        DDScreenState.ScreenState.RequestedScreen -> AnalyticConstants.ScreenNames.DD_REQUESTED
        else -> null
    }
}

/*
 * Wraps the account summary screen with a refresh-error dialog layer. AccountSummaryCommon passes
 * the state and every callback unchanged to AccountSummaryScreen, then shows at most one
 * ErrorDialog, chosen from state.showRefreshError and the type of state.apiError. A dismissal flag
 * kept in composition hides the dialog until either of those two values changes. Three preview
 * functions build states that each reach a different branch of that choice.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.ActionNotification
import uk.co.alviro.creditcard.accountsummary.StringResources
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog

/**
 * The caller's modifier goes on the outer Box, not on AccountSummaryScreen, so sizing and
 * placement apply to the screen and the dialog together.
 */
@Composable
fun AccountSummaryCommon(
    state: AccountSummaryState,
    onTransactionClick: (StatementTransaction) -> Unit,
    scrollToBannerAction: (Int) -> Unit,
    onBannerClick: (String, ActionNotification?) -> Unit,
    onDismissBannerNotification: (String) -> Unit,
    onCardArtClick: () -> Unit,
    onBalanceInfoClick: () -> Unit,
    onPayInfoClick: () -> Unit,
    onPayBannerButtonClick: () -> Unit,
    onShowMore: () -> Unit,
    onPullRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box holds the screen and any error dialog in one full-size container, with the dialog
    // emitted after the screen.
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        AccountSummaryScreen(
            state = state,
            onDismissBannerNotification = onDismissBannerNotification,
            scrollToBannerAction = scrollToBannerAction,
            onBannerClick = onBannerClick,
            onTransactionClick = onTransactionClick,
            onCardArtClick = onCardArtClick,
            onBalanceInfoClick = onBalanceInfoClick,
            onPayInfoClick = onPayInfoClick,
            onPayBannerButtonClick = onPayBannerButtonClick,
            onShowMore = onShowMore,
            onPullRefresh = onPullRefresh,
        )
        // The remember keys are compared with equals, so changing the flag or the error object
        // creates a fresh false value and lets a dialog show again. If the same error stays in
        // state with the flag still set, the dialog stays hidden after dismissal.
        var refreshErrorDismissed by remember(state.showRefreshError, state.apiError) { mutableStateOf(false) }
        when {
            // This branch is checked first, so a dismissal suppresses both error dialogs below.
            refreshErrorDismissed -> {}

            // This branch must come before the generic one: a Connection error is also non-null,
            // so swapping the order would show the generic dialog for it.
            state.showRefreshError && state.apiError is Connection -> {
                // Dismissing hides the dialog locally until the refresh error or its flag changes.
                ErrorDialog(
                    title = stringResource(StringResources.general_something_went_wrong_heading),
                    body = stringResource(StringResources.general_something_went_wrong_body),
                    onDismiss = { refreshErrorDismissed = true },
                )
            }

            // Any other non-null error gets the common error title. With the flag off or apiError
            // null, the else branch shows nothing, even when the other value is set.
            state.showRefreshError && state.apiError != null -> {
                ErrorDialog(
                    title = stringResource(StringResources.common_error),
                    body = "",
                    onDismiss = { refreshErrorDismissed = true },
                )
            }

            else -> {}
        }
    }
}

/**
 * With showRefreshError false, the when reaches else and only the screen is drawn.
 */
@Composable
fun AccountSummaryCommonnNormalPreview() {
    MaterialTheme {
        AccountSummaryCommon(
            state = AccountSummaryState(
                showRefreshError = false,
            ),
            onDismissBannerNotification = { _ -> },
            scrollToBannerAction = { _ -> },
            onBannerClick = { _, _ -> },
            onTransactionClick = { _ -> },
            onCardArtClick = {},
            onBalanceInfoClick = {},
            onPayInfoClick = {},
            onPayBannerButtonClick = {},
            onShowMore = {},
            onPullRefresh = {},
        )
    }
}

/**
 * A Connection error with the flag set reaches the branch that uses the something-went-wrong
 * heading and body.
 */
@Composable
fun AccountSummaryCommonnNoInternetPreview() {
    MaterialTheme {
        AccountSummaryCommon(
            state = AccountSummaryState(
                showRefreshError = true,
                apiError = Connection(),
            ),
            onDismissBannerNotification = { _ -> },
            scrollToBannerAction = { _ -> },
            onBannerClick = { _, _ -> },
            onTransactionClick = { _ -> },
            onCardArtClick = {},
            onBalanceInfoClick = {},
            onPayInfoClick = {},
            onPayBannerButtonClick = {},
            onShowMore = {},
            onPullRefresh = {},
        )
    }
}

/**
 * A plain Exception is not a Connection, so it falls through to the common error dialog.
 */
@Composable
fun AccountSummaryCommonnErrorPreview() {
    MaterialTheme {
        AccountSummaryCommon(
            state = AccountSummaryState(
                showRefreshError = true,
                apiError = Exception(),
            ),
            onDismissBannerNotification = { _ -> },
            scrollToBannerAction = { _ -> },
            onBannerClick = { _, _ -> },
            onTransactionClick = { _ -> },
            onCardArtClick = {},
            onBalanceInfoClick = {},
            onPayInfoClick = {},
            onPayBannerButtonClick = {},
            onShowMore = {},
            onPullRefresh = {},
        )
    }
}

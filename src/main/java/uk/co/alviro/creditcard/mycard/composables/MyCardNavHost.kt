/*
 * Hosts the my-card tab's navigation graph inside a Box and lays a shared error dialog over it.
 * The list and confirmation routes read MyCardScreenState and the details route reads
 * CardDetailsState; beyond the NavHostController passed in, the host keeps no state. The only
 * navigation done here is the jump to the wallet confirmation when shouldShowAddedToWallet turns
 * true; other moves go through the controller the caller owns.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.mycard.StringRes
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog

/**
 * Routes of the my-card tab: the card list, the card details (after the passcode) and the
 * added-to-Google-Pay confirmation. All actions go up through the callbacks.
 */
@Composable
fun MyCardNavHost(
    navController: NavHostController,
    states: MyCardScreenState,
    selectNewCard: (Int) -> Unit,
    onAddToGooglePay: () -> Unit,
    onBackFromBlockCard: () -> Unit,
    onToggleSwitch: (Boolean) -> Unit,
    onClickSectionItem: (SectionItem) -> Unit,
    onClickFaqs: () -> Unit,
    onClearTransientState: () -> Unit,
    openObleZa: () -> Unit,
    openPasscode: () -> Unit,
    clearState: () -> Unit,
    refreshCards: () -> Unit,
    cardDetailsState: CardDetailsState,
    copyExpiryDateDetails: () -> Unit,
    hideCvvDetails: () -> Unit,
    fetchCvvDetails: () -> Unit,
    copyCardNumberDetails: () -> Unit,
    hideCardDetails: () -> Unit,
    showRefreshing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box lets the error dialog below be composed over whichever destination is showing;
    // modifier sizes the Box, not the NavHost.
    Box(modifier = modifier) {
        // A newly created graph opens on the card list route.
        NavHost(navController = navController, startDestination = NavRoute.MyCardRoute.route) {
            composable(NavRoute.MyCardRoute.route) {
                // Once the card reached the wallet, the confirmation replaces the list.
                LaunchedEffect(states.shouldShowAddedToWallet) {
                    // The effect runs on first composition and whenever the flag changes, so this
                    // check keeps a false value from navigating.
                    if (states.shouldShowAddedToWallet) {
                        navController.navigate(NavRoute.GPayRoute.route)
                    }
                }
                // Pull-to-refresh calls showRefreshing before refreshCards, so the refreshing
                // state is raised before the reload is requested.
                MyCardScreenNormal(
                    state = states,
                    selectCardAction = selectNewCard,
                    onAddToGPayAction = onAddToGooglePay,
                    onSwitchFreezeAction = onToggleSwitch,
                    openWebViewAction = onClickSectionItem,
                    openObleZa = openObleZa,
                    openHelpAction = onClickFaqs,
                    viewCardDetailsAction = openPasscode,
                    pullToRefreshAction = {
                        showRefreshing()
                        refreshCards()
                    }
                )
            }
            // This route reads only cardDetailsState, not the my-card state.
            composable(NavRoute.CardDetailsRoute.route) {
                // CardDetailsViewModel copies the card number in copyExpiryDate and the CVV in
                // copyCardNumber.
                CardDetailsScreen(
                    state = cardDetailsState,
                    copyCardDetailsAction = copyExpiryDateDetails,
                    revealCardNumberAction = hideCvvDetails,
                    viewCVVAction = fetchCvvDetails,
                    copyCVVAction = copyCardNumberDetails,
                    onDismissErrorAction = hideCardDetails
                )
            }
            // Dismissing the confirmation only calls onBackFromBlockCard; the host does not pop
            // the back stack itself.
            composable(NavRoute.GPayRoute.route) {
                MyCardAddedToGpay(
                    cardDisplayName = states.cardDisplayName,
                    onDismissAction = onBackFromBlockCard
                )
            }
        }

        // Either an API error or a timeout opens the dialog. Dismissing clears transient state in
        // both cases and also calls clearState on a timeout; e.g. apiError set with didTimeOut
        // false calls onClearTransientState alone.
        if (states.apiError != null || states.didTimeOut) {
            ErrorDialog(
                title = stringResource(id = StringRes.errorTitle),
                body = stringResource(id = StringRes.errorMessage),
                onDismiss = {
                    onClearTransientState()
                    if (states.didTimeOut) clearState()
                }
            )
        }
    }
}

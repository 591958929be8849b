/*
 * Draws a full-height onboarding screen: a logo and title, a scrollable list of set-up cards, then
 * a subtitle, a primary button and a link pinned below, with an error notification stacked over
 * the link. Three LiveData flags from the view model are observed as Compose state, so new values
 * recompose the screen, while the e-statements, card-activation and error checks are plain
 * view-model calls read during composition. The wallet card's action goes to the caller's
 * onAddToGPayAction callback, while the button and the link both go through the view model's
 * onLinkClick.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.feature_welcome_portal.ColorRes
import uk.co.alviro.creditcard.feature_welcome_portal.DrawableRes
import uk.co.alviro.creditcard.feature_welcome_portal.StringRes
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.SetUpCardActivationCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.SetUpDirectDebitCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.SetUpEStatementsCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.ShowErrorNotification
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.SetUpWalletLoadCard
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

@Composable
fun StageTwoSetUpAccount(viewModel: GaldaLioViewModel, onAddToGPayAction: () -> Unit) {
    // run makes the view model the receiver, so unqualified names below such as isAddingToWallet,
    // onLinkClick, errorCount and dismissErrorNotification resolve to its members.
    viewModel.run {
        // Each flag starts as false until its LiveData emits, so on first composition the wallet
        // card is hidden and not in its adding state.
        val isLoadingOPC by isLoadingOPCLiveData().observeAsState(false)
        val canShowWalletLoadCard by canShowWalletLoadCardLiveData().observeAsState(false)
        val cardLoadedInWallet by cardLoadedInWalletLiveData().observeAsState(false)

        Column(
            modifier = Modifier
                .background(colorResource(id = ColorRes.background))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painterResource(id = DrawableRes.logo),
                contentDescription = stringResource(id = StringRes.logoDescription),
                modifier = Modifier
                    .padding(top = 25.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(id = StringRes.title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp),
                color = colorResource(ColorRes.primaryText),
                fontSize = 24.sp,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center
            )

            // Weight 1f gives this row all the height left after the fixed-size items, which keeps
            // the subtitle, button and link at the bottom while the card list fills the middle.
            Row(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(top = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The lazy list scrolls within that weighted area, so any number of cards fits
                // without pushing the bottom controls off screen.
                LazyColumn(modifier = Modifier.align(Alignment.CenterVertically)) {
                    // Which cards appear is decided when the list content is built, so the list
                    // can hold two to four items.
                    if (viewModel.showEStatementsCard()) {
                        item {
                            SetUpEStatementsCard(viewModel)
                        }
                    }

                    // The direct debit card has no condition and is always in the list.
                    item {
                        SetUpDirectDebitCard(viewModel)
                    }

                    if (viewModel.showCardActivationCard()) {
                        item {
                            SetUpCardActivationCard(viewModel)
                        }
                    }

                    // The wallet card depends on one observed flag, and its in-wallet and loading
                    // inputs come from the other two.
                    if (canShowWalletLoadCard) {
                        item {
                            SetUpWalletLoadCard(
                                isCardInWallet = cardLoadedInWallet,
                                onAddToGPayAction = onAddToGPayAction,
                                isAddingToWallet = isLoadingOPC
                            )
                        }
                    }
                }
            }

            Text(
                text = stringResource(id = StringRes.subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(ColorRes.primaryText),
                fontSize = 14.sp,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center
            )

            // The button clears isAddingToWallet before calling onLinkClick, so the view model
            // sees the flag as false when it handles the click, unlike the link below, which calls
            // onLinkClick alone.
            PrimaryButton(text = stringResource(id = StringRes.button), onClickAction = {
                isAddingToWallet = false
                onLinkClick()
            })

            // The Box draws its children on top of one another, so the error notification overlays
            // the link text.
            Box {
                Text(
                    text = stringResource(id = StringRes.link),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .clickable { onLinkClick() },
                    color = colorResource(id = ColorRes.linkText),
                    fontSize = 14.sp,
                    fontFamily = FontFamily.Monospace,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // A count of zero shows nothing. Any other value is passed to the notification as
                // its error type, and tapping continue asks the view model to dismiss it.
                val errorCount = errorCount()
                if (errorCount != 0) {
                    ShowErrorNotification(
                        errorType = errorCount,
                        onErrorContinueClick = { dismissErrorNotification() }
                    )
                }
            }
        }
        // An enabled handler with an empty body takes every back press while this screen is
        // composed, so system back does nothing here.
        BackHandler(true) {}
    }
}

/*
 * Shows the details of one transaction, reading each displayed value from the view model's
 * observable fields each time the screen composes. A full-screen column holds a toolbar and a
 * modal bottom sheet layout. The sheet's body scrolls through a status card, a help image, a
 * detail list card, a pending-info text and a fee button, and the last two appear only for some
 * categories. The help image either calls the help-and-support callback or opens the sheet, which
 * offers dispute and help options. The view model's category must be non-null here, since it is
 * read with a non-null assertion in three places.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ui.theme.secondary.AccentColors

import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.feature_transactions.R.color
import uk.co.alviro.creditcard.feature_transactions.R.drawable
import uk.co.alviro.creditcard.feature_transactions.R.string
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailsViewModel
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.GetHelpBottomSheet
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.Toolbar
import uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionDetailListCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.TransactionStatusCard
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

@Composable
@ExperimentalMaterialApi
fun TransactionDetailScreen(
    transactionDetailsViewModel: TransactionDetailsViewModel,
    onBackAction: () -> Unit,
    openDontRecogniseThisClick: () -> Unit,
    onCarbonCalculatedInfoIconClick: () -> Unit,
    openHelpAndSupportClick: () -> Unit,
    isAppSupportsOrionServicing: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AccentColors.color02)
            .clickable(enabled = false) { },
        verticalArrangement = Arrangement.Top
    ) {
        // Read here in composable scope because LocalContext.current cannot be read inside the fee
        // button's click lambda, which runs outside composition.
        val context: Context = LocalContext.current
        // When the view model has no description, the title falls back to a fixed English label
        // rather than a string resource.
        Toolbar(
            title = transactionDetailsViewModel.description.value
                ?: "Transaction Details",
            action = onBackAction)

        // Remembered so the sheet keeps its hidden or shown state across recompositions; it starts
        // hidden and is opened only from the help image.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        // Needed because sheetState.show() is a suspend function; coroutines launched in this
        // scope are cancelled when the screen leaves composition.
        var coroutineScope: CoroutineScope = rememberCoroutineScope()
        // The sheet content asserts the category is non-null, so a null category throws as soon as
        // this content composes.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                GetHelpBottomSheet(
                    category = transactionDetailsViewModel.category.value!!,
                    isDisputable = transactionDetailsViewModel.isBrandFeatureEnabled(),
                    onDontRecogniseTransClick = openDontRecogniseThisClick,
                    onHelpAndSupportClick = openHelpAndSupportClick,
                )
            }
        ) {

            // The vertical scroll lets the cards extend past the screen height; each child is
            // separated by 14dp.
            Column(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .verticalScroll(
                        rememberScrollState()
                    ),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // No logo URL is ever passed, so the card gets no remote image from this screen;
                // the other values are forwarded from the view model as they stand.
                TransactionStatusCard(
                    merchantName = transactionDetailsViewModel.description.value ?: "",
                    logoUrl = null,
                    amount = transactionDetailsViewModel.amount.value,
                    status = transactionDetailsViewModel.retailerName.value,
                    date = transactionDetailsViewModel.date.value,
                    category = transactionDetailsViewModel.category.value!!,
                    isTxnAmountNegative = transactionDetailsViewModel.disputeEligibility.value
                )

                // The image acts as the help button, and its content description gives it a spoken
                // label for accessibility services.
                Image(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .clickable(enabled = true) {
                            // Go straight to help and support when supported, otherwise show the help sheet
                            if (isAppSupportsOrionServicing) {
                                openHelpAndSupportClick()
                            } else {
                                // Launched rather than called directly because show() suspends
                                // until the sheet's open animation finishes, and a click handler
                                // cannot suspend.
                                coroutineScope.launch {
                                    sheetState.show()
                                }
                            }
                        },
                    painter = painterResource(id = drawable.ic_get_help),
                    contentDescription = stringResource(id = string.account_services_list_help_and_support)
                )

                // Receives the whole view model, so which rows it shows is decided inside that
                // card.
                TransactionDetailListCard(
                    transactionDetailsViewModel = transactionDetailsViewModel,
                    onCarbonCalculatedDataClick = onCarbonCalculatedInfoIconClick
                )

                // The third non-null assertion on category; a null value throws here even if the
                // sheet has not been opened.
                val transactionCategoryFromViewModel =
                    transactionDetailsViewModel.category.value!!

                // Only pending transactions get the extra explanatory text under the cards.
                if (transactionCategoryFromViewModel == TransactionCategory.PENDING) {
                    Text(
                        text = stringResource(id = string.txn_details__pending_transaction_info),
                        fontSize = 14.sp,
                        color = colorResource(id = color.pending_transaction_info_text),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                    )
                }

                // Maps the category to itself only when it is FEE, otherwise to null; for example
                // FEE gives FEE, PENDING gives null, and a null category also gives null because
                // no assertion is used here.
                val transactionCategory =
                    transactionDetailsViewModel.category.value.let {
                        if (it == TransactionCategory.FEE)
                            it
                        else
                            null
                    }
                // So the learn-more button appears only for fee transactions, and its click passes
                // the context captured above to the view model's payment handler.
                if (transactionCategory != null) {
                    PrimaryButton(
                        text = stringResource(string.txn_details__learn_more),
                        onClickAction = {
                            transactionDetailsViewModel.onMakePaymentClick(context)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClickLabel = stringResource(string.txn_details__btn_trailing_icon_desc)
                            ) { },
                    )
                }
            }
        }
    }
}

/*
 * Renders the detail view for one enriched card transaction, with a fixed toolbar above a
 * scrolling stack of cards and a help bottom sheet. The caller supplies a nullable
 * TransactionDetailUiModel and callbacks, and this code only reads from them and forwards taps.
 * The remembered sheet state and coroutine scope connect the "get help" text, which opens the
 * sheet, to the sheet's two actions, which close it. Optional cards appear only when the enriched
 * merchant or receipt data holds usable values. A sample builder wires fixed merchant, receipt and
 * transaction values into the screen.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import app.transactions.TransactionDetailUiModel
import ui.theme.secondary.AccentColors
import uk.co.alviro.android.dataclasses.Address
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.android.dataclasses.EnrichedData
import uk.co.alviro.android.dataclasses.Merchant
import uk.co.alviro.android.dataclasses.Receipt
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.StringResources
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.GetHelpBottomSheet
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.merchantUrlCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.OtherTransactionCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.Toolbar
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.TransactionDetailCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.TransactionLocationCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.TransactionStatusCard

/**
 * Every user action is passed up through a callback, so this composable holds no state beyond the
 * sheet and scroll state. onMakePaymentClick defaults to a no-op, so callers that never show a FEE
 * transaction can omit it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EnrichedTransactionDetailScreen(
    transactionDetailUiModel: TransactionDetailUiModel?,
    isDisputable: Boolean,
    onBackAction: () -> Unit,
    openDontRecogniseThisClick: () -> Unit,
    onCarbonCalculatedInfoIconClick: () -> Unit,
    onMapClick: (Coordinates, String) -> Unit,
    openHelpAndSupportClick: () -> Unit,
    onReceiptClick: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    onMakePaymentClick: () -> Unit = {}
) {
    Column(
        Modifier.fillMaxSize().background(AccentColors.color04),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the model is null, only the empty background column is drawn, with no toolbar or
        // sheet.
        transactionDetailUiModel?.let { t ->
            val merchantNameTitle = t.merchant()?.name ?: t.statementTransaction.description
            // The toolbar sits outside the sheet layout, so it stays fixed while the cards below
            // it scroll.
            Toolbar(title = merchantNameTitle, onBackAction)
            // The sheet starts hidden and is shown only by tapping the help text further down.
            val scaffoldState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
            val scope = rememberCoroutineScope()
            ModalBottomSheetLayout(
                sheetState = scaffoldState,
                sheetContent = {
                    GetHelpBottomSheet(
                        category = t.statementTransaction.category,
                        isDisputable = isDisputable,
                        onDontRecogniseTransClick = {
                            scope.launch {
                                // hide() is a suspend call, so it runs in the remembered scope.
                                // The callback on the next line is called at once, without waiting
                                // for the sheet animation to finish.
                                scaffoldState.hide()
                            }
                            openDontRecogniseThisClick()
                        },
                        onHelpAndSupportClick = {
                            scope.launch {
                                // This closes the sheet the same way as the "don't recognise"
                                // action, before the help-and-support callback runs.
                                scaffoldState.hide()
                            }
                            openHelpAndSupportClick()
                        }
                    )
                },
            ) {
                // The scroll state is remembered here so the scroll position survives
                // recomposition. The cards are spaced 14dp apart inside 20dp padding.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The same title string is reused as the merchant name. The negative-amount
                    // flag comes from isDebit().
                    TransactionStatusCard(
                        merchantName = merchantNameTitle,
                        logoUrl = t.merchant()?.logoUrl,
                        amount = t.formatAmount(),
                        status = t.statusLabel(),
                        date = t.formattedDate(),
                        category = t.statementTransaction.category,
                        isTxnAmountNegative = t.isDebit()
                    )

                    // The carbon info tap is forwarded unchanged, and the card reads everything
                    // else from the model itself.
                    TransactionDetailCard(
                        transactionUidModel = t,
                        onCarbonCalculatedDataClick = onCarbonCalculatedInfoIconClick
                    )

                    // For category == FEE ("Make a payment" card)

                    t.statementTransaction.category.let {
                        if (it == TransactionCategory.FEE){
                            OtherTransactionCard(
                                cardTitle = stringResource(StringResources.transaction_make_payment_card_title),
                                onClick = onMakePaymentClick,
                                clickVoiceOverString = stringResource(StringResources.ic_chev_forward)
                            )
                        }
                    }

                    // The location card is shown only when the address description is non-empty. A
                    // null merchant, null address or null description all evaluate to false and
                    // skip it.
                    t.enrichedData()?.merchant?.takeIf { it.address?.description?.isNotEmpty() ?: false }?.let {
                        TransactionLocationCard(merchant = it, onClick = onMapClick)
                    }

                    // A blank URL, such as an empty or whitespace-only string, skips the card. The
                    // sample merchant's url is "", so its preview has no URL card.
                    t.enrichedData()?.merchant?.url?.takeIf {!it.isBlank()} ?.let { url ->
                        merchantUrlCard(
                            cardTitle = stringResource(StringResources.transaction_find_out),
                            onClick = onUrlClick,
                            url = url
                        )
                    }

                    // This uses isNotEmpty rather than isBlank, so a whitespace-only receipt URL
                    // still shows the card. The captured url is passed to onReceiptClick when the
                    // card is tapped.
                    t.enrichedData()?.receipt?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                        OtherTransactionCard(
                            cardTitle = stringResource(StringResources.transaction_your_receipt),
                            onClick = { onReceiptClick(url) },
                            clickVoiceOverString = stringResource(StringResources.ic_chev_down)
                        )
                    }

                    // Tapping this text launches show() in the shared scope, which opens the
                    // GetHelpBottomSheet declared above.
                    Text(
                        text = stringResource(id = StringResources.get_help_with_this_transaction), fontSize = 14.sp,
                        color = AccentColors.color03,
                        fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        modifier = Modifier.padding(20.dp).fillMaxWidth()
                            .clickable(enabled = true, onClick = { scope.launch { scaffoldState.show() } })
                    )

                }
            }

        }
    }
}

/**
 * This builds a fixed sample model and renders the screen with no-op callbacks.
 */
@Composable
fun PreviewEnrichedTransactionDetail() {

    // The receipt URL is non-empty, so the receipt card is drawn.
    val receipt = Receipt(
        url = "https://api.ethocaweb.com/ethoca/receipt/1624387946/716dca6a-47b4-4a35-9fa1-531f1c6ce1e4/ho4CYrTdDE1EWLo8Kxn_5Q/example-hash-value?locale=en-US&access_token=abc",
        expires = "2021-02-17T16:00:2"
    )
    // The address description is non-empty, so the location card appears. The empty url hides the
    // merchant link card.
    val merchant = Merchant(
        logoUrl = "https://apple.com",
        name = "Sample Store",
        url = "",
        address = Address(
            line1 = "1243 East Riverside",
            city = "Sunnyvale",
            countryCode = "USA",
            state = "CA",
            postalCode = "94089",
            description = "1243 East Riverside, Sunnyvale, CA 94089, USA"
        ),
        coordinates = Coordinates(
            latitude = "42.280492",
            longitude = "-73.753364"
        )
    )
    val enrichedData = EnrichedData(
        cardNumber = "*** 1234",
        merchant = merchant,
        receipt = receipt
    )
    // The arguments after category are positional and follow Transaction's constructor order. The
    // category is TRANSACTION, not FEE, so the make-payment card is not shown.
    val statementTransaction = StatementTransaction(Transaction(category = TransactionCategory.TRANSACTION, "description", 100.0, "2022-03-11", "2022-03-11",
        "3r2ref", 10.20, true, 22.22, enrichedData))
    // isDisputable is passed as true, and onMakePaymentClick is left at its default.
    EnrichedTransactionDetailScreen(
        TransactionDetailUiModel(statementTransaction),
        true,
        onBackAction = {},
        openDontRecogniseThisClick = {},
        onCarbonCalculatedInfoIconClick = {},
        onMapClick = { _, _ ->},
        openHelpAndSupportClick = { },
        onReceiptClick = { },
        onUrlClick = { }
    )
}

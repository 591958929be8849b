/*
 * Shows the dispute screen for one transaction: a toolbar with back navigation, a scrollable card
 * with the description, date, reference and amount, then help and information paragraphs, and a
 * fixed bottom area with a raise-dispute button and a contact-us link. Data flows one way, from
 * the TransactionDetailUiModel into text. Every user action leaves through one of the three
 * callback parameters, and the raise-dispute callback receives the model's statementTransaction.
 * Apart from the remembered scroll position the screen keeps no state, so callers must recompose
 * it with a new model to change what it shows. A preview function renders it with sample data.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.transactions.TransactionDetailUiModel
import ui.theme.secondary.AccentColors
import typography.TextStyles
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.ColorResources
import uk.co.alviro.creditcard.feature_transactions.Dimens
import uk.co.alviro.creditcard.feature_transactions.StringResources
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.Toolbar
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

@Composable
internal fun TransactionDisputeScreen(
    transaction: TransactionDetailUiModel,
    onBackPressedClick: () -> Unit,
    onContactUsClick: () -> Unit,
    onRaiseDisputeClick: (StatementTransaction) -> Unit
) {
    // The Scaffold passes paddingValue to its content, and the outer Column applies it so the body
    // starts below the top bar instead of under it.
    Scaffold(
        Modifier.background(color = Color.White),
        topBar = {
            Toolbar(
                title = stringResource(id = StringResources.dispute_screen_title),
                onBackPressedClick
            )
        },

        content = { paddingValue ->
            Column(modifier = Modifier.padding(paddingValue)) {
                // weight(1f) gives this column only the height left after the unweighted button
                // column below is measured. That keeps the buttons pinned to the bottom while this
                // part scrolls. Padding comes after verticalScroll, so it sits inside the scrolled
                // content and scrolls with it.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(dimensionResource(id = Dimens.spacing_large))
                ) {
                    // Modifier order matters here. The 8dp top padding comes before clip, so the
                    // gap lies outside the rounded shape. Background comes after clip, so the fill
                    // is cut to the 10dp corners; putting background first would paint square
                    // corners.
                    Box(
                        Modifier
                            .padding(top = 8.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .fillMaxWidth()
                            .background(AccentColors.color04)
                    ) {
                        // spacedBy adds 4dp between every child, on top of the explicit
                        // spacing_small spacers, so each gap between fields is spacing_small plus
                        // 8dp.
                        Column(
                            modifier = Modifier.padding(dimensionResource(id = Dimens.spacing_large)),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // mergeDescendants makes accessibility services read the heading and
                            // its value as one focusable item rather than two.
                            Column(Modifier.semantics(mergeDescendants = true) {}) {
                                Text(
                                    text = stringResource(id = StringResources.description_heading),
                                    style = TextStyles.boldStyle.copy(
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                                Text(text = transaction.normalizedDescription(), style = TextStyles.boldStyle)
                            }
                            Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                            // The date block uses the same merged heading-and-value pattern as the
                            // description block.
                            Column(Modifier.semantics(mergeDescendants = true) {}) {
                                Text(
                                    text =
                                    stringResource(id = StringResources.date_heading),
                                    style = TextStyles.boldStyle.copy(
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                                Text(text = transaction.formattedDate(), style = TextStyles.boldStyle)
                            }
                            Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                            // Screen readers get the formatted text instead of the heading and the raw value
                            val txnVoiceOverText =
                                stringResource(StringResources.reference_voice_over, transaction.referenceNumber())
                            // clearAndSetSemantics discards the semantics of both child Texts, so
                            // the visible heading and raw reference are never announced. Only
                            // txnVoiceOverText is read, which is the reference_voice_over resource
                            // with the reference number as its format argument.
                            Column(
                                Modifier.clearAndSetSemantics {
                                    contentDescription = txnVoiceOverText
                                }
                            ) {
                                Text(
                                    text = stringResource(id = StringResources.reference_heading),
                                    style = TextStyles.boldStyle.copy(
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                                Text(text = transaction.referenceNumber(), style = TextStyles.boldStyle)
                            }
                            Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                            // The amount block merges heading and formatted amount into one
                            // accessibility item, like the description and date blocks.
                            Column(Modifier.semantics(mergeDescendants = true) {}) {
                                Text(
                                    text =
                                    stringResource(id = StringResources.amount_heading),
                                    style = TextStyles.boldStyle.copy(
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                                val amount = transaction.formatAmount()
                                Text(text = amount, style = TextStyles.boldStyle)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_large)))
                    // The help and info sections are plain heading-and-body pairs separated by
                    // spacing_large. They are not merged for accessibility, so each Text is read
                    // on its own.
                    Text(
                        text = stringResource(
                            StringResources.dispute_help_heading
                        ),
                        style = TextStyles.boldStyle.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                    // copy keeps every other setting of boldStyle and only sets a 20sp line
                    // height, giving the multi-line body paragraphs even line spacing.
                    Text(
                        text = stringResource(
                            StringResources.dispute_help_body
                        ),
                        style = TextStyles.boldStyle.copy(
                            lineHeight = 20.sp
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_large)))
                    Text(
                        text = stringResource(
                            StringResources.dispute_info_heading
                        ),
                        style = TextStyles.boldStyle.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))
                    Text(
                        text = stringResource(
                            StringResources.dispute_info_body
                        ),
                        style = TextStyles.boldStyle.copy(
                            lineHeight = 20.sp
                        )
                    )
                }
                // This column sits outside the weighted scroll column, so the button and link stay
                // visible however long the text above is.
                Column(Modifier.padding(dimensionResource(id = Dimens.spacing_large))) {
                    // The clickable modifier only supplies onClickLabel for accessibility; its own
                    // handler is empty. The press is handled through onClickAction, which passes
                    // the model's statementTransaction to the caller. The test tag lets UI tests
                    // find the button.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClickLabel = stringResource(id = StringResources.raise_dispute_click_label)
                            ) { }
                            .testTag("raiseDisputeButton"),
                        text = stringResource(id = StringResources.raise_dispute_button),
                        onClickAction = { onRaiseDisputeClick.invoke(transaction.statementTransaction) },
                        paddingValues = PaddingValues(0.dp))
                    // A small spacer separates the primary button from the contact-us link.
                    Spacer(modifier = Modifier.size(dimensionResource(id = Dimens.spacing_small)))

                    // fillMaxWidth runs first and fixes the minimum and maximum width to the
                    // parent's, so the later size(link_height) cannot narrow the box. The result
                    // is a full-width row link_height tall, and the whole row is the tap target
                    // for onContactUsClick.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .size(dimensionResource(id = Dimens.link_height))
                            .clickable { onContactUsClick() }
                    ) {
                        // The link text is centred inside the tappable box, so it needs no click
                        // handling of its own.
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(id = ColorResources.link_text),
                            style = TextStyles.footnoteStyle,
                            text = stringResource(id = StringResources.contact_us_link)
                        )
                    }
                }
            }
        },
    )
}

/**
 * Renders the screen in the IDE preview with fixed sample data and no-op callbacks, so taps do
 * nothing there.
 */
@Preview
@Composable
fun previewTransactionDisputeScreen() {
    // The two trailing nulls fill the last parameters of Transaction by position. Kotlin allows
    // this after the named arguments only because each named argument sits in its own position. If
    // Transaction's parameter order changes, this call must be updated.
    TransactionDisputeScreen(
        TransactionDetailUiModel(
            StatementTransaction(
                Transaction(
                    category = TransactionCategory.TRANSACTION,
                    description = "A purchase transaction",
                    amount = 100.00,
                    effectiveDate = "2022-06-13",
                    postDate = "2022-06-12",
                    referenceNbr = "PT235972039472039478902",
                    co2Kg = 100.00,
                    checkTransaction = false,
                    null,
                    null
                )
            )
        ),
        onBackPressedClick = { },
        onContactUsClick = { },
        onRaiseDisputeClick = { }
    )
}

/*
 * Draws the statement detail screen from the LiveData fields of StatementDetailsViewModel, read
 * through observeAsState so that each new value recomposes the screen. While isLoading is true
 * only a full-screen spinner shows. Otherwise a column stacks, in order, the toolbar, a PDF alert,
 * the subtitle and date, the detail rows, an optional view button and an error dialog. Back and
 * PDF navigation are callbacks supplied by the caller, while the error dialog's retry goes to
 * viewModel.loadStatementDetails.
 */
package uk.co.alviro.creditcard.feature_statements.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import typography.TextStyles
import uk.co.alviro.creditcard.feature_statements.R
import uk.co.alviro.creditcard.feature_statements.StatementDetailsViewModel
import uk.co.alviro.creditcard.feature_statements.ui.composables.StatementDetailItem
import uk.co.alviro.creditcard.feature_statements.ui.composables.ColumnDivider
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Holds no state of its own beyond the dialog flag: every visible part is derived on each
 * recomposition from the view model's current LiveData values, with defaults for values not yet
 * emitted. Both callbacks default to no-ops, so a caller that omits them gets a screen whose back
 * and view actions do nothing.
 */
@Composable
fun StatementDetailScreen(
    viewModel: StatementDetailsViewModel,
    onBackAction: () -> Unit = { },
    onPdfClick: () -> Unit = { }
) {
    // Before monthName emits, the toolbar title falls back to the default month title resource
    // rather than showing blank.
    val monthName: String =
        viewModel.monthName.observeAsState().value ?: stringResource(id = R.string.default_month_title)
    // A null subtitle becomes an empty string, so its Text is still laid out and keeps its
    // padding.
    val firstSubtitle: String = viewModel.firstAmount.observeAsState().value ?: ""
    // The raw date is passed as the format argument of the valid_until string. If statementDate is
    // null this stays null, and the date line further down then renders an empty string.
    val statementDateFormatted: String? =
        viewModel.statementDate.observeAsState().value?.let { stringResource(id = R.string.valid_until, it) }

    // The outer Box fills the screen and paints the statement background behind both the spinner
    // and the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.statement_detail_background))
    ) {
        // Only an explicit true shows the spinner. A null isLoading, seen before the first
        // emission, counts as not loading, so the content column is drawn at once.
        if (viewModel.isLoading.observeAsState().value == true) {
            FullScreenLoadingSpinner(0f)
        } else {
            // The order of the children here is the on-screen order from top to bottom.
            Column {
                // Toolbar
                Toolbar(monthName, onBackAction)

                // Shown only when no PDF is available
                viewModel.isPdfServiceUp.observeAsState().value?.takeIf { it != true }?.let {
                    // Reached only once isPdfServiceUp has emitted false. A null value hides this alert
                    // just as true does.
                    Text(
                        text = stringResource(id = R.string.pdf_alert_message),
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.pdf_alert_text),
                        style = TextStyles.labelSmallStyle,
                        modifier = Modifier
                            .padding(
                                dimensionResource(id = R.dimen.alert_horizontal_padding),
                                dimensionResource(id = R.dimen.content_padding),
                                dimensionResource(id = R.dimen.alert_horizontal_padding),
                                dimensionResource(id = R.dimen.content_padding)
                            )
                            .align(Alignment.CenterHorizontally)
                            .testTag("pdf_alert_text")
                    )
                }

                // Merging descendants makes accessibility services read the subtitle and the date
                // line below as a single node.
                Column(modifier = Modifier.semantics(mergeDescendants = true) { }) {
                    Text(
                        text = firstSubtitle,
                        color = colorResource(id = R.color.statement_subtitle_text),
                        style = TextStyles.bodyLargeStyle,
                        modifier = Modifier.padding(
                            dimensionResource(id = R.dimen.content_padding),
                            dimensionResource(id = R.dimen.content_padding),
                            dimensionResource(id = R.dimen.content_padding),
                            0.dp
                        )
                    )

                    // The date line appears only after onSuccess emits true, independent of
                    // whether statementDate has arrived.
                    viewModel.onSuccess.observeAsState().value?.takeIf { it == true }
                        ?.let {
                            Text(
                                text = statementDateFormatted.orEmpty(),
                                color = colorResource(id = R.color.statement_date_text),
                                style = TextStyles.labelLargeStyle,
                                modifier = Modifier.padding(
                                    dimensionResource(id = R.dimen.content_padding), 0.dp,
                                    dimensionResource(id = R.dimen.content_padding),
                                    dimensionResource(id = R.dimen.content_padding)
                                )
                            )
                        }
                }

                //Statement details section
                Column(modifier = Modifier.background(Color.White)) {
                    // Each row here is skipped when its value is null, empty or blank. For
                    // example, "" or "  " draws neither the row nor its divider, so no stray
                    // dividers remain.
                    viewModel.statementDate.observeAsState()
                        .value?.takeIf { !it.isNullOrBlank() }
                        ?.let {
                            StatementDetailItem(stringResource(id = R.string.section_date_statement_title), it)
                            ColumnDivider()
                        }

                    // The error message is shown as an ordinary detail row under its own title,
                    // separate from the error dialog further down.
                    viewModel.errorMessage.observeAsState()
                        .value?.takeIf { !it.isNullOrBlank() }
                        ?.let {
                            StatementDetailItem(stringResource(id = R.string.section_error_message_title), it)
                            ColumnDivider()
                        }

                    viewModel.thirdAmount.observeAsState()
                        .value?.takeIf { !it.isNullOrBlank() }
                        ?.let {
                            // As the last row, this one has no divider after it.
                            StatementDetailItem(stringResource(id = R.string.section_third_amount_title), it)
                        }
                }

                // The view button exists only for a statement with a PDF. Otherwise nothing is drawn
                // here at all.
                viewModel.hasPdfStatement.observeAsState()
                    .value?.takeIf { it == true }
                    ?.let {
                        // An isPdfServiceUp that has not emitted yet counts as the PDF service down, so the button starts
                        // disabled and uses the disabled colour.
                        val isEnabled = viewModel.isPdfServiceUp.observeAsState().value ?: false
                        // The label is upper-cased at runtime, so the string resource can be
                        // stored in normal case.
                        val viewText = stringResource(id = R.string.view_button_text).uppercase()
                        val viewStyle = TextStyles.labelLargeStyle.copy(
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = viewText,
                            style = viewStyle,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    0.dp, dimensionResource(id = R.dimen.view_button_top_padding),
                                    0.dp, 0.dp
                                )
                                .clickable(
                                    enabled = isEnabled,
                                    onClickLabel = "view",
                                    onClick = {
                                        if (isEnabled) {
                                            // The navigation itself is left to the caller; this
                                            // screen only signals that the view was requested
                                            // while the button was enabled.
                                            onPdfClick()
                                        }
                                    },
                                ),
                            color = if (isEnabled) colorResource(id = R.color.view_button_enabled) else colorResource(
                                id = R.color.view_button_disabled
                            )
                        )
                    }

                // remember keeps this flag across recompositions of this screen, and it starts as
                // true, so the first error emission shows the dialog.
                var isDialogVisible by remember { mutableStateOf(true) }
                // Only an explicit true from onError opens the dialog, while null and false do
                // not.
                val showError = viewModel.onError.observeAsState().value

                if (showError == true && isDialogVisible){
                    // Confirming asks the view model to load the statement details again.
                    // Dismissing clears isDialogVisible.
                    CustomDialog(
                        title = stringResource(id = R.string.error_generic_title),
                        body = stringResource(id = R.string.error_generic_body),
                        confirmButtonText = stringResource(id = R.string.close_button),
                        onConfirm = {
                            viewModel.loadStatementDetails()
                        },
                        onDismiss = {
                            isDialogVisible = false
                        }
                    )
                    isDialogVisible = true
                }
            }
        }
    }
}

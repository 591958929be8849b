/*
 * Draws the direct debit setup screen purely from a DDScreenState and hands each user action to a
 * callback supplied by the caller. DDSetupScreen checks the state flags in a fixed order and
 * composes exactly one of these: the contractual-minimum dialogue, the guarantee dialogue, a
 * full-screen spinner, or the main layout. The main layout has a toolbar, a scrolling headline,
 * four direct debit type buttons, an information panel and an optional error dialog. The two
 * parameterless wrappers call DDSetupScreen with fixed states and no-op callbacks, so they render
 * without any surrounding logic.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign

import uk.co.alviro.creditcard.direct_debit.Colors
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.ContractualMinDialogue
import uk.co.alviro.creditcard.direct_debit.composables.DDGuarantee
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.library_compose_widgets.composables.buttons.NavButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.DDType
import typography.TextStyles
import app.ui.theme.AppColors

/**
 * Main direct debit setup screen.
 *
 * This is a completely stateless UI component. All relevant state is stored in a [DDScreenState]
 * object and the components that are shown are chosen based on it.
 *
 * The important thing to note is that this component is not responsible for triggering any
 * action. Rather, it takes a series of callbacks that are handed to its different components
 * and called when the relevant action in the target component happens.
 */
@Composable
fun DDSetupScreen(
    state: DDScreenState,
    onTypeSelected: (DDType) -> Unit,
    onBackAction: () -> Unit,
    onContractualMinimumLearnMore: () -> Unit,
    onGuaranteeLearnMore: () -> Unit,
    onDialogueDismiss: () -> Unit,
    onRetryFetchData: () -> Unit
) {
    // The branches are checked top to bottom and only the first true one renders, so the order
    // sets priority. For example, if contractualMinDialogueShowing and isRequestPending are both
    // true, only the contractual-minimum dialogue is composed. Neither the spinner nor the main
    // layout is drawn behind it.
    when {
        // Conditional dialogue presentation
        state.contractualMinDialogueShowing -> {
            // The dialogue takes the place of the whole screen in this branch. Dismissing it
            // reports through the same onDialogueDismiss callback used by the other dialogues, so
            // the caller must clear whichever flag is set.
            ContractualMinDialogue(
                onDismiss = onDialogueDismiss
            )
        }
        state.guaranteeDialogueShowing -> {
            // This branch is reached only when contractualMinDialogueShowing is false. The
            // isOwnBrand flag is passed straight from the state, so the dialogue can differ by
            // brand without the screen branching on it.
            GuaranteeDialogue(
                isOwnBrand = state.isOwnBrand,
                onDismiss = onDialogueDismiss
            )
        }
        // Spinner presentation while a request is pending
        state.isRequestPending -> FullScreenLoadingSpinner(0f)

        // Core component's UI when no dialogue or overlay is showing
        else -> {
            // The outer column fills the screen with a white background. The toolbar sits above
            // the scrolling area, so it stays fixed while the content below it scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // onBackAction is passed through unchanged, so back navigation is handled entirely
                // by the caller.
                Toolbar(
                    stringResource(DirectDebitStrings.toolbarTitle),
                    onBackAction
                )
                // Everything from the headline down to the error dialog sits inside this
                // scrollable container, in the order written.
                ScrollableContent {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The headline and subheading share 16 dp side padding. Only the
                        // subheading adds bottom spacing before the first divider.
                        StyleableText(
                            text = stringResource(DirectDebitStrings.headline),
                            textStyle = TextStyles.headlineLargeStyle,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 24.dp,
                                end = 16.dp
                            )
                        )
                        StyleableText(
                            text = stringResource(DirectDebitStrings.subheading),
                            textStyle = TextStyles.boldStyle,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                                bottom = 8.dp
                            )
                        )
                    }
                    // Full-width dividers mark the start and end of the button group. The inner
                    // dividers at 117, 123 and 129 are indented 16 dp from the start.
                    Divider()
                    // Each of the four buttons passes a different DDType to the same
                    // onTypeSelected callback. The caller therefore decides what each choice does;
                    // this screen does not.
                    NavButton(
                        title = stringResource(DirectDebitStrings.boostedTitle),
                        subtitle = stringResource(DirectDebitStrings.boostedSubtitle),
                        onClick = { onTypeSelected(DDType.Boosted) }
                    )
                    Divider(startIndent = 16.dp)
                    NavButton(
                        title = stringResource(DirectDebitStrings.requestedTitle),
                        subtitle = stringResource(DirectDebitStrings.requestedSubtitle),
                        onClick = { onTypeSelected(DDType.Requested) }
                    )
                    Divider(startIndent = 16.dp)
                    NavButton(
                        title = stringResource(DirectDebitStrings.statementTitle),
                        subtitle = stringResource(DirectDebitStrings.statementSubtitle),
                        onClick = { onTypeSelected(DDType.Statement) }
                    )
                    Divider(startIndent = 16.dp)
                    NavButton(
                        title = stringResource(DirectDebitStrings.fixedTitle),
                        subtitle = stringResource(DirectDebitStrings.fixedSubtitle),
                        onClick = { onTypeSelected(DDType.Fixed) }
                    )
                    Divider()
                    // The background is applied before the top padding, so the light pink fill
                    // also covers the 24 dp gap above the information text.
                    Column(
                        modifier = Modifier
                            .background(color = AppColors.pinkLight)
                            .fillMaxWidth()
                            .padding(top = 24.dp)
                    ) {
                        StyleableText(
                            text = stringResource(DirectDebitStrings.contractualMinimumInfo),
                            textStyle = TextStyles.bodyLargeStyle,
                            modifier = Modifier.padding(defaultPadding)
                        )
                        // Chained padding modifiers add up. The 8 dp top and 24 dp bottom come
                        // first, and defaultPadding is then applied inside them.
                        HyperlinkButton(
                            text = stringResource(DirectDebitStrings.contractualMinimumLearnMore),
                            onLinkClick = onContractualMinimumLearnMore,
                            modifier = Modifier
                                .padding(top = 8.dp, bottom = 24.dp)
                                .padding(defaultPadding)
                        )
                        Divider()
                        // DDGuarantee receives only the learn-more callback. Opening the guarantee
                        // dialogue happens only when the caller sets guaranteeDialogueShowing in a
                        // new state.
                        DDGuarantee(onGuaranteeLearnMore = onGuaranteeLearnMore)
                        Divider()
                        // The footer uses a fixed black colour and explicit font sizes rather than
                        // a TextStyles entry. Its top and bottom padding are chained with
                        // defaultPadding in the same way as the link above.
                        Text(
                            color = Color.Black,
                            modifier = Modifier
                                .padding(top = 24.dp, bottom = 16.dp)
                                .padding(defaultPadding),
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            text = stringResource(DirectDebitStrings.footerText)
                        )
                    }
                    // Error dialog offering to retry fetching the data or to dismiss it
                    if (state.errorDialogueShowing) {
                        // The error dialog is inside the else branch, so it appears only when no
                        // other dialogue is showing and no request is pending. Confirm calls
                        // onRetryFetchData, and dismiss shares onDialogueDismiss with the other
                        // dialogues.
                        CustomDialog(
                            title = stringResource(DirectDebitStrings.errorDialogTitle),
                            body = stringResource(DirectDebitStrings.errorDialogMessage),
                            confirmButtonText = stringResource(id = DirectDebitStrings.errorDialogConfirm),
                            dismissButtonText = stringResource(id = DirectDebitStrings.errorDialogCancel),
                            onConfirm = onRetryFetchData,
                            onDismiss = onDialogueDismiss
                        )
                    }
                }
            }
        }
    }
}

/**
 * The screen with a default state
 */
@Composable
fun DDSetupScreenInitial() {
    // A default-constructed DDScreenState is passed. With every callback a no-op, nothing happens
    // when the screen is tapped.
    DDSetupScreen(
        state = DDScreenState(),
        onTypeSelected = { /* NOP */ },
        onBackAction = { /* NOP */ },
        onContractualMinimumLearnMore = { /* NOP */ },
        onGuaranteeLearnMore = { /* NOP */ },
        onDialogueDismiss = { /* NOP */ },
        onRetryFetchData = { /* NOP */ }
    )
}

/**
 * The screen with a state whose initialisation has failed
 */
@Composable
fun DDSetupScreenInitialError() {
    // Only hasInitialisationFailed is set and every other field keeps its default. The branch that
    // renders is still chosen only by the flags that DDSetupScreen checks.
    DDSetupScreen(
        state = DDScreenState(
            hasInitialisationFailed = true
        ),
        onTypeSelected = { /* NOP */ },
        onBackAction = { /* NOP */ },
        onContractualMinimumLearnMore = { /* NOP */ },
        onGuaranteeLearnMore = { /* NOP */ },
        onDialogueDismiss = { /* NOP */ },
        onRetryFetchData = { /* NOP */ }
    )
}

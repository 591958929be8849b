/*
 * Shows a terms-and-conditions screen on which the user must tick three terms before the opt-in
 * button is enabled, and then reacts to the opt-in result held in the given TorroTraScreenState.
 * All control leaves through callbacks: the toolbar action and system back call goBackAction, the
 * button calls optInAction, and each composition reads the state's loading, optedIn and error
 * fields to choose a spinner, optInSuccessAction or optInFailureAction. The three tick flags are
 * local UI state and are never passed to the caller. Two previews render the screen with a default
 * state and with a loading state.
 */
package uk.co.alviro.creditcard.syrebex.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import torrotra.TorroTraScreenState
import ui.R as UiR
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * The caller owns the opt-in request: this composable only reports the button tap and reads the
 * result back from state on recomposition.
 */
@Composable
fun TermsAndConditionsScreen(
    state: TorroTraScreenState,
    goBackAction: () -> Unit,
    optInAction: () -> Unit,
    optInSuccessAction: () -> Unit,
    optInFailureAction: () -> Unit
) {
    MaterialTheme {
        // The toolbar and the BackHandler below both get goBackAction, so the toolbar action and
        // the system back gesture lead to the same navigation.
        Scaffold(topBar = {
            Toolbar(title = stringResource(UiR.string.syrebex_title), action = goBackAction)
        }) { padding ->
            BackHandler(onBack = goBackAction)
            // Each flag is held with remember, so it lasts only while this part of the composition
            // does and starts unticked.
            var termOneChecked by remember { mutableStateOf(false) }
            var termTwoChecked by remember { mutableStateOf(false) }
            var termThreeChecked by remember { mutableStateOf(false) }
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color.White)) {
                // weight(1f) gives this Box all the height the button column leaves free, so the
                // button stays at the bottom while the terms scroll above it.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(BipColors.colorA)
                    .weight(1f)
                ) {
                    // This column has no fill modifier, so it is only as large as its content, and
                    // any space it leaves in the Box shows colorA.
                    Column(
                        modifier = Modifier
                            .background(Color.White)
                            .verticalScroll(rememberScrollState())
                    ) {
                        Text(text = stringResource(UiR.string.terms_and_conditions_title),
                            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.h5.copy(
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Text(
                            text = stringResource(UiR.string.terms_and_conditions_body_label),
                            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 16.dp),
                            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold),
                        )
                        Text(
                            text = stringResource(UiR.string.terms_and_conditions_link),
                            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 16.dp),
                            style = MaterialTheme.typography.body1,
                        )
                        // The divider separates the introductory text from the three toggle rows
                        // below it.
                        Divider(color = BipColors.colorG, thickness = 1.dp)
                        // This picks the checked or unchecked string for the spoken description;
                        // for example, once the first term is ticked, the checked string is
                        // formatted into the term-one toggle text.
                        val termOneText =
                            if (termOneChecked) UiR.string.terms_and_conditions_checked else UiR.string.terms_and_conditions_unchecked
                        // The tap lambda flips the flag, which recomposes the row, its description
                        // and the button's enabled value.
                        TermsRow(text = stringResource(UiR.string.terms_and_conditions_term_one_title),
                            checked = termOneChecked,
                            tapAction = { termOneChecked = !termOneChecked },
                            contentDescription = stringResource(
                                UiR.string.terms_and_conditions_term_one_toggle,
                                stringResource(termOneText)
                            )
                        )
                        // The second term uses the same checked or unchecked selection as the
                        // first, driven by its own flag.
                        val termTwoText =
                            if (termTwoChecked) UiR.string.terms_and_conditions_checked else UiR.string.terms_and_conditions_unchecked
                        TermsRow(text = stringResource(UiR.string.terms_and_conditions_term_two_title),
                            checked = termTwoChecked,
                            tapAction = { termTwoChecked = !termTwoChecked },
                            contentDescription = stringResource(
                                UiR.string.terms_and_conditions_term_two_toggle,
                                stringResource(termTwoText)
                            )
                        )
                        // The third term follows the same pattern, so all three rows get their
                        // descriptions in the same way.
                        val termThreeText =
                            if (termThreeChecked) UiR.string.terms_and_conditions_checked else UiR.string.terms_and_conditions_unchecked
                        TermsRow(text = stringResource(UiR.string.terms_and_conditions_term_three_title),
                            checked = termThreeChecked,
                            tapAction = { termThreeChecked = !termThreeChecked },
                            contentDescription = stringResource(
                                UiR.string.terms_and_conditions_term_three_toggle,
                                stringResource(termThreeText)
                            )
                        )
                    }
                }
                Column(
                    modifier = Modifier.padding(16.dp, 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button is enabled only when all three flags are true; with the first two
                    // ticked and the third not, the value is false.
                    PrimaryButton(text = stringResource(UiR.string.terms_and_conditions_opt_in_button),
                        onClickAction = optInAction,
                        enabled = termOneChecked && termTwoChecked && termThreeChecked
                    )
                }
            }
            // Reflect the outcome of the opt-in request
            if (state.loading) {
                // The branches are checked in order, so a state that is loading shows only the
                // spinner, even if optedIn or error is also set.
                FullScreenLoadingSpinner()
            } else if (state.optedIn) {
                // optedIn comes before error, so a state with both set calls only the success
                // action; the call is made from composition and runs whenever this branch
                // composes.
                optInSuccessAction()
            } else if (state.error != null) {
                // The failure action runs only when loading and optedIn are both false and error
                // is not null.
                optInFailureAction()
            }
        }
    }
}

@Preview
@Composable
fun TermsAndConditionsPreview() {
    // All four callbacks are empty lambdas, so taps and outcomes do nothing in the preview.
    TermsAndConditionsScreen(TorroTraScreenState(), {}, {}, {}, {})
}

@Preview
@Composable
fun TermsAndConditionsLoadingPreview() {
    // Since loading is true, the preview takes the spinner branch and calls neither outcome
    // callback.
    TermsAndConditionsScreen(TorroTraScreenState(loading = true), {}, {}, {}, {})
}

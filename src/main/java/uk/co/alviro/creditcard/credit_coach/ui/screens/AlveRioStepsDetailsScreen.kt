/*
 * Renders the detail screen for one credit-coach step from an AlveRioScreenState and reports every
 * user action through the single onEvent callback, keeping no state of its own. A header shows the
 * state's date, title, body and image, and three expandable cards and a help footer follow it
 * inside ScrollableContent, with a toolbar above. Which card is open comes only from
 * state.selectedCardId, so the screen changes only when the caller sends back a new state after an
 * event. The preview functions feed it fixed state from createPreviewState and vary only the
 * header image.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import locale.LocaleProvider
import app.currency.Money
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModelCompose
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCStepHeader
import uk.co.alviro.library_compose_widgets.composables.expandable.ExpandableCollapsibleView
import uk.co.alviro.library_compose_widgets.composables.other.HelpFooter
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.backgroundColor
import java.math.BigDecimal
import java.util.Currency

/**
 * Callers must apply each event to their state and recompose with the result; when events are
 * ignored, as in the previews, the cards stay exactly as the passed state says.
 */
@Composable
fun AlveRioStepsDetailsScreen(
    state: AlveRioScreenState,
    onEvent: (AlveRioViewModelCompose.ScreenEvent) -> Unit
) {
    // Keyed on Unit, so ScreenOpened is sent once each time the screen enters composition, not on
    // each recomposition when state changes; leaving and re-entering composition sends it again.
    LaunchedEffect(Unit) {
        onEvent(AlveRioViewModelCompose.ScreenEvent.ScreenOpened)
    }
    // background comes before fillMaxSize in the chain, so the colour covers the whole area the
    // column fills.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxSize()
    ) {
        // The action lambda only forwards BackClicked; any navigation is up to whoever handles
        // onEvent.
        Toolbar(
            title = stringResource(AlveRioStringIds.toolbarTitle),
            action = {
                onEvent(AlveRioViewModelCompose.ScreenEvent.BackClicked)
            },
        )
        ScrollableContent(
            content = {
                Column {
                    // The date shown is expiryAt; startAt and payment are not read anywhere in
                    // this composable, so they appear only if the caller has written them into
                    // detail or overview.
                    CCStepHeader(
                        date = state.expiryAt,
                        title = state.callToAction,
                        body = state.overview,
                        imgRes = state.stepsDetailsDrawableId,
                    )
                    // Only one card can be open, because every card compares the single
                    // selectedCardId value with its own number (1, 2 or 3). The caret sends that
                    // number, and the body click sends whether this card was closed when the
                    // lambda was built; for example, with selectedCardId == 2 a click here sends
                    // HowStateChange(true).
                    ExpandableCollapsibleView(
                        modifier = Modifier
                            .testTag("ExpandableCollapsibleView1")
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        title = stringResource(AlveRioStringIds.howTitle),
                        body = state.detail,
                        shape = RoundedCornerShape(8.dp),
                        isCardExpanded = state.selectedCardId == 1,
                        onCardExpanded = {
                            onEvent(AlveRioViewModelCompose.ScreenEvent.OnNewCardExpanded(1))
                        },
                        onCardStateChange = {
                            onEvent(
                                AlveRioViewModelCompose.ScreenEvent.OnHowStateChange(
                                    state.selectedCardId != 1
                                )
                            )
                        },
                    )
                    Spacer(modifier = Modifier.size(16.dp))

                    // This modifier has no fillMaxWidth and no top padding, unlike the first
                    // card's, so this card's width is whatever ExpandableCollapsibleView gives it
                    // by default.
                    ExpandableCollapsibleView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .testTag("ExpandableCollapsibleView2"),
                        title = stringResource(AlveRioStringIds.whatTitle),
                        body = state.reason,
                        shape = RoundedCornerShape(8.dp),
                        isCardExpanded = state.selectedCardId == 2,
                        onCardExpanded = {
                            onEvent(AlveRioViewModelCompose.ScreenEvent.OnNewCardExpanded(2))
                        },
                        onCardStateChange = {
                            onEvent(
                                AlveRioViewModelCompose.ScreenEvent.OnWhatStateChange(
                                    state.selectedCardId != 2
                                )
                            )
                        },
                    )
                    Spacer(modifier = Modifier.size(16.dp))

                    // The body is a fixed string resource, so unlike the first two cards its text
                    // does not change with state.
                    ExpandableCollapsibleView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .testTag("ExpandableCollapsibleView3"),
                        title = stringResource(AlveRioStringIds.whyTitle),
                        body = stringResource(AlveRioStringIds.whySummary),
                        shape = RoundedCornerShape(8.dp),
                        isCardExpanded = state.selectedCardId == 3,
                        onCardExpanded = {
                            onEvent(AlveRioViewModelCompose.ScreenEvent.OnNewCardExpanded(3))
                        },
                        onCardStateChange = {
                            onEvent(
                                AlveRioViewModelCompose.ScreenEvent.OnWhyStateChange(
                                    state.selectedCardId != 3
                                )
                            )
                        },
                    )
                    Spacer(modifier = Modifier.size(16.dp))

                    // The footer click only forwards FaqsClicked, and it sits after the three
                    // cards in the same scrolling column.
                    HelpFooter(
                        onClick = {
                            onEvent(AlveRioViewModelCompose.ScreenEvent.FaqsClicked)
                        },
                    )
                }
            }
        )
    }
}

/**
 * Previews pass a no-op onEvent, so ScreenOpened and every click are dropped and the cards keep
 * whatever open state createPreviewState produces.
 */
@Preview
@Composable
fun AlveRioStepsDetailsScreenPreview() {
    AlveRioStepsDetailsScreen(
        state = createPreviewState(),
        onEvent = {}
    )
}

/**
 * This preview and the ones after it differ only in the drawable passed to createPreviewState,
 * which reaches the header image through stepsDetailsDrawableId.
 */
@Preview
@Composable
fun CCStepsDetailsScreenTypeCashPreview() {
    AlveRioStepsDetailsScreen(
        state = createPreviewState(Drawables.cash),
        onEvent = {}
    )
}

@Preview
@Composable
fun CCStepsDetailsScreenPaymentTypePreview() {
    AlveRioStepsDetailsScreen(
        state = createPreviewState(Drawables.payment),
        onEvent = {}
    )
}

@Preview
@Composable
fun CCStepsDetailsScreenCreditEducationTypePreview() {
    AlveRioStepsDetailsScreen(
        state = createPreviewState(Drawables.creditEducation),
        onEvent = {}
    )
}

@Preview
@Composable
fun CCStepsDetailsScreenNotUpToDateTypePreview() {
    AlveRioStepsDetailsScreen(
        state = createPreviewState(Drawables.notUpToDate),
        onEvent = {}
    )
}

@Preview
@Composable
fun CCStepsDetailsScreenReviewUsTypePreview() {
    AlveRioStepsDetailsScreen(
        state = createPreviewState(Drawables.reviewUs),
        onEvent = {}
    )
}

/**
 * Builds the same text for every preview; only the drawable changes, and it defaults to
 * Drawables.defaultStep.
 */
private fun createPreviewState(
    drawable: Int = Drawables.defaultStep
): AlveRioScreenState {
    val currency = Currency.getInstance("GBP")
    val money = Money(currency, BigDecimal.valueOf(12.24))
    // The symbol depends on the device locale, so the same 12.24 amount can show a different
    // currency prefix on different preview hosts.
    val cashLimit = money.currency.getSymbol(LocaleProvider.currentLocale()) + money.value
    // The replace calls bind to the second string literal before the + joins it to the first,
    // which works because all three placeholders are in that second literal; moving a placeholder
    // into the first literal would leave it unreplaced.
    val str = "Increase your current Payment Requested Direct Debit by 123. This means that you'll pay a variable amount on top of your contractual minimum payment each month, depending on your balance. " +
        "You can only do this between {timestamps.startAt} and {timestamps.expiryAt}. See payment {payment}"
            .replace("{timestamps.startAt}", "04 June 2023")
            .replace("{timestamps.expiryAt}", "22 September 2023")
            .replace("{payment}", cashLimit)
    // payment reuses cashLimit and the date fields reuse the strings substituted above, so the
    // preview's detail text agrees with its separate fields.
    return AlveRioScreenState(
        startAt = "04 June 2023",
        expiryAt = "22 September 2023",
        reason = "Lenders see customers who use all or most of their credit limit as higher-risk.",
        detail = str,
        payment = cashLimit,
        callToAction = "Check your credit report isn\u2019t holding you back",
        overview = "Credit reports can contain mistakes. So, this month, it\u2019s time to give yours a check-up.",
        stepsDetailsDrawableId = drawable
    )
}

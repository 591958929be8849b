/*
 * Renders one step as a card holding a bold title, an optional status pill, an optional subtitle
 * and an optional full-width "find out more" button, stacked top to bottom. Each optional part is
 * drawn only when its argument asks for it. The preview functions below call StepCard with fixed
 * string resources to show the main combinations.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.Card
import kotlin.text.isNullOrBlank
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

/**
 * The button appears only when isStepCardCtaNeeded is true. Passing actionOnFindOutMore alone does
 * not show it. A null actionOnFindOutMore keeps the button but makes a click do nothing.
 */
@Composable
fun StepCard(
    title: String,
    pill: AlveRioScreenState.Pill? = AlveRioScreenState.Pill.NoPill,
    subtitle: String? = null,
    isStepCardCtaNeeded: Boolean = false,
    actionOnFindOutMore: (() -> Unit)? = {},
) {
    // The 16dp horizontal and 24dp vertical padding is applied after fillMaxWidth, so it spaces
    // the card from its surroundings rather than padding its content. The test tag lets UI tests
    // find the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("StepCardTestTag"),
        shape = RoundedCornerShape(8.dp)
    ) {
        // This inner 16dp padding separates the content from the card edge, and the content is
        // aligned to the top-start corner.
        Column(
            Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 8dp bottom padding keeps the title apart from whichever pill, subtitle or button
            // follows it.
            Text(
                text = title,
                style = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
            // Any pill value other than NoPill is drawn with 12dp below it. The default NoPill
            // draws nothing here.
            if (pill != AlveRioScreenState.Pill.NoPill) {
                PillView(
                    pill = pill, paddingValues = PaddingValues(bottom = 12.dp)
                )
            }
            // A null, empty or whitespace-only subtitle is skipped, and this check is what makes
            // the !! on the next line hold.
            if (subtitle.isNullOrBlank().not()) {
                Text(
                    text = subtitle!!,
                    style = MaterialTheme.typography.body1.copy(
                        textAlign = TextAlign.Start
                    ),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The 28dp top padding separates the button from the text above it.
            if (isStepCardCtaNeeded) {
                // CTA Button
                PrimaryButton(
                    text = stringResource(
                        id = AlveRioStringIds.stepCardFindOutMore
                    ),
                    onClickAction = {
                        actionOnFindOutMore?.invoke()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    paddingValues = PaddingValues(top = 28.dp)
                )
            }
        }
    }
}

/**
 * Shows the positive pill with a subtitle. No button is shown because isStepCardCtaNeeded keeps
 * its false default.
 */
@Preview(showBackground = true)
@Composable
fun StepCardDefault() {
    StepCard(
        title = stringResource(AlveRioStringIds.stepCardTitle),
        pill = AlveRioScreenState.Pill.PositivePill(
            text = stringResource(AlveRioStringIds.stepCardPositivePill)
        ),
        subtitle = stringResource(AlveRioStringIds.stepCardSubtitle),
        actionOnFindOutMore = {}
    )
}

/**
 * Shows the completed state with a neutral pill and no action.
 */
@Preview(showBackground = true)
@Composable
fun StepCardCompleted() {
    StepCard(
        title = stringResource(AlveRioStringIds.stepCardCompletedTitle),
        pill = AlveRioScreenState.Pill.NeutralPill(
            text = stringResource(AlveRioStringIds.stepCardCompletedPill)
        ),
        subtitle = stringResource(AlveRioStringIds.stepCardCompletedSubtitle)
    )
}

/**
 * Shows a negative pill whose string resource is formatted with the argument "4".
 */
@Preview(showBackground = true)
@Composable
fun StepCardReminder() {
    StepCard(
        title = stringResource(AlveRioStringIds.stepCardTitle),
        pill = AlveRioScreenState.Pill.NegativePill(
            text = stringResource(AlveRioStringIds.stepCardReminderPill, "4")
        ),
        subtitle = stringResource(AlveRioStringIds.stepCardSubtitle),
        actionOnFindOutMore = {},
    )
}

/**
 * With no pill and no button, this preview shows only the title and subtitle.
 */
@Preview(showBackground = true)
@Composable
fun StepCardUnavailable() {
    StepCard(
        title = stringResource(AlveRioStringIds.stepCardUnavailableTitle),
        subtitle = stringResource(AlveRioStringIds.stepCardUnavailableSubtitle),
    )
}

/**
 * The done state reuses the completed subtitle under its own title.
 */
@Preview(showBackground = true)
@Composable
fun StepCardDone() {
    StepCard(
        title = stringResource(AlveRioStringIds.stepCardDoneTitle),
        subtitle = stringResource(AlveRioStringIds.stepCardCompletedSubtitle),
    )
}

/**
 * Leaves the pill at its NoPill default, so only the title and subtitle render.
 */
@Preview(showBackground = true)
@Composable
fun StepCardNone() {
    StepCard(
        title = stringResource(AlveRioStringIds.stepCardTitle),
        subtitle = stringResource(AlveRioStringIds.stepCardSubtitle),
        actionOnFindOutMore = {},
    )
}

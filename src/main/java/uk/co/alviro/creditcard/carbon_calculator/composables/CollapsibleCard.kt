/*
 * Renders one FAQ entry as a card whose body can be shown or hidden by tapping its title.
 * CollapsibleCard keeps the collapsed flag in remembered state and passes it down to
 * CollapsibleTitle, which uses it to pick the icon. It also gives the title a click lambda that
 * flips the flag, so the state lives here and the title stays stateless. The body is drawn by
 * CarbonFaqContent inside AnimatedVisibility, and a divider closes the card depending on the state
 * and the last body line. The two previews build the same three-line entry, one starting collapsed
 * and one expanded.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.carbon_calculator.R

/**
 * initiallyCollapsed is read only on the first composition. card.body must not be empty, because
 * last() below throws on an empty list.
 */
@Composable
internal fun CollapsibleCard(
    card: CarbonCalculatorFAQItem,
    initiallyCollapsed: Boolean,
    titleSize: TextUnit = 24.sp
) {
    // The flag is remembered across recompositions, so changing initiallyCollapsed afterwards has
    // no effect. It resets only when this card leaves the composition.
    val isCollapsed = remember { mutableStateOf(initiallyCollapsed) }

    Column(
        modifier = Modifier.padding(
            top = 0.dp,
            bottom = 24.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CollapsibleTitle(
            title = card.title,
            isCollapsed = isCollapsed.value,
            onClick = { isCollapsed.value = !isCollapsed.value },
            fontSize = titleSize
        )
        // When visible turns false, the content plays its exit animation before it is removed,
        // rather than vanishing at once.
        AnimatedVisibility(
            visible = !isCollapsed.value
        ) {
            CarbonFaqContent (
                lines = card.body
            )
        }
        // The divider is shown when collapsed, or when the last body item has no sub-items
        if (isCollapsed.value || card.body.last().subItems == null){
            Divider(
                modifier = Modifier.padding(top = 24.dp),
                color = colorResource(id = R.color.divider),
                thickness = 1.dp
            )
        }
    }
}

@Composable
@Preview
internal fun CollapsedCardPreview() {
    CollapsibleCard(
        card = CarbonCalculatorFAQItem(
            stringResource(R.string.carbon_faq_title),
            listOf(
                CarbonCalculatorFAQBody(
                    stringResource(R.string.carbon_faq_body_one),
                    false
                ),
                CarbonCalculatorFAQBody(
                    stringResource(R.string.carbon_faq_body_two),
                    true
                ),
                CarbonCalculatorFAQBody(
                    stringResource(R.string.carbon_faq_body_three),
                    true
                )
            )
        ),
        initiallyCollapsed = true
    )
}

@Composable
@Preview
internal fun ExpandedCardPreview() {
    CollapsibleCard(
        card = CarbonCalculatorFAQItem(
            stringResource(R.string.carbon_faq_title),
            listOf(
                CarbonCalculatorFAQBody(
                    stringResource(R.string.carbon_faq_body_one),
                    false
                ),
                CarbonCalculatorFAQBody(
                    stringResource(R.string.carbon_faq_body_two),
                    true
                ),
                CarbonCalculatorFAQBody(
                    stringResource(R.string.carbon_faq_body_three),
                    true
                )
            )
        ),
        initiallyCollapsed = false
    )
}

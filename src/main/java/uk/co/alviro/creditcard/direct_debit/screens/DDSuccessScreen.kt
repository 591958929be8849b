/*
 * Renders a full-screen success page on a white background: headline and body strings scroll in
 * the upper part, and a Continue button sits in a top-rounded white panel below. No state is kept
 * here. Each tap on the button calls onContinueAction, so navigation away from the page belongs
 * entirely to the caller.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

@Composable
fun DDSuccessScreen(onContinueAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Because of weight 1f, this scroll area takes whatever height the button panel leaves, so
        // the button stays visible whatever the text length. The first Spacer has no size except
        // its 24 dp bottom padding, which gives a fixed 24 dp gap above the headline. That
        // modifier is remembered so recomposition reuses it.
        ScrollableContent(
            modifier = Modifier.weight(1f),
            content = {
                val imageModifier = remember { Modifier.padding(bottom = 24.dp) }

                Spacer(imageModifier)

                HeadlineText(
                    text = stringResource(DirectDebitStrings.string_3_header),
                    label = DirectDebitStrings.string_3_header
                )

                Spacer(Modifier.height(12.dp))

                BodyText(
                    text = stringResource(DirectDebitStrings.string_3_body),
                    label = DirectDebitStrings.string_3_body,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )

        // Button area with rounded top corners only
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // onContinueAction is passed straight to the button, with nothing added before or
            // after the call.
            PrimaryButton(
                text = stringResource(DirectDebitStrings.continue_label),
                onClickAction = onContinueAction
            )
        }
    }
}

@Preview
@Composable
fun DDSuccessScreenInitial() {
    // Renders the screen for preview with a no-op callback, so the button has no effect there.
    DDSuccessScreen(onContinueAction = {})
}

/*
 * Shows a full-screen white page for an invalid offer, with an image, a title, body and paragraph
 * text, two tappable help rows and a bottom button. An outer column stacks a scrolling content
 * column above a fixed button column, so the button stays on screen while the content scrolls. The
 * screen performs no navigation itself. The help rows pass a key and a localized title to
 * openWebView, and the button calls dismissAction.
 */
package uk.co.alviro.creditcard.syrebex.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.syrebex.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

/**
 * The screen's only state is the scroll position; all behaviour comes from the two callbacks the
 * caller supplies.
 */
@Composable
fun InvalidOfferScreen(
    dismissAction: () -> Unit,
    openWebView: (url: String, title: String) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // This empty BackHandler is enabled by default and takes the system back press while the
        // screen is composed, so back does nothing and dismissAction is the only way out.
        BackHandler {
        }
        // The weight gives this column the height left over after the button column below is
        // measured, so only this part scrolls and the button stays pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, fill = true)
                .verticalScroll(rememberScrollState())
        ) {
            // body image
            Image(
                painter = painterResource(id = R.drawable.ic_syrebex_btn_trouble),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 48.dp,
                        end = 8.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.CenterHorizontally)
            )
            // title
            Text(
                text = stringResource(R.string.invalid_offer_title),
                modifier = Modifier
                    .padding(
                        vertical = 8.dp,
                        horizontal = 16.dp
                    ),
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Start
            )
            // body text
            Text(
                text = stringResource(R.string.invalid_offer_body),
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Start
            )
            // paragraph
            Text(
                text = stringResource(R.string.invalid_offer_paragraph),
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    ),
                style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Light
                )
            )
            // see faq and financial help
            val helpTitle = stringResource(R.string.syrebex_welcome_screen_faq_title)
            // The title is read with stringResource before the lambda because stringResource is
            // composable and cannot be called inside the click handler. Tapping passes the literal
            // "faqs" as the url argument.
            ItemWithChevron(
                title = stringResource(R.string.syrebex_welcome_screen_faq_body),
                bodyText = stringResource(R.string.syrebex_welcome_screen_faq_action),
                tapAction = { openWebView("faqs", helpTitle) }
            )
            // This row works the same way as the FAQ row, passing "financial_help" and its own
            // title to openWebView.
            val adviceTitle =
                stringResource(R.string.syrebex_welcome_screen_financial_help_title)
            ItemWithChevron(
                title = stringResource(R.string.syrebex_welcome_screen_financial_help_body),
                bodyText = stringResource(R.string.syrebex_welcome_screen_financial_help_action),
                tapAction = { openWebView("financial_help", adviceTitle) }
            )
        }
        // This column has no weight, so it takes only its content height at the bottom of the
        // outer column.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 8.dp
                )
        ) {
            // The label is passed by position, and a click forwards straight to the caller's
            // dismissAction.
            PrimaryButton(
                stringResource(R.string.syrebex_welcome_screen_button_text),
                onClickAction = dismissAction
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun InvalidOfferScreenPreview() {
    // The preview uses no-op callbacks, so taps in the preview have no effect.
    InvalidOfferScreen(
        dismissAction = { },
        openWebView = { _, _ -> }
    )
}

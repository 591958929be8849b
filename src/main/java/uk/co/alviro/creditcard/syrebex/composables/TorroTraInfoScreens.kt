/*
 * Renders the interest relief screens: the pages of the details pager and two outcome screens,
 * pending opt-in and active offer. Each screen ends in TorroTraMessage, a scrolling white column
 * with a tinted piggy bank image, a bold centred title and a centred body, all read from string
 * resources. DetailsPageContent picks its text by page number. The outcome screens wrap the
 * message in TorroTraOutcome, which adds a bottom Done button that calls the caller's
 * dismissAction.
 */
package uk.co.alviro.creditcard.syrebex.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.syrebex.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

/**
 * One page of the details pager: the intro page first, then the two detail pages.
 */
@Composable
fun DetailsPageContent(page: Int) {
    // Page 0 is the intro page and 1 is detail page one; every other number, negatives included,
    // falls to detail page two.
    when (page) {
        0 -> FirstTorroTraDetailPage()
        1 -> TorroTraMessage(R.string.torro_tra_details_page_one_title, R.string.torro_tra_details_page_one_body)
        else -> TorroTraMessage(R.string.torro_tra_details_page_two_title, R.string.torro_tra_details_page_two_body)
    }
}

/**
 * Shown after the opt-in request was sent; dismissAction is the only way out.
 */
@Composable
fun OptInPending(dismissAction: () -> Unit) {
    // Shares its layout with activeOfferScreen; only the two string ids differ.
    TorroTraOutcome(R.string.torro_tra_opt_in_pending_title, R.string.torro_tra_opt_in_pending_body, dismissAction)
}

/**
 * Shown when the customer's reduced rate is already active; dismissAction is the only way out.
 */
@Composable
fun activeOfferScreen(dismissAction: () -> Unit) {
    TorroTraOutcome(R.string.torro_tra_active_offer_title, R.string.torro_tra_active_offer_body, dismissAction)
}

/**
 * Splits the screen into a message area and a button row, and consumes the system back press.
 */
@Composable
private fun TorroTraOutcome(title: Int, body: Int, dismissAction: () -> Unit) {
    Column(
        Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // Like ErrorScreen, the system back press is consumed; the button leaves the screen
        BackHandler(true, {})
        // With weight 1f the message takes all height the button row leaves, so the Done button
        // stays at the bottom however short the text is.
        Column(Modifier.weight(1f)) {
            // TorroTraMessage scrolls inside this weighted area, so a long body scrolls under a
            // fixed button.
            TorroTraMessage(title, body)
        }
        Column(Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
            PrimaryButton(text = stringResource(R.string.torro_tra_done_button), onClickAction = dismissAction)
        }
    }
}

@Composable
private fun TorroTraMessage(title: Int, body: Int) {
    // fillMaxSize sits before verticalScroll, so the column fills the screen and its content
    // scrolls when the text is taller than the screen.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawable is tinted with the theme's primary colour. size comes before padding, so
        // the padding sits inside the 140 dp box: the image gets 140 - 32 = 108 dp of width and
        // 140 - 64 = 76 dp of height.
        Image(
            painter = painterResource(id = R.drawable.ic_piggy_bank),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
            modifier = Modifier
                .size(140.dp)
                .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 16.dp)
        )
        // The title uses h5 with the weight forced to bold.
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
        // The body uses wider padding than the title: 20 dp at the sides against 16 dp.
        Text(
            text = stringResource(body),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}

/*
 * Draws the screen shown when the customer has no loan offer. An image, a title and a message sit
 * in a white area that scrolls, and the buttons sit below it and do not scroll. The close button
 * calls onClick. The credit coach link calls onReturnToAlveRio and appears only when isAqua is
 * true. The function holds no state, and the caller owns both callbacks.
 */
package uk.co.alviro.creditcard.loans.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.loans.ColourResources
import uk.co.alviro.creditcard.loans.ImageResources
import uk.co.alviro.creditcard.loans.StringResources
import uk.co.alviro.library_compose_widgets.composables.buttons.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.buttons.SecondaryButton
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * Shown when the customer has no valid loan offer. onClick leaves the screen; the Aqua brand also
 * gets a link back to credit coach (onReturnToAlveRio).
 */
@Composable
fun NotEligibleForALoanScreen(
    isAqua: Boolean,
    onClick: () -> Unit,
    onReturnToAlveRio: () -> Unit,
) {
    // The outer column fills the screen with the screen background colour. The inner column takes
    // the height that is left over, so the button column always ends up at the bottom.
    Column(
        modifier = Modifier
            .background(BipColors.screenBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f, fill = true) gives this column all the height the buttons do not use. That
        // bounded height lets verticalScroll scroll long text inside the column instead of pushing
        // the buttons off screen.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .weight(1f, fill = true)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painterResource(id = ImageResources.personalLoanImage),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, top = 48.dp, end = 8.dp, bottom = 16.dp)
            )
            // The title is bold h6 text in the titleText colour. The message below it uses body1
            // text in the bodyText colour.
            Text(
                text = stringResource(StringResources.notPreselectedTitle),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Start,
                color = colorResource(ColourResources.titleText)
            )
            Text(
                text = stringResource(StringResources.noOfferMessage),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Start,
                color = colorResource(ColourResources.bodyText)
            )
        }
        // This column sits outside the scrolling area, so both actions stay visible whatever the
        // length of the message.
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
            SecondaryButton(
                text = stringResource(StringResources.closeButton),
                onClickAction = onClick
            )
            // When isAqua is false, the close button is the only action on the screen.
            if (isAqua) {
                HyperlinkButton(
                    text = stringResource(StringResources.alveRioLink),
                    onClickAction = onReturnToAlveRio
                )
            }
        }
    }
}

/*
 * Shows a full-screen, scrollable white confirmation screen for a card added to GPay. From top to
 * bottom it shows a header icon, a main image, a bold title, a message that names the card, a
 * footer image and a primary button. The screen holds no state of its own. The caller supplies the
 * card name and decides what dismissing does.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.mycard.DrawableRes
import uk.co.alviro.creditcard.mycard.StringRes
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

@Preview
@Composable
fun AddedToGPayPreview() {
    // The preview passes a sample card name and a no-op dismiss, so the screen renders without any
    // navigation wired up.
    MyCardAddedToGpay(
        cardDisplayName = "Example Plus",
        onDismissAction = {}
    )
}

/**
 * Screen confirming that the card was added to GPay, with a button that runs [onDismissAction].
 */
@Composable
fun MyCardAddedToGpay(
    cardDisplayName: String,
    onDismissAction: () -> Unit) {
    // The outer column scrolls vertically, so on short screens the images, text and button stay
    // reachable instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column holds everything except the button, so the button always comes after
        // all the content.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All three images pass a null contentDescription, so accessibility services treat
            // them as decoration and the title and message carry the meaning.
            Image(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(36.dp),
                painter = painterResource(id = DrawableRes.headerIcon),
                contentDescription = null
            )
            Image(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(80.dp),
                painter = painterResource(id = DrawableRes.mainImage),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(id = StringRes.addedToGPayTitle),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The message resource is formatted with cardDisplayName as its argument, so the
            // preview's "Example Plus" would appear inside the sentence. The side padding and
            // centring suit a message that wraps onto several lines.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = stringResource(id = StringRes.addedToGPayMessage, cardDisplayName),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
            Image(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(80.dp),
                painter = painterResource(id = DrawableRes.footerImage),
                contentDescription = null
            )
        }
        // Tapping the button only invokes onDismissAction, and any navigation or state change
        // belongs to the caller.
        PrimaryButton(
            text = stringResource(id = StringRes.addedToGPayDismiss),
            onClickAction = onDismissAction)
    }
}

/*
 * Shows a full-screen white error page and hands its only exit to the caller. A scrollable area
 * with an icon, a title and a description sits over a button that is pinned at the bottom. Tapping
 * the button runs dismissAction. The screen itself holds no state, so what happens after dismissal
 * is decided entirely by whoever supplies that lambda.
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.syrebex.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

@Composable
fun ErrorScreen(dismissAction: () -> Unit) {
    Column(
        Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // Swallows the system back press; the screen is left only through the button
        BackHandler(true, {})
        // weight(1f) gives this column all the height the button does not use, so the text can
        // scroll while the button stays below it on screen.
        Column(
            Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the texts.
            val image: Painter = painterResource(id = R.drawable.ic_exclamation)
            Image(
                painter = image,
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

            Text(
                text = stringResource(id = R.string.error_label),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(id = R.string.error_desc),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )


        }

        // This column sits outside the scrolling one, so the button stays visible however long the
        // error text is.
        Column(
            Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            // This button is the only way off the screen, because the back press is swallowed
            // above.
            PrimaryButton(text = stringResource(R.string.error_action), onClickAction = dismissAction)
        }

    }

}


@Composable
@Preview
fun ErrorScreenPreview() {
    // Passes a no-op dismiss action, so tapping the button in the preview does nothing.
    ErrorScreen({})
}

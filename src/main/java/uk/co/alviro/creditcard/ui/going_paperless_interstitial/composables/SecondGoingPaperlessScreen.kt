/*
 * Shows a fixed, vertically scrollable white screen with an illustration, a bold centred title and
 * a centred body text that includes the given email address. The email address is the only input,
 * and the screen holds no state beyond its scroll position.
 */
package uk.co.alviro.creditcard.ui.going_paperless_interstitial.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.newday.pulse.R

@Composable
fun SecondGoingPaperlessScreen(emailAddress: String) {
    // The Box fills the screen and centres the column. The scroll state is remembered, so the
    // scroll position survives recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Padding is applied after the fixed size, so it shrinks the drawn area inside the
            // 205.5 by 120 dp box to 173.5 by 104 dp. A null contentDescription marks the image as
            // decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_going_paperless_2),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(width = 205.5.dp, height = 120.dp)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                contentDescription = null
            )

            // The theme's h6 style is copied with only the size and weight changed, so its other
            // attributes come from MaterialTheme.
            Text(
                text = stringResource(R.string.going_paperless_title_2),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // The email address is passed as a format argument to the string resource, which
            // places it in the body text.
            Text(
                text = stringResource(R.string.going_paperless_body_2, emailAddress),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(lineHeight = 20.sp)
            )
        }
    }
}

@Preview
@Composable
fun SecondGoingPaperlessScreenPreview() {
    // Gives the preview a sample address so the body text renders with its placeholder filled.
    SecondGoingPaperlessScreen(emailAddress = "customer@mail.example")
}

/*
 * Renders a fixed, stateless detail page about a reduced interest rate. It shows a piggy-bank icon
 * tinted in the theme's primary colour, a bold title and a description, all centred. Every string
 * and the drawable come from resources. The page takes no parameters and reports no events, so it
 * only displays content and any navigation around it is handled elsewhere.
 */
package uk.co.alviro.creditcard.syrebex.composables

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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.syrebex.R

@Composable
fun FirstTorroTraDetailPage() {
    // The background is applied before verticalScroll, so the white fill covers the whole viewport
    // rather than only the scrolled content.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

            val image: Painter = painterResource(id = R.drawable.ic_piggy_bank)
            // The 140dp size is fixed before the padding, so the padding eats into it: the image
            // area is 140 − 16 − 16 = 108dp wide and 140 − 0 − 16 = 124dp tall. The tint uses the
            // default SrcIn blend, which repaints the drawable's visible pixels in the primary
            // colour whatever their own colours are.
            Image(painter = image,
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
                modifier = Modifier
                    .size(width = 140.dp, height = 140.dp)
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.CenterHorizontally)

            )

            // The modifier is passed positionally as Text's second parameter. The h5 style is
            // copied with its size forced to 22sp and its weight set to bold.
            Text(
                text = stringResource(id = R.string.reduced_interest_rate),
                Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                style = MaterialTheme.typography.h5.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(R.string.reduced_interest_rate_desc),
                Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )

        }
    }
}

@Composable
@Preview
fun FirstIRDetailPreview() {
    // The page needs no arguments, so the preview renders it exactly as the app does.
    FirstTorroTraDetailPage()
}

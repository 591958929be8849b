/*
 * Draws a full-width white top bar with a back-arrow button on the left, a bold centred title
 * filling the remaining width, and a thin grey line along the bottom edge. Tapping the arrow calls
 * the caller's action callback. A preview renders the bar with sample text and an empty action.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.feature_transactions.R

@Composable
fun Toolbar(title: String, action: () -> Unit) {
    // A Box is used so the separator can be aligned to the bottom edge over the row, without
    // adding height below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Row {
            // The action is passed as the button's onClick and again through a clickable modifier,
            // whose purpose here is to supply the go_back string as the accessibility click label,
            // since the icon has no content description.
            IconButton(action,
                modifier = Modifier
                    .clickable(
                        onClickLabel = stringResource(id = R.string.go_back),
                        onClick = { action() }
                    )
                    .align(Alignment.CenterVertically),
                content = {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                    )
                })
            // Weight 1f gives the title all width left after the button. The 20.dp end padding
            // narrows it on the right. The 18.dp vertical padding with the 20.sp line height sets
            // the bar's height for a single line of text.
            Text(
                modifier = Modifier
                    .padding(vertical = 18.dp)
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .padding(end = 20.dp),
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }
        // Bottom separator line
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.LightGray)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * The action does nothing here, so the preview only shows layout.
 */
@Composable
@Preview
fun previewToolbar() {
    Toolbar(title = "SAMPLE SHOP") {}
}

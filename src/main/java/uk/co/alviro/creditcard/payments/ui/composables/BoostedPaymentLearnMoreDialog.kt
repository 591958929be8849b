/*
 * Draws a full-screen, scrollable white panel that explains boosted payments, with a close button
 * at the top that hands control back to the caller through onDismiss. Below the button come a
 * title and an intro paragraph, then a pale yellow box laid out as a two-column example table,
 * then a disclaimer. Every visible string comes from PaymentsStrings resources, and the only state
 * kept is the scroll position. A preview function renders the panel with a no-op dismiss.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.PaymentsStrings

/**
 * The caller owns visibility: this composable never hides itself, so the onDismiss lambda must
 * remove it from composition for the close button to have any effect.
 */
@Composable
fun BoostedPaymentLearnMoreDialog(onDismiss: () -> Unit) {
    // The modifier order matters: fillMaxSize sets the size, and background is applied before
    // verticalScroll, so the white fills the screen-sized viewport. rememberScrollState keeps the
    // scroll offset across recompositions, and verticalScroll lets content taller than the screen
    // be reached.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // A tap calls onDismiss directly, with no confirmation and no local state change.
        IconButton(
            onClick = onDismiss,
            content = {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null
                )
            }
        )
        Text(
            text = stringResource(PaymentsStrings.accessibility_boosted_title),
            fontSize = 24.sp,
            modifier = Modifier.padding(16.dp)
        )
        // The padding is 16dp horizontally and 0dp vertically, so this text lines up with the
        // title's sides, and the title's own 16dp bottom padding supplies the gap above it.
        Text(
            text = stringResource(PaymentsStrings.boosted_title),
            fontSize = 14.sp,
            color = AppColors.pinkLight,
            modifier = Modifier.padding(16.dp, 0.dp),
            lineHeight = 20.sp,
            letterSpacing = 0.02.sp
        )
        // The two paddings do different jobs. The top 16dp comes before background, so it acts as
        // an outer margin left unpainted. The later 16dp comes after background, so it insets the
        // rows inside the yellow area.
        Column(modifier = Modifier
            .padding(top = 16.dp)
            .background(AppColors.paleYellow)
            .padding(16.dp)
            .fillMaxWidth()) {
            Text(
                text = stringResource(PaymentsStrings.mock_boosted_example),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Each row follows the same pattern: the label is on the left, and Spacer with
            // weight(1f) takes up all the leftover width, pushing the amount to the right edge.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(
                    text = stringResource(PaymentsStrings.regular_payment),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(PaymentsStrings.currency_50),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The 2dp divider sets the heading row apart from the breakdown rows. The 0.5dp
            // divider further down is the lighter separator before the closing rows.
            Divider(
                color = Color.Black, thickness = 2.dp, modifier = Modifier
                    .padding(top = 10.dp)
            )
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(text = stringResource(PaymentsStrings.earn_points_2),
                    fontSize = 13.sp)
                Spacer(modifier = Modifier.weight(1f))
                Text(text = stringResource(PaymentsStrings.currency_1),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold)
            }
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(text = stringResource(PaymentsStrings.bonus_2),
                    fontSize = 13.sp)
                Spacer(modifier = Modifier.weight(1f))
                Text(text = stringResource(PaymentsStrings.currency_75),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold)
            }
            Divider(
                color = Color.Black, thickness = 0.5.dp, modifier = Modifier
                    .padding(top = 10.dp)
            )
            // This row reuses the regular_payment and currency_50 strings from the heading row,
            // but it is drawn in normal weight.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(text = stringResource(PaymentsStrings.regular_payment),
                    fontSize = 13.sp)
                Spacer(modifier = Modifier.weight(1f))
                Text(text = stringResource(PaymentsStrings.currency_50),
                    fontSize = 13.sp)
            }
            // This last row is bold on both sides, matching the heading row.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(text = stringResource(PaymentsStrings.boosted_example_footer_label),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.weight(1f))
                Text(text = stringResource(PaymentsStrings.currency_0),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold)
            }
        }
        // The disclaimer sits outside the yellow box and uses the same colour, line height and
        // spacing as the intro text.
        Text(
            text = stringResource(PaymentsStrings.mock_boosted_disclaimer),
            fontSize = 14.sp,
            color = AppColors.pinkLight,
            modifier = Modifier.padding(16.dp),
            lineHeight = 20.sp,
            letterSpacing = 0.02.sp
        )
    }
}

@Composable
@Preview
fun BoostedDialogPreview() {
    // The empty lambda makes the close button do nothing in the preview.
    BoostedPaymentLearnMoreDialog({})
}

/*
 * Renders a full-width white row that pairs a guarantee logo with bold, centred guarantee text,
 * followed by a divider. The whole row is one tap target that forwards taps to the caller's
 * callback. It carries the test tag "guarantee_button" so UI tests can find it. The preview
 * supplies a no-op callback.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import app.ui.theme.AppColors

@Composable
fun DDGuarantee(onGuaranteeLearnMore: () -> Unit) {
    // The clickable modifier is on the Row rather than on the image or text, so tapping either one
    // invokes onGuaranteeLearnMore.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .clickable { onGuaranteeLearnMore() }
            .testTag("guarantee_button"),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(
            painter = painterResource(id = DirectDebitDrawables.guaranteeLogo),
            contentDescription = stringResource(id = DirectDebitStrings.guaranteeLogoDescription),
            modifier = Modifier.size(50.dp),
        )
        // The text is vertically centred against the 50dp logo. The two padding calls stack,
        // giving 4dp at the start and 8dp above and below.
        androidx.compose.material.Text(
            text = stringResource(id = DirectDebitStrings.guaranteeText),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 4.dp)
                .padding(vertical = 8.dp),
            color = AppColors.forest,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.01.sp,
            lineHeight = 24.sp,
        )
    }
    // The Divider is emitted after the Row, as a sibling in the caller's layout, so it sits below
    // the row rather than inside it.
    Divider()
}

@Composable
@Preview
fun DDGuaranteePreview() {
    DDGuarantee({})
}

/*
 * Renders a full-screen, white, vertically scrolling page explaining the contractual minimum
 * payment, with every text taken from `PaymentsStrings` resources. A close button at the top hands
 * control back to the caller through `onDismiss`. Below it come a large title, a body paragraph, a
 * pink-tinted summary box and a footer paragraph. The summary box repeats the title and shows two
 * rows of bold text pairs separated by a grey divider.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.PaymentsStrings

@Composable
fun ContractualMinimumLearnMoreDialog(
    onDismiss: () -> Unit
) {
    // `fillMaxSize` and `background` come before `verticalScroll`, so the white fills the whole
    // screen while content longer than the screen scrolls inside it.
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        ) {
        // Tapping only invokes `onDismiss`; nothing here hides the page, so the caller must stop
        // composing it.
        IconButton(
            onDismiss,
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }

        // The same title resource appears again as the heading of the summary box below, at a
        // smaller 18sp bold size.
        Text(
            text = stringResource(PaymentsStrings.titleRes),
            fontSize = 24.sp,
            modifier = androidx.compose.ui.Modifier.padding(16.dp),
        )

        Text(
            text = stringResource(PaymentsStrings.bodyRes),
            fontSize = 14.sp,
            letterSpacing = .02.em,
            color = AppColors.pinkLight,
            lineHeight = 20.sp,
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp),
        )

        // Modifier order sets the spacing: the top padding sits outside the tint and leaves a
        // white gap, while the second padding of 16dp falls inside the tinted area around the
        // rows.
        Column(
            modifier = androidx.compose.ui.Modifier
                .padding(top = 16.dp)
                .background(AppColors.pinkTint)
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = stringResource(PaymentsStrings.titleRes),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // Each row holds one text at the left edge and its paired text at the right edge.
            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
            ) {
                Text(
                    text = stringResource(PaymentsStrings.firstRes),
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                )

                // A weighted `Spacer` takes all leftover width in the row, which pushes the second
                // text against the right edge whatever the text lengths.
                Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))

                Text(
                    text = stringResource(PaymentsStrings.secondRes),
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                )
            }

            // A 2dp grey rule, offset 10dp from the first row, separates the two pairs.
            Divider(
                modifier = androidx.compose.ui.Modifier
                    .padding(top = 10.dp),
                color = Color.Gray,
                thickness = 2.dp
            )

            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
            ) {
                Text(
                    text = stringResource(PaymentsStrings.thirdRes),
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                )

                Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))

                Text(
                    text = stringResource(PaymentsStrings.fourthRes),
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                )
            }
        }

        // Padding on all four sides keeps the footer 16dp clear of the summary box and of the
        // bottom of the scroll.
        Text(
            text = stringResource(PaymentsStrings.footerRes),
            fontSize = 14.sp,
            letterSpacing = .02.em,
            color = AppColors.pinkLight,
            lineHeight = 20.sp,
            modifier = androidx.compose.ui.Modifier
                .padding(16.dp)
        )
    }
}

/**
 * The preview passes an empty lambda, so the close button does nothing here.
 */
@Preview
@Composable
fun CMPPreview() {
    ContractualMinimumLearnMoreDialog {

    }
}

/*
 * Draws the CVV row of the card details as a rounded card. An empty code shows a reveal button
 * that calls revealAction. A non-empty code shows the code with either a copy icon or a copied
 * label. The composable holds no state, so the caller decides both the code and the copied flag.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.mycard.DrawableRes
import uk.co.alviro.creditcard.mycard.StringRes

/**
 * The CVV row of the card details. An empty code shows the reveal button; a shown code is copied
 * on tap until it has been copied.
 */
@Composable
fun CardDetailsCVV(
    code: String,
    copied: Boolean,
    revealAction: () -> Unit,
    copyAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Taps go to copyAction only when the code is shown and not yet copied. Example: with an empty
    // code, clicks are disabled and the reveal button handles them. With a shown code and copied
    // false, a tap copies. Once the caller sets copied to true, clicks are disabled again.
    Card(
        shape = RoundedCornerShape(16.dp),
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = code.isNotEmpty() && !copied, onClick = copyAction),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            if (code.isEmpty()) {
                TextButton(onClick = revealAction) {
                    Text(text = stringResource(StringRes.textButtonLabel))
                }
            } else {
                // weight(1f) lets the code take the free width, which pushes the icon or label to
                // the end of the row.
                Text(
                    text = code,
                    modifier = Modifier.weight(1f, fill = true),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
                if (copied) {
                    Text(
                        text = stringResource(StringRes.copiedLabel),
                        color = Color.Black,
                        fontSize = 16.sp,
                    )
                } else {
                    // The copy icon has a content description for accessibility, while the copied
                    // state is shown as plain text.
                    Image(
                        painter = painterResource(id = DrawableRes.copyIcon),
                        contentDescription = stringResource(StringRes.cardCopyDescription),
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
            }
        }
    }
}

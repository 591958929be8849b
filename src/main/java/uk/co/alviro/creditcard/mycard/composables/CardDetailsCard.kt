/*
 * Draws a tappable card showing a card number and expiry in one of three states, chosen by the
 * caller-owned flags isHidden and detailsCopied: a masked placeholder, the formatted number with a
 * copy icon, or the formatted number with a copied label. Taps go back to the caller through
 * revealCardNumberAction or copyAction, and the caller is expected to update the flags in
 * response. The composable keeps no state of its own beyond a remembered click lambda. The card's
 * accessibility description follows detailsCopied, and three previews render each state with the
 * same sample data.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.core.utils.formatCardNumber
import uk.co.alviro.creditcard.mycard.DrawableRes
import uk.co.alviro.creditcard.mycard.StringRes

/**
 * Rendering depends on two flags: hidden shows the placeholder and a tap reveals; shown and not
 * copied shows the number and icon and a tap copies; shown and copied shows the number and label,
 * and taps are ignored.
 */
@Composable
fun CardDetailsCard(
    cardNumber: String,
    expiry: String,
    isHidden: Boolean,
    revealCardNumberAction: () -> Unit,
    detailsCopied: Boolean,
    modifier: Modifier = Modifier,
    copyAction: () -> Unit,
) {
    // The description depends on detailsCopied alone, so a hidden card that has not been copied
    // still announces the copy description.
    val cardContentDescription = if (!detailsCopied) {
        stringResource(StringRes.cardCopyDescription)
    } else {
        stringResource(StringRes.cardCopiedDescription)
    }
    val shape = RoundedCornerShape(16.dp)
    // The local value shadows the parameter, so the caller's modifier comes first in the chain,
    // followed by full width and the description. The Card below uses this combined chain.
    val modifier = modifier
        .fillMaxWidth()
        .semantics {
            contentDescription = cardContentDescription
        }
    // Worked cases: copied and shown gives false, so the card ignores taps. Copied and hidden
    // gives true, so the number can still be revealed.
    val enabled = !detailsCopied || isHidden
    // A hidden number is revealed first; a shown one is copied until it has been copied.
    val onClick = remember(isHidden, revealCardNumberAction, detailsCopied, copyAction) {
        {
            if (isHidden) revealCardNumberAction()
            else if (!detailsCopied) {
                copyAction()
            }

        }
    }

    Card(
        shape = shape,
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
    ) {
        // Padding comes before background, so white fills only the area inside the 16dp inset, and
        // the card's own surface shows around it.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.White),
        ) {
            Text(
                text = stringResource(StringRes.cardNumberLabel),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            // In this branch cardNumber is not read; a fixed string resource stands in for it.
            if (isHidden) {
                Text(
                    text = stringResource(StringRes.hiddenCardNumber),
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                ) {
                    // A weight of 1f gives the number all the width the trailing icon or label
                    // does not take, which keeps that trailing item pinned to the end of the row.
                    Text(
                        text = cardNumber.formatCardNumber(),
                        modifier = Modifier.weight(1f, fill = true),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    // The label replaces the icon once copied. The card is also disabled in this
                    // state because enabled is false.
                    if (detailsCopied) {
                        Text(
                            text = stringResource(StringRes.copiedLabel),
                            modifier = Modifier.padding(bottom = 2.dp),
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                    } else {
                        // This reuses the copy description that the card itself carries when not
                        // copied. Its vertical centring repeats the Row's own alignment.
                        Image(
                            painter = painterResource(id = DrawableRes.copyIcon),
                            contentDescription = stringResource(StringRes.cardCopyDescription),
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .align(alignment = Alignment.CenterVertically),
                        )
                    }
                }

            }
            // Expiry is shown as passed, unformatted, whatever the hidden or copied state.
            Text(
                text = stringResource(StringRes.expiryLabel),
                modifier = Modifier.padding(top = 8.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            Text(
                text = expiry,
                modifier = Modifier.padding(top = 8.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * Preview of the shown, not-yet-copied state, where a tap would copy. No modifier is passed, so
 * the default is used.
 */
@Preview
@Composable
fun CardDetailsCardPreview() {
    CardDetailsCard(
        cardNumber = "1234567891231234",
        expiry = "07/27",
        isHidden = false,
        detailsCopied = false,
        revealCardNumberAction = {},
        copyAction = {},
    )
}

/**
 * Preview of the masked state: only the placeholder shows in place of the number.
 */
@Preview
@Composable
fun CardDetailsCardHiddenPreview() {
    CardDetailsCard(
        cardNumber = "1234567891231234",
        expiry = "07/27",
        isHidden = true,
        detailsCopied = false,
        revealCardNumberAction = {},
        copyAction = {},
    )
}

/**
 * Preview of the copied state, with the label in place of the icon and taps disabled.
 */
@Preview
@Composable
fun CardDetailsCardCopiedPreview() {
    CardDetailsCard(
        cardNumber = "1234567891231234",
        expiry = "07/27",
        isHidden = false,
        detailsCopied = true,
        revealCardNumberAction = {},
        copyAction = {},
    )
}

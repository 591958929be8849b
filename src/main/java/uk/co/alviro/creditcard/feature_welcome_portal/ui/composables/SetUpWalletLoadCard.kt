/*
 * Draws a bordered card that invites the user to put their card in a wallet, with image and body
 * text chosen by whether the card is already there. The caller owns both flags and the click
 * handler, and this composable only reads them, so it redraws when the caller passes new values.
 * The add button is shown only while the card is not in the wallet. The three previews cover the
 * not-done, adding and done states.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.CardBorderColor
import uk.co.alviro.creditcard.feature_welcome_portal.R
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.gpay.composables.AddToGPayButton

/**
 * isAddingToWallet is only forwarded to the button, so it has no visible effect once
 * isCardInWallet is true.
 */
@Composable
internal fun SetUpWalletLoadCard(
    isCardInWallet: Boolean,
    onAddToGPayAction: () -> Unit,
    isAddingToWallet: Boolean,
) {
    Card(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 8.dp,
            top = 8.dp,
        ),
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(1.dp, CardBorderColor),
    ) {
        // The image and the text column are both centred vertically, so a taller text block keeps
        // the image level with its middle.
        Row {
            Image(
                painter = painterResource(
                    id = if (isCardInWallet) R.drawable.wallet_card_added else R.drawable.wallet_card,
                ),
                contentDescription = stringResource(R.string.wallet_card_image_description),
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically),
            )
            // weight(1f) gives the column all the width left after the image, so the body text
            // wraps there instead of pushing the button past the card edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp)
                    .align(Alignment.CenterVertically),
            ) {
                Text(
                    text = stringResource(R.string.set_up_wallet_title),
                    color = colorResource(R.color.title_text),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                Text(
                    text = stringResource(
                        if (isCardInWallet) R.string.set_up_wallet_done_body else R.string.set_up_wallet_not_done_body
                    ),
                    color = colorResource(R.color.body_text),
                    fontSize = 14.sp,
                )
                // Once the card is in the wallet the button is removed rather than disabled,
                // leaving only the title and the done body text.
                if (!isCardInWallet) {
                    // The arguments are positional, so they must stay in the button's parameter
                    // order: modifier, click handler, then the adding flag.
                    AddToGPayButton(
                        Modifier
                            .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                            .size(240.dp, 64.dp),
                        { onAddToGPayAction() },
                        isAddingToWallet,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
internal fun SetupWalletLoadCardAdding() {
    // Previews the in-progress state, where the card is not yet in the wallet but an add is
    // already under way.
    SetUpWalletLoadCard(isCardInWallet = false, onAddToGPayAction = { }, isAddingToWallet = true)
}

@Preview
@Composable
internal fun SetupWalletLoadCardDone() {
    SetUpWalletLoadCard(isCardInWallet = true, onAddToGPayAction = { }, isAddingToWallet = false)
}

@Preview
@Composable
@Suppress("EmptyFunctionBlock")
internal fun SetupWalletLoadCardNotDone() {
    SetUpWalletLoadCard(isCardInWallet = false, onAddToGPayAction = { }, isAddingToWallet = false)
}

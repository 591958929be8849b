/*
 * Draws the header of a transaction detail view as one column: a circular 60dp image, then the
 * amount, status and date lines. The image is loaded from `logoUrl` when it is non-empty;
 * otherwise it is a local icon chosen from the category and the negative-amount flag. Each text
 * line appears only when its string is non-null and non-empty, so missing values collapse rather
 * than leave blank rows. Accessibility services read the whole column as one element with a single
 * combined description.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.transactions.ui2.TransactionUiUtils
import coil.compose.AsyncImage
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.feature_transactions.R

/**
 * `isTxnAmountNegative` is nullable with a default of false, and it is passed unchanged to the
 * icon lookup. It only matters when no logo URL is available.
 */
@Composable
fun TransactionStatusCard(
    merchantName: String,
    logoUrl: String?,
    amount: String?,
    status: String?,
    date: String?,
    category: TransactionCategory,
    isTxnAmountNegative: Boolean? = false
) {
    // Single description read out by accessibility services for the whole card
    val txnStatusCardVoiceOver = "${amount.orEmpty()} ${status.orEmpty()} on ${date.orEmpty()}"
    // `clearAndSetSemantics` drops the semantics of every child, including the image descriptions
    // and the Text nodes, so only the combined string below is announced. For example, amount
    // "£99.99", status "Settled" and date "16 September, 6:21pm" become "£99.99 Settled on 16
    // September, 6:21pm".
    Column(modifier = Modifier
        .clearAndSetSemantics {
            // Null parts become empty strings, but the spaces and the word "on" stay. With only
            // status "Settled" set, the description is " Settled on ".
            contentDescription = txnStatusCardVoiceOver
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Merchant logo or global category icon
        when {
            // Both null and "" fall through to the category icon branch.
            !logoUrl.isNullOrEmpty() -> {
                // `align(CenterHorizontally)` overrides the column's Start alignment for this
                // child only. The text rows below centre themselves through full width plus
                // centred text alignment instead.
                AsyncImage(
                    model = logoUrl,
                    contentDescription = stringResource(R.string.transactions_card_transaction_detail_logo_content_description, merchantName),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .clip(CircleShape)
                        .width(60.dp)
                        .height(60.dp)
                        .align(Alignment.CenterHorizontally)
                        .shadow(
                            elevation = 16.dp,
                            clip = true
                        ),
                )
            }

            else -> {
                // Uses the same size, clipping, shadow and description as the logo branch, so the
                // layout does not shift between the two cases. Only the image source differs.
                Image(
                    painter = painterResource(id = TransactionUiUtils.getCategoryIconRes(category, isTxnAmountNegative)),
                    contentDescription = stringResource(R.string.transactions_card_transaction_detail_logo_content_description, merchantName),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .clip(CircleShape)
                        .width(60.dp)
                        .height(60.dp)
                        .align(Alignment.CenterHorizontally)
                        .shadow(
                            elevation = 16.dp,
                            clip = true
                        ),
                )
            }
        }

        // Transaction amount
        if (amount?.isNotEmpty() == true) {
            // After the `== true` check, `amount` is smart-cast to a non-null String. This text is
            // heavier and larger than the two lines below it.
            Text(
                text = amount,
                color = Color.Black,
                fontWeight = FontWeight.W900,
                fontSize = 20.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),

                )
        }

        // Transaction status
        status?.takeIf { it.isNotEmpty() }?.let { status ->
            Text(
                text = status,
                color = Color.Black,
                fontSize = 13.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }

        // Transaction time
        date?.takeIf { it.isNotEmpty() }?.let { time ->
            Text(
                text = time,
                color = Color.Black,
                fontSize = 13.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp, top = 4.dp),
            )
        }
    }
}

/**
 * Supplies a logo URL, so the preview shows the remote-image branch. `isTxnAmountNegative` keeps
 * its default of false.
 */
@Preview
@Composable
fun previewTransactionStatusCard() {
    TransactionStatusCard(
        merchantName = "Argos",
        logoUrl = "https://i.imgur.com/jvPwRze.png",
        amount = "£99.99",
        date = "16 September, 6:21pm",
        status = "Settled",
        category = TransactionCategory.TRANSACTION
    )
}

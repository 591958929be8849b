/*
 * Draws the card details page as a scrolling column holding the card image, a title, the number
 * and expiry card, and the CVV row. Everything shown comes from the given CardDetailsState, and
 * each user action goes out through a callback. Two remembered flags record which copy button was
 * pressed last. A loading spinner or an error dialog is drawn after the column, so it sits over
 * the content.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.mycard.DrawableRes
import uk.co.alviro.creditcard.mycard.StringRes
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
internal fun CardDetailsScreen(
    state : CardDetailsState,
    copyCardDetailsAction : () -> Unit,
    revealCardNumberAction : () -> Unit,
    viewCVVAction : () -> Unit,
    copyCVVAction : () -> Unit,
    onDismissErrorAction : () -> Unit
) {
    // These flags are screen-local UI state, kept apart from CardDetailsState, and they survive
    // recomposition. Each copy action sets its own flag and clears the other, so at most one
    // control shows as copied at a time.
    val cardDetailsCopied = remember { mutableStateOf(false) }
    val cvvDetailsCopied = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp)
            .background(BipColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description ends with the last four characters of the card number, so
        // "1234123412341234" gives "1234". A number shorter than four characters is used whole.
        CreditCardImage(
            modifier = Modifier
                .padding(
                    end = 32.dp,
                    top = 32.dp,
                    start = 32.dp,
                    bottom = 24.dp
                ),
            imageId = state.imageId,
            textColor = state.textColor,
            contentDescription = stringResource(StringRes.cardTypeContentDescription, state.brandName, state.cardNumber.takeLast(4).orEmpty())
        )

        Text(
            text = stringResource(StringRes.cardDetailsTitle),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // isHidden is true only once a CVV is present in the state. The card therefore gets its
        // hidden flag from whether the code has been loaded, not from a separate field.
        CardDetailsCard(
            modifier = Modifier
                .padding(top = 24.dp),
            cardNumber = state.cardNumber,
            expiry = state.expiry,
            isHidden = state.cvv.isNotEmpty(),
            revealCardNumberAction = revealCardNumberAction,
            detailsCopied = cardDetailsCopied.value,
            copyAction = {
                cardDetailsCopied.value = true
                cvvDetailsCopied.value = false
                copyCardDetailsAction()
            },
        )

        // Revealing clears only the CVV copied flag, so a freshly requested code does not appear
        // already copied. The card-details flag stays as it was.
        CardDetailsCVV(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp),
            code = state.cvv,
            copied = cvvDetailsCopied.value,
            revealAction = {
                cvvDetailsCopied.value = false
                viewCVVAction()
            },
            copyAction = {
                cardDetailsCopied.value = false
                cvvDetailsCopied.value = true
                copyCVVAction()
            }
        )
    }

    when {
        // The when takes the first true branch. If loading and error are both set, only the
        // spinner is drawn, and the error dialog appears once loading ends.
        state.isLoadingCVV -> FullScreenLoadingSpinner(0.2f)
        state.hasError -> {
            ErrorDialog(
                title = stringResource(StringRes.errorTitle),
                body = stringResource(StringRes.errorMessage),
                onDismiss = onDismissErrorAction
            )
        }
    }
}

@Preview
@Composable
fun CardDetailsScreenPreview() {
    // The preview passes no-op callbacks and leaves every field it does not name, such as cvv and
    // brandName, to CardDetailsState defaults.
    CardDetailsScreen(
        state = CardDetailsState(
            imageId = DrawableRes.cardImage,
            textColor = 0xFF000000.toInt(),
            cardNumber = "1234123412341234",
            expiry = "01/01"
        ),
        revealCardNumberAction = { },
        copyCardDetailsAction = { },
        viewCVVAction = { },
        copyCVVAction = { },
        onDismissErrorAction = { }
    )
}

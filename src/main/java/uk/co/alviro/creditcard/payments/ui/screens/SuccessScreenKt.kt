/*
 * Renders the payment confirmation screen from a PaymentsScreenState and passes the continue tap
 * back to the caller through a callback. SuccessScreen stacks a scrollable body above a BottomBar.
 * The body holds a tick icon, a title, a subtitle ending in the amount, a separator, a three-row
 * table of reference, scheme and date, a closing line and an optional card-save error. Preview
 * calls SuccessScreen with fixed sample values and a no-op callback. The screen only reads state,
 * and keeps none of its own apart from the scroll position.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable

/**
 * The sample sets isShowCardSavedResult true and isCardSaved false, the one combination that makes
 * the card-save error row appear.
 */
@Composable
fun Preview() {
    SuccessScreen(
        state = PaymentsScreenState(
            paymentAmount = 1234.56,
            paymentAmountStr = "£1,234.56",
            paymentDate = "14 Aug 1983",
            paymentReference = "1234567812345678",
            paymentScheme = "Visa 1234",
            isShowCardSavedResult = true,
            isCardSaved = false
        ),
        onContinueAction = {}
    )
}

/**
 * Every value shown comes from state or string resources, so recomposing with a new state redraws
 * all of them.
 */
@Composable
fun SuccessScreen(
    state: PaymentsScreenState,
    onContinueAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // weight(1f, fill = false) caps the body at the height left over after BottomBar without
        // stretching it. Short content leaves the bar directly below it, while long content is
        // clipped to that space and scrolls.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes the tick decorative for accessibility; the title
            // text below carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_tick_green),
                contentDescription = null,
                modifier = Modifier.padding(top = 48.dp)
            )
            Text(
                text = stringResource(R.string.success_screen_title),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                modifier = Modifier.padding(top = 28.dp)
            )
            Text(
                // The label is plain; the style pushed afterwards applies to the amount only
                text = with(AnnotatedString.Builder(stringResource(R.string.success_screen_subtitle))) {
                    // The style is never popped, so it runs to the end of the text; since the
                    // amount is the last thing appended, exactly the amount is bold.
                    pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
                    append(state.paymentAmountStr)
                    toAnnotatedString()
                },
                fontSize = 18.sp,
                modifier = Modifier.padding(top = 8.dp)
            )
            // The Spacer acts as a 1dp full-width line. Padding comes before height so the 48dp
            // gap sits outside, and the background then fills only the 1dp area, for 49dp of total
            // height.
            Spacer(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = AppColors.pinkLight, shape = RectangleShape)
            )
            // Rows are laid out top to bottom as reference, scheme, then date.
            PaymentsTable {
                PaymentsRow(
                    name = stringResource(R.string.success_screen_table_label_reference),
                    content = {
                        Text(
                            text = state.paymentReference,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            fontSize = 16.sp,
                        )
                    }
                )
                PaymentsRow(
                    name = stringResource(R.string.success_screen_table_label_scheme),
                    content = {
                        Text(
                            text = state.paymentScheme,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            fontSize = 16.sp
                        )
                    }
                )
                // Only the date row passes showSeparator explicitly; the other rows rely on
                // PaymentsRow's default.
                PaymentsRow(
                    name = stringResource(R.string.success_screen_table_label_date),
                    showSeparator = false,
                    content = {
                        Text(
                            text = state.paymentDate,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            fontSize = 16.sp
                        )
                    }
                )
            }

            // This line has no top padding, so it is drawn directly under the last table row.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = AppColors.pinkLight, shape = RectangleShape)
            )

            // The row shows only when the save result should be reported and the save failed. true
            // and false shows it; true and true hides it; false with either value hides it.
            if (!state.isCardSaved && state.isShowCardSavedResult) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // The generic error icon is tinted with the status_error colour and fixed at
                    // 20dp, so its size does not depend on the drawable.
                    Image(
                        painter = painterResource(id = R.drawable.ic_status_error),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(colorResource(R.color.status_error))
                    )
                    // weight(1f) gives the message all the row width left after the icon and its
                    // 16dp gap, so a long message wraps instead of running past the row.
                    Text(
                        text = stringResource(R.string.card_details_error_failed_to_save),
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        fontSize = 18.sp
                    )
                }
            }
        }
        // The button sits outside the scrolling column, so it does not scroll with the confirmation
        // details.
        BottomBar(
            text = stringResource(R.string.button_continue),
            onAction = onContinueAction
        )
    }
}

package uk.co.alviro.library_compose_widgets.composables.accountdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import strings.DefaultValues
import uk.co.alviro.library_compose_widgets.theme.BipColors.colorP
import uk.co.alviro.library_compose_widgets.theme.BipColors.colorT

/**
 * Composable function to display the details of an account.
 *
 * This function arranges the account details in a column layout.  It displays
 * the balance information, a progress indicator for the credit utilization
 * percentage, and the total credit limit.
 *
 * @param modifier Optional modifier for styling and layout of the component.
 * @param balance The current account balance as a formatted string.
 * @param balanceInfoClick Callback function invoked when the balance information icon is clicked.
 * @param availableToSpend The amount available to spend as a formatted string.
 * @param balancePercentage  The credit utilization percentage as a float between 0.0 and 1.0.
 * @param creditLimit The total credit limit as a formatted string.
 *
 * @see [labelAndValueWithInfoIcon].
 * @see [LinearProgressIndicator]
 */
@Composable
fun AccountDetails(
    modifier: Modifier = Modifier,
    balance: String,
    balanceInfoClick: () -> Unit,
    availableToSpend: String,
    balancePercentage: Float,
    creditLimit: String,
) {

    Column(modifier = modifier.fillMaxWidth()) {

        Row {

            // BALANCE SECTION
            val balanceLabel: String = stringResource(id = DefaultValues.balanceLabel)

            // Accessibility services read this formatted phrase rather than the bare amount.
            val balanceFormat: String = stringResource(
                id = DefaultValues.balanceContentDescription,
                balance
            )

            // Both sections use weight 2f, so they split the width left after the unweighted gap
            // equally. At 220dp the gap takes 44dp and each section gets 88dp.
            LabelAndValueWithInfoIcon(
                modifier = Modifier.weight(2f),
                label = balanceLabel,
                value = balance,
                contentDescription = balanceFormat,
                infoClickAction = balanceInfoClick,
            )

            // Gap taking a fixed fraction of the row width between the two sections
            Spacer(modifier = Modifier.fillMaxWidth(0.2f))

            // AVAILABLE SECTION
            val availableLabel: String = stringResource(id = DefaultValues.availableToSpendLabel)

            val availableFormat: String = stringResource(
                id = DefaultValues.availableToSpendContentDescription,
                availableToSpend
            )

            // No info callback is passed, so this section relies on the default value of
            // infoClickAction.
            LabelAndValueWithInfoIcon(
                modifier = Modifier.weight(2f),
                label = availableLabel,
                value = availableToSpend,
                contentDescription = availableFormat,
            )
        }

        // Padding comes before clip, so the rounded ends fall on the inset bar rather than on the
        // full width. balancePercentage is expected to be between 0.0 and 1.0.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 14.dp,
                    end = 16.dp,
                )
                .clip(shape = CircleShape)
                .height(12.dp),
            color = MaterialTheme.colors.primary,
            backgroundColor = colorT,
            progress = balancePercentage,
        )

        // Puts the limit into a sentence shown centred under the bar.
        val bottomText = stringResource(
            id = DefaultValues.creditLimitText,
            formatArgs = (arrayOf(creditLimit))
        )

        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 14.dp,
                ),
            text = bottomText,
            color = colorP,
            fontSize = 16.sp
        )
    }
}

@Composable
@Preview
fun AccountDetailsPreview() {
    // 0.925 matches the balance over the limit: 1849.25 / 2000.
    AccountDetails(
        modifier = Modifier
            .fillMaxWidth(),
        balance = "£1849.25",
        balanceInfoClick = { },
        availableToSpend = "£150.75",
        balancePercentage = 0.925f,
        creditLimit = "£2000",
    )
}

@Composable
@Preview
fun AccountDetailsNarrowScreenPreview() {
    // The 220dp width leaves each weighted section about 88dp, which tests how the amounts fit in
    // a tight space.
    AccountDetails(
        modifier = Modifier
            .width(220.dp),
        balance = "£1849.25",
        balanceInfoClick = { },
        availableToSpend = "£150.75",
        balancePercentage = 0.925f,
        creditLimit = "£2000",
    )
}

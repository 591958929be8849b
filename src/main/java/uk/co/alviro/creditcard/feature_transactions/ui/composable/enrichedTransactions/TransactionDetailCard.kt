/*
 * Builds a white card with rounded corners that lists a transaction's card number, reference
 * number, post date and CO2 figure as label and value rows. A row is drawn only when its source
 * text is non-null and non-empty, so the card can end up empty. Each row shown is followed by a
 * thin divider. Every row uses TextThatFits with the same bold value style and accented label
 * style. Only the CO2 row adds an icon, and tapping that icon calls back to the caller.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.secondary.AccentColors
import app.transactions.TransactionDetailUiModel
import uk.co.alviro.creditcard.feature_transactions.DrawableResources
import uk.co.alviro.creditcard.feature_transactions.StringResources
import uk.co.alviro.library_compose_widgets.composables.other.TextThatFits

/**
 * Holds no state of its own: it reads the model and passes taps on the carbon icon to
 * onCarbonCalculatedDataClick.
 */
@Composable
fun TransactionDetailCard(
    transactionUidModel: TransactionDetailUiModel,
    onCarbonCalculatedDataClick: () -> Unit
) {
    // The clip comes before the background so the white fill is cut to the 10dp corners; swapping
    // the two would paint square corners.
    Column(
        modifier = Modifier.clip(RoundedCornerShape(10.dp))
            .background(color = Color.White)
    ) {
        // Either enrichedData() or cardNumber can be null, and takeIf turns an empty string into
        // null, so the row below is skipped in all three cases.
        val cardNo =
            transactionUidModel.enrichedData()?.cardNumber?.takeIf { it.isNotEmpty() == true }

        cardNo?.let {
            // Merging descendant semantics lets screen readers announce the label and the value as
            // one item.
            TextThatFits(
                label = stringResource(StringResources.cardNumberLabel),
                value = cardNo,
                valueStyle = MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.ExtraBold
                ),
                labelStyle = MaterialTheme.typography.body2.copy(
                    color = AccentColors.color02
                ),
                containerModifier = Modifier.semantics(mergeDescendants = true) { }.padding(16.dp)
            )
            Divider(Modifier.fillMaxWidth().height(0.5.dp), AccentColors.color01)
        }

        // refNo is nullable. The row appears only for a non-empty value, so both null and "" skip
        // it.
        transactionUidModel.statementTransaction.refNo
            .takeIf { it?.isNotEmpty() == true }
            ?.let {
                // Inserts the reference number into a format string for speech.
                // clearAndSetSemantics below replaces the children's semantics, so screen readers
                // hear only this sentence.
                val refNumberFormat = stringResource(StringResources.refNumberFormat, it)

                // This is the visible label; the spoken text is refNumberFormat.
                val accessText = stringResource(StringResources.refNoLabel)

                TextThatFits(
                    label = accessText,
                    value = it,
                    valueStyle = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.ExtraBold
                    ),
                    labelStyle = MaterialTheme.typography.body2.copy(
                        color = AccentColors.color02
                    ),
                    containerModifier = Modifier.clearAndSetSemantics {
                        contentDescription = refNumberFormat
                    }.padding(16.dp)
                )

                Divider(Modifier.fillMaxWidth().height(0.5.dp), AccentColors.color01)
            }

        // formattedPostDate() is used without null handling, so only an empty string hides this
        // row.
        transactionUidModel.formattedPostDate()
            .takeIf { it.isNotEmpty() }
            ?.let {
                TextThatFits(
                    label = stringResource(StringResources.postDateLabel),
                    value = it,
                    valueStyle = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.ExtraBold
                    ),
                    labelStyle = MaterialTheme.typography.body2.copy(
                        color = AccentColors.color02
                    ),
                    containerModifier = Modifier.semantics(mergeDescendants = true) { }.padding(16.dp)
                )
                Divider(Modifier.fillMaxWidth().height(0.5.dp), AccentColors.color01)
            }

        // takeIf already filters out empty text, and the isNullOrEmpty check below also handles
        // null, which smart-casts the value to String for formatting.
        val co2TextWithLabel = transactionUidModel.statementTransaction.CO2Kg
            .takeIf { it?.isNotEmpty() == true }

        if (!co2TextWithLabel.isNullOrEmpty()) {
            val carbonTitle = stringResource(StringResources.carbonTitle)
            val co2Label = stringResource(StringResources.co2Label)
            // The row shows the CO2 text inserted into a format string, not the raw value.
            val co2ValueFormat = stringResource(StringResources.co2ValueFormat, co2TextWithLabel)

            val outerPadding = Modifier.semantics(mergeDescendants = true) { }.padding(16.dp)

            val carbonLink = stringResource(StringResources.carbonLinkLabel)
            // This modifier goes to iconLabelModifier rather than containerModifier. onClickLabel
            // describes the tap action to accessibility services.
            val clickableModifier = Modifier
                .clickable(
                    onClickLabel = carbonLink,
                    onClick = { onCarbonCalculatedDataClick() }
                )

            TextThatFits(
                label = co2Label,
                value = co2ValueFormat,
                valueStyle = MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.ExtraBold
                ),
                labelStyle = MaterialTheme.typography.body2.copy(
                    color = AccentColors.color02
                ),
                iconLabel = DrawableResources.carbonIcon,
                containerModifier = outerPadding,
                iconLabelModifier = clickableModifier
            )

            // Every row shown, including the last one, is followed by a divider.
            Divider(Modifier.fillMaxWidth().height(0.5.dp), AccentColors.color01)
        }
    }
}

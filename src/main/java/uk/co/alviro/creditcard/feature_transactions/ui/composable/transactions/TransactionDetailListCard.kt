/*
 * Renders a white card of optional transaction details taken from the view model: address,
 * website, contact phone, reference number, post date and carbon emissions, always in that order.
 * Each field's current value is shown only when it is non-null and non-empty. A shown field
 * becomes a label/value row followed by a thin divider, so a missing field leaves no gap and no
 * stray line. The rows differ mainly in how they are exposed to accessibility services, and only
 * the carbon row is interactive, calling the caller's callback from its info icon.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ui.theme.secondary.AccentColors

import uk.co.alviro.creditcard.feature_transactions.DrawableResources
import uk.co.alviro.creditcard.feature_transactions.StringResources
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailsViewModel
import uk.co.alviro.library_compose_widgets.composables.other.TextThatFits

/**
 * onCarbonCalculatedDataClick is invoked only from the carbon-emissions info icon. No other row
 * reacts to clicks.
 */
@Composable
fun TransactionDetailListCard(
    transactionDetailsViewModel: TransactionDetailsViewModel,
    onCarbonCalculatedDataClick: () -> Unit
) {
    Column(modifier = Modifier.background(Color.White)) {
        // Unlike the rows below, the address row's container modifier carries only padding, with
        // no merged semantics. Label and value therefore reach a screen reader as whatever
        // separate nodes TextThatFits produces.
        transactionDetailsViewModel.address.value?.takeIf { it.isNotEmpty() }?.let { address ->
            TextThatFits(
                stringResource(StringResources.addressTitle),
                address,
                MaterialTheme.typography.body2.copy(fontWeight = FontWeight.ExtraBold),
                MaterialTheme.typography.body2.copy(color = AccentColors.color02),
                containerModifier = Modifier
                    .padding(16.dp)
            )
            // Every shown row ends with this same full-width 0.5 dp divider, including whichever
            // row is last. A card with only an address still draws one divider under it.
            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = AccentColors.color01,
            )
        }
        // Merging descendants makes a screen reader announce label and value together as one focus
        // stop.
        transactionDetailsViewModel.website.value?.takeIf { it.isNotEmpty() }?.let { website ->
            TextThatFits(
                stringResource(StringResources.websiteTitle),
                website,
                MaterialTheme.typography.body2.copy(fontWeight = FontWeight.ExtraBold),
                MaterialTheme.typography.body2.copy(color = AccentColors.color02),
                // Read the label and value as a single accessibility node
                containerModifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .padding(16.dp)
            )
            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = AccentColors.color01,
            )
        }
        transactionDetailsViewModel.contactPhone.value?.takeIf { it.isNotEmpty() }?.let { contactPhone ->
            TextThatFits(
                stringResource(StringResources.contactPhoneTitle),
                contactPhone,
                MaterialTheme.typography.body2.copy(fontWeight = FontWeight.ExtraBold),
                MaterialTheme.typography.body2.copy(color = AccentColors.color02),
                containerModifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .padding(16.dp)
            )
            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = AccentColors.color01,
            )
        }
        // The spoken string is built from the number through a format resource. stringResource is
        // composable and the semantics lambda is not, so the text must be resolved here before the
        // modifier is built.
        transactionDetailsViewModel.referenceNumber.value?.takeIf { it.isNotEmpty() }?.let { referenceNumber ->
            val txnVoiceOverText = stringResource(
                StringResources.referenceNumberVoiceOver, referenceNumber
            )
            // clearAndSetSemantics drops the visible label and value from the accessibility tree.
            // A screen reader then hears only txnVoiceOverText, not the raw title and number.
            TextThatFits(
                stringResource(StringResources.referenceNumberTitle),
                referenceNumber,
                MaterialTheme.typography.body2.copy(fontWeight = FontWeight.ExtraBold),
                MaterialTheme.typography.body2.copy(color = AccentColors.color02),
                containerModifier = Modifier
                    .clearAndSetSemantics { contentDescription = txnVoiceOverText }
                    .padding(16.dp)
            )
            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = AccentColors.color01,
            )
        }

        // The post date is displayed exactly as the view model supplies it; no date formatting
        // happens here.
        transactionDetailsViewModel.postDate.value?.takeIf { it.isNotEmpty() }?.let { postDate ->
            TextThatFits(
                stringResource(StringResources.postDateTitle),
                postDate,
                MaterialTheme.typography.body2.copy(fontWeight = FontWeight.ExtraBold),
                MaterialTheme.typography.body2.copy(color = AccentColors.color02),
                containerModifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .padding(16.dp)
            )
            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = AccentColors.color01,
            )
        }
        // The tooltip text is resolved here, outside the semantics lambda, for the same reason as
        // the reference voice-over.
        transactionDetailsViewModel.carbonEmissions.value?.takeIf { it.isNotEmpty() }?.let { carbonEmissions ->
            val tooltipInfo = stringResource(
                StringResources.carbonEmissionsTooltip
            )
            // The row merges its descendants, but clickable gives the icon its own merging
            // semantics, so the icon stays a separate focusable, clickable node. The icon's
            // description is the tooltip text followed by " icon". For example, a tooltip of
            // "Carbon info" is read as "Carbon info icon", together with the click label from the
            // resources.
            TextThatFits(
                label = stringResource(StringResources.carbonEmissionsTitle),
                value = carbonEmissions,
                labelStyle = MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.ExtraBold
                ),
                valueStyle = MaterialTheme.typography.body2.copy(
                    color = AccentColors.color02
                ),
                containerModifier = Modifier.semantics(mergeDescendants = true) {}.padding(16.dp),
                iconLabel = DrawableResources.infoIcon,
                iconLabelModifier = Modifier.semantics { contentDescription = "$tooltipInfo icon" }
                                    .clickable(
                                        onClickLabel = stringResource(
                                            StringResources.carbonEmissionsClickLabel
                                        ),
                                            onClick = {
                                                onCarbonCalculatedDataClick()
                                            },
                                        )
            )
            // This is the same divider as the other rows, so the carbon row also ends the card
            // with a line when it is shown.
            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = AccentColors.color01,
            )
        }
    }
}

/*
 * Shows a scrolling white card with a bold title, four labelled lines, a bold section heading
 * followed by three hints, and finally the caller's address merged into one formatted string.
 * TellUsInfoCard takes only a CSAddress. Every other piece of text comes from FeatureStrings
 * resources, and every gap comes from DimenResources, so wording and spacing change in resources
 * rather than here. PreviewTellUsInfoCard calls it with a literal CSAddress for the IDE preview.
 * No state is kept, so each recomposition rebuilds the same fixed content.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import uk.co.alviro.android.dataclasses.CSAddress
import uk.co.alviro.creditcard.feature_card_name_options.DimenResources
import uk.co.alviro.creditcard.feature_card_name_options.FeatureStrings

import typography.TextStyles

/**
 * Stateless composable whose output depends only on csAddress and the current resources. The four
 * address fields are read only by the last Text.
 */
@Composable
fun TellUsInfoCard(csAddress: CSAddress) {
    // The background is applied before the padding, so the white fill also covers the large padded
    // border and not just the content inside it.
    LazyColumn(
        modifier = Modifier
            .background(Color.White)
            .padding(dimensionResource(DimenResources.spacerLarge))
    ) {
        // As a separate first item, this spacer adds a medium gap on top of the outer large
        // padding before the title begins.
        item {
            Spacer(modifier = Modifier.size(dimensionResource(DimenResources.spacerMedium)))
        }
        item {
            // All text sits in one lazy item, so the LazyColumn composes it as a single block; the
            // outer list still lets it scroll when it is taller than the screen.
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
                Text(
                    text = stringResource(id = FeatureStrings.cardNameTitle),
                    style = TextStyles.titleStyle,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.size(dimensionResource(DimenResources.spacerMedium)))

                // Each label and hint carries its own small top padding, so consecutive lines are
                // spaced evenly without spacers between them.
                Text(
                    text = stringResource(id = FeatureStrings.firstLineLabel),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle
                )

                Text(
                    text = stringResource(id = FeatureStrings.secondLineLabel),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle
                )

                Text(
                    text = stringResource(id = FeatureStrings.thirdLineLabel),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle
                )

                Text(
                    text = stringResource(id = FeatureStrings.fourthLineLabel),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle
                )

                // A large gap, wider than the medium one under the title, sets the hints section
                // apart from the four labels.
                Spacer(modifier = Modifier.size(dimensionResource(DimenResources.spacerLarge)))

                Text(
                    text = stringResource(id = FeatureStrings.sectionHeading),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = stringResource(id = FeatureStrings.hintOne),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle
                )

                Text(
                    text = stringResource(id = FeatureStrings.hintTwo),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle
                )

                Text(
                    text = stringResource(id = FeatureStrings.hintThree),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle
                )

                // Gives a medium gap between the last hint and the address summary.
                Spacer(modifier = Modifier.size(dimensionResource(DimenResources.spacerMedium)))

                // The four address fields are passed as format arguments in the order line1,
                // line2, city, postCode. They fill the addressSummary resource's placeholders in
                // that order, so reordering them here moves the values in the displayed text.
                Text(
                    text = stringResource(
                        id = FeatureStrings.addressSummary,
                        csAddress.line1,
                        csAddress.line2,
                        csAddress.city,
                        csAddress.postCode
                    ),
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.spacerSmall)),
                    style = TextStyles.headlineStyle
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewTellUsInfoCard() {
    // Each field holds its own name as text, which makes it easy to see where each value lands in
    // the rendered summary.
    TellUsInfoCard(
        CSAddress(
            line1 = "line1",
            line2 = "line2",
            city = "city",
            postCode = "postcode"
        )
    )
}

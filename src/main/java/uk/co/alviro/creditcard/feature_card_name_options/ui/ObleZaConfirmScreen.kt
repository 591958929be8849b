/*
 * Draws the confirm step of choosing the name on the card. The toolbar icon runs cancelCallback;
 * the body shows the name over the card art, with a confirm button that runs onOptionSelected. The
 * name is cut to its first 26 characters for the art, and buildFlavor becomes the art's
 * description.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.feature_card_name_options.DimenResources
import uk.co.alviro.creditcard.feature_card_name_options.DrawableResources
import uk.co.alviro.creditcard.feature_card_name_options.FeatureStrings
import uk.co.alviro.creditcard.feature_card_name_options.R
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.NameOnCardArt
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Shows the chosen name on the card art; confirming sends it, cancelling goes back. The button
 * shows its spinner while the update runs.
 */
@Composable
fun ObleZaConfirmScreen(
    title: String,
    cancelCallback: () -> Unit,
    onOptionSelected: () -> Unit,
    @DrawableRes cardArt: Int,
    textColor: Int,
    isLoading: Boolean,
    buildFlavor: String?,
) {
    // Scaffold's content padding is applied first, then the screen padding inside it; SpaceBetween
    // keeps the art at the top and the button at the bottom.
    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            Toolbar(
                title = stringResource(FeatureStrings.cardNameTitle),
                action = cancelCallback,
                idRes = DrawableResources.toolbarIcon,
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .padding(dimensionResource(DimenResources.screenPadding)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // take(26) keeps at most 26 characters: a 30-character name shows its first 26, and a
            // 12-character one is drawn whole.
            NameOnCardArt(
                name = title.take(26),
                cardArt = cardArt,
                textColor = textColor,
                brandName = buildFlavor,
            )
            // enabled is the inverse of isLoading, so the button is never enabled and loading at
            // once.
            PrimaryButton(
                text = stringResource(R.string.CONFIRM_BUTTON_TEXT),
                onClickAction = onOptionSelected,
                enabled = !isLoading,
                isLoading = isLoading,
            )
        }
    }
}

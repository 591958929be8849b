/*
 * Draws a result screen as a Scaffold whose toolbar action runs onCancelClick and whose body is a
 * Box filling the space below the toolbar. The Box places a StatusCard, which receives isSuccess
 * unchanged, at the top centre with an extra top offset. The two functions at the end render the
 * screen once for each value of isSuccess.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.StatusCard
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

@Composable
fun ObleZaStatusScreen(
    onCancelClick: () -> Unit,
    isSuccess: Boolean
) {
    // Only the Scaffold's own modifier gets the white background. Inside, the Scaffold's content
    // padding is applied first so the body stays below the toolbar, and then the feature's screen
    // padding is added within that area.
    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            Toolbar(
                title = stringResource(FeatureStrings.statusScreenTitle),
                action = onCancelClick,
                idRes = DrawableResources.toolbarIcon,
            )
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .padding(
                        dimensionResource(DimenResources.screenPadding),
                    ),
            ) {
                // align is available here only because this Modifier is built inside the Box's
                // scope. The padding after align pushes the card down from the top edge by the
                // status card top padding.
                StatusCard(
                    isSuccess = isSuccess,
                    modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = dimensionResource(DimenResources.statusCardTopPadding)),
                )
            }
        },
    )
}

/**
 * Both preview functions pass an empty cancel lambda. This one renders with isSuccess true and the
 * next one with false, so each StatusCard state can be viewed.
 */
@Composable
fun PreviewObleZaStatusScreenFailure() {
    ObleZaStatusScreen(
        onCancelClick = {},
        isSuccess = true
    )
}

@Composable
fun PreviewObleZaStatusScreenSuccess() {
    ObleZaStatusScreen(
        onCancelClick = {},
        isSuccess = false
    )
}

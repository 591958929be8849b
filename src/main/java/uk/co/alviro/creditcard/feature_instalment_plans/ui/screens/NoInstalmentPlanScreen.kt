/*
 * Renders the empty state of the instalment plans feature as a full-screen column centred on both
 * axes, holding an icon, a message and a close button. The composable keeps no state of its own.
 * Its only interaction is the button, which calls the caller's callback unchanged.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ColorPalette
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanIconResources
import uk.co.alviro.creditcard.feature_instalment_plans.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

/**
 * Shown when the customer has no instalment plans; the button leaves through onClick.
 */
@Composable
fun NoInstalmentPlanScreen(onClick: () -> Unit) {
    // Modifier order matters here: background comes before padding, so the colour fills the whole
    // screen including the 16dp inset. The test tag lets UI tests find this screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.colorOne)
            .padding(16.dp)
            .testTag("empty screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services; the
        // message below carries the meaning.
        Image(
            painter = painterResource(InstalmentPlanIconResources.inactivePlanIcon),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )
        // fillMaxWidth together with TextAlign.Center centres every wrapped line. The 24dp
        // vertical padding is what spaces the text from both the icon and the button.
        Text(
            text = stringResource(R.string.no_instalment_plans_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            color = Color.Black,
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
        // onClick is handed over as is, so closing the screen is entirely up to the caller.
        PrimaryButton(text = stringResource(R.string.close_button), onClickAction = onClick)
    }
}

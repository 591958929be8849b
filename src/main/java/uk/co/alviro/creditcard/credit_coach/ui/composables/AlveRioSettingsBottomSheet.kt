/*
 * Builds a white settings sheet with a header row holding an image and a switch, a divider, and
 * two rows that pass the credit-card alerts and terms-and-conditions actions to the caller's
 * lambdas. The switch state lives only inside this composable, is remembered across recompositions
 * and starts on. Turning it off never sticks, because the next composition pass reports it through
 * onShowUnregisterWarning and sets it back on.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ui.theme.primary.ThemeColors
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables

@Composable
fun AlveRioSettingsBottomSheet(
    onShowUnregisterWarning: () -> Unit,
    onViewCCAlerts: () -> Unit,
    onViewTCs: () -> Unit
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Held with remember, so it returns to true if the sheet leaves composition and comes
        // back, and callers can neither read nor set it.
        var checkedState by remember { mutableStateOf(true) }

        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Drawables.headerImage),
                contentDescription = stringResource(AlveRioStringIds.headerImageDescription)
            )
            // Takes the width the image leaves over, which pushes the switch to the far end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            Switch(
                checked = checkedState,
                onCheckedChange = { checkedState = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(id = Colors.switchColor),
                    checkedTrackColor = colorResource(id = Colors.switchColor),
                    uncheckedThumbColor = colorResource(id = Colors.switchColor),
                    uncheckedTrackColor = colorResource(id = Colors.switchColor)
                )
            )
        }
        Divider(color = ThemeColors.color03, thickness = 1.dp)
        Row(
            modifier = Modifier
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ItemWithTextIcon(
                text = stringResource(AlveRioStringIds.ccAlerts),
                onAction = onViewCCAlerts,
                Drawables.settingsItemIcon
            )
        }
        // The whole row is clickable and calls onViewTCs, and the item also gets that callback as
        // onAction; the alerts row above has no row-level click.
        Row(
            modifier = Modifier
                .padding(end = 8.dp)
                .clickable {
                    onViewTCs()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ItemWithTextIcon(
                text = stringResource(AlveRioStringIds.termsAndConditions),
                onAction = onViewTCs,
                Drawables.settingsItemIcon
            )
        }

        // Turning the switch off shows the unregister warning and switches it back on
        if (!checkedState) {
            onShowUnregisterWarning()
            // After this reset the condition is false, so later passes do not call
            // onShowUnregisterWarning again until the switch is turned off anew.
            checkedState = true
        }
    }
}

/**
 * Passes no-op lambdas, so in the preview turning the switch off just snaps it back on.
 */
@Preview
@Composable
fun AlveRioSettingsBottomSheetPreview() {
    AlveRioSettingsBottomSheet(
        onShowUnregisterWarning = {},
        onViewCCAlerts = {},
        onViewTCs = {}
    )
}

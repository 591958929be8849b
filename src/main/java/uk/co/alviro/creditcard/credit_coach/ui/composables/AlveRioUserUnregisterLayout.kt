/*
 * Renders a white, horizontally padded block for a user who is not registered: a header row with
 * an image on the left and a switch on the right, then a title and a description. The switch is
 * driven by a remembered Boolean state that is read and written only through the two private
 * extension helpers at the end of the file. Composition checks that state on every pass, so the
 * switch acts as a one-shot trigger for onUserRegister rather than a lasting setting.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.theme.BipColors.enabledContentColor as primaryTextColor
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.Drawables

@Composable
fun AlveRioUserUnregisterLayout(
    onUserRegister: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {
        // remember keeps the flag across recompositions; without it every recomposition would
        // recreate it as false and the check further down could never see the switch turned on.
        val checkedState = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(vertical = 4.dp)
        ) {
            Image(
                painter = painterResource(Drawables.alveRioImage),
                contentDescription = stringResource(AlveRioStringIds.unregisteredImageDescription),
            )
            // The weighted spacer takes all width left over in the row, which pushes the switch to
            // the right edge whatever the image width is.
            Spacer(modifier = Modifier.weight(1f))
            // All four colours come from the same resource, so on and off differ only by the thumb
            // position.
            Switch(
                checked = checkedState.isChecked(),
                onCheckedChange = { checkedState.setChecked(it) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(Colors.switchColor),
                    checkedTrackColor = colorResource(Colors.switchColor),
                    uncheckedThumbColor = colorResource(Colors.switchColor),
                    uncheckedTrackColor = colorResource(Colors.switchColor),
                )
            )
        }

        Text(
            text = stringResource(AlveRioStringIds.unregisteredTitle),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(vertical = 16.dp),
            color = primaryTextColor,

            )
        Text(
            text = stringResource(AlveRioStringIds.unregisteredDescription),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(bottom = 16.dp),
            color = primaryTextColor
        )
        // Turning the switch on starts the registration and the switch is reset straight away
        if (checkedState.isChecked()) {
            // This call runs during composition, not inside the switch's change handler; the write
            // on the next line causes another recomposition, in which the check is false and the
            // callback is not repeated.
            onUserRegister()
            checkedState.setChecked(false)
        }
    }
}

/**
 * Reads the state's current value; reading it inside a composable subscribes that composable to
 * later changes.
 */
private fun MutableState<Boolean>.isChecked() = this.value

private fun MutableState<Boolean>.setChecked(checked: Boolean) {
    this.value = checked
}

/**
 * The preview passes an empty callback, so turning the switch on there only flips it back off.
 */
@Preview
@Composable
fun AlveRioUserUnregisterLayoutPreview() {
    AlveRioUserUnregisterLayout {

    }
}

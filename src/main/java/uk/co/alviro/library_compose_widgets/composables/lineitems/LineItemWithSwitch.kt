/*
 * Draws one settings-style row: a leading icon, a label that fills the spare width, an info icon
 * and a trailing switch. The row keeps no state. The caller passes `checked` and must feed the
 * value from switchAction back in, or the switch never moves. Test tags built from testTagPrefix
 * let UI tests find each row's info button and switch.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.Drawables
import resources.Strings
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun LineItemWithSwitch(
    iconId: Int,
    testTagPrefix: String,
    text: String,
    checked: Boolean,
    infoButtonAction: () -> Unit,
    switchAction: (Boolean) -> Unit
) =
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(color = Color.White)
    ) {
        // The leading icon has a null contentDescription, so accessibility services skip it as
        // decorative.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // weight(1f) gives the label all width left after the fixed-size children, which keeps the
        // info icon and switch pinned to the row's end.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            color = Color.Black,
            textAlign = TextAlign.Start
        )
        // The info button is only shown while the switch is on
        if (checked) {
            Image(
                painter = painterResource(Drawables.ic_info),
                contentDescription = stringResource(Strings.info_button_description),
                modifier = Modifier
                    .testTag("${testTagPrefix}_Info_Button")
                    .padding(end = 16.dp)
                    .run {
                        // clickable comes after padding and before size, so the 16dp end gap stays
                        // outside the 20dp tappable area.
                        clickable(onClick = infoButtonAction)
                    }
                    .size(20.dp)
            )
        }
        // Both thumb colours are the same, so only the default track colours show the on or off
        // state. With prefix "first" the tag is "first_Switch".
        Switch(
            checked = checked,
            onCheckedChange = { checkedValue ->
                switchAction(checkedValue)
            },
            modifier = Modifier.testTag("${testTagPrefix}_Switch"),
            colors = SwitchDefaults.colors(
                checkedThumbColor = BipColors.switchThumbColor(),
                uncheckedThumbColor = BipColors.switchThumbColor()
            )
        )
    }

/**
 * The preview uses checked = false, so the info button does not appear in it.
 */
@Preview
@Composable
fun LineItemWithSwitchPreview() =
    LineItemWithSwitch(
        iconId = Drawables.ic_preview,
        testTagPrefix = "first",
        text = "This is the sample text",
        checked = false,
        infoButtonAction = { },
        switchAction = { }
    )

/*
 * Defines an outlined secondary button composable and a fixed sample of it. The sample calls the
 * button with a plain Modifier, a "Close" label and a no-op click, so it renders at content width
 * in the default enabled state.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import resources.R
import uk.co.alviro.library_compose_widgets.theme.BorderColor
import androidx.compose.ui.unit.sp

/**
 * Secondary-style text button: transparent fill, with a 2dp
 * BorderColor outline. When disabled, the fill is secondaryTextColor at 20% opacity.
 */
@Composable
fun BipSecondaryButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    onClickAction: () -> Unit,
    enabled: Boolean = true
) {
    // The label's explicit color overrides the contentColor and disabledContentColor set here, so
    // the text stays onBackground in both states, and the border is drawn even when disabled.
    // RoundedCornerShape(75f) uses the Float overload, which is a 75-pixel corner radius, not a
    // percentage.
    TextButton(
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = colorResource(R.color.primaryColor),
            disabledBackgroundColor = colorResource(R.color.secondaryTextColor).copy(alpha = 0.2f),
            disabledContentColor = colorResource(R.color.disabledTextColor)
        ),
        border = BorderStroke(2.dp, color = BorderColor),
        contentPadding = PaddingValues(12.dp),
        shape = RoundedCornerShape(75f),
        onClick = { onClickAction() },
        enabled = enabled,
        content = {
            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                color = MaterialTheme.colors.onBackground
            )
        }
    )
}

@Composable
fun BipSecondaryButtonEnabled() {
    // Passing Modifier replaces the fillMaxWidth default, so this sample wraps its label instead
    // of spanning the parent's width.
    BipSecondaryButton(modifier = Modifier, text = "Close", onClickAction = {})
}

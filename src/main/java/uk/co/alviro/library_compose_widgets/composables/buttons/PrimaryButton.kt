/*
 * Draws a primary action button in token colours that shows either its label or a small spinner,
 * plus a pill-shaped variant and preview entries. BipPrimaryButton only forwards to PrimaryButton
 * with a 46dp minimum height, no uppercasing and rounded corners. While loading, the button stays
 * enabled but ignores clicks, so callers control both the enabled and isLoading flags. The
 * previews render the default, padding, disabled and loading states.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.ColorTokens

/**
 * paddingValues is applied as outer padding after the caller's modifier, so it adds space around
 * the button, while the inner contentPadding stays a fixed 12dp. Passing any modifier replaces the
 * default fillMaxWidth.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClickAction: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier.fillMaxWidth(),
    paddingValues: PaddingValues = PaddingValues(12.dp),
    isLoading: Boolean = false,
    uppercase: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small
) {
    // When disabled, the background is the container colour at 20% alpha, so it stays tied to the
    // enabled colour.
    TextButton(
        modifier = modifier
            .padding(paddingValues),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(ColorTokens.container),
            contentColor = colorResource(ColorTokens.contentColor),
            disabledBackgroundColor = colorResource(ColorTokens.container).copy(alpha = .2f),
            disabledContentColor = colorResource(ColorTokens.disabledContentColor),
        ),
        contentPadding = PaddingValues(12.dp),
        onClick = { if (!isLoading) onClickAction() },
    ) {
        // The spinner takes the label's place, so the button may change width between states
        // unless the modifier fixes its size.
        if (isLoading) {
            // The test tag lets UI tests find the spinner while the label is absent.
            CircularProgressIndicator(
                modifier = Modifier
                    .testTag(tag = "LoadingButton_CircularProgressIndicator")
                    .size(16.dp),
                color = colorResource(ColorTokens.contentColor),
                strokeWidth = 2.dp
            )
        } else {
            // Uppercasing uses the current locale list, so casing follows the device language.
            Text(
                text = if(uppercase) text.toUpperCase(LocaleList.current) else text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Composable
fun BipPrimaryButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    onClickAction: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    // heightIn sets only a minimum height of 46dp, so larger text can still make the button
    // taller. Its paddingValues default is 0dp, not the 12dp used by PrimaryButton.
    PrimaryButton(
        modifier = modifier.heightIn(46.dp),
        text = text,
        enabled = enabled,
        onClickAction = onClickAction,
        isLoading = isLoading,
        uppercase = false,
        shape = RoundedCornerShape(75f),
        paddingValues = paddingValues
    )
}

/**
 * Each preview passes an empty click lambda and changes one setting to show one state.
 */
@Preview
@Composable
fun PrimaryButtonEnabled() {
    PrimaryButton(text = "OK", onClickAction = {})
}
@Preview
@Composable
fun BipPrimaryButtonEnabled() {
    BipPrimaryButton(text = "Continue", onClickAction = {})
}
@Preview
@Composable
fun PrimaryButtonVerticalPadding() {
    PrimaryButton(text = "OK", onClickAction = {}, paddingValues = PaddingValues(horizontal = 0.dp, vertical = 10.dp))
}
@Preview
@Composable
fun PrimaryButtonZeroPadding() {
    PrimaryButton(text = "OK", onClickAction = {}, paddingValues = PaddingValues(0.dp))
}
@Preview
@Composable
fun PrimaryButtonDisabled() {
    PrimaryButton(text = "OK", onClickAction = {}, enabled = false)
}
@Preview
@Composable
fun BipPrimaryButtonDisabled() {
    BipPrimaryButton(text = "Continue", onClickAction = {}, enabled = false)
}
@Preview
@Composable
fun PrimaryButtonLoading() {
    PrimaryButton(text = "Continue", onClickAction = {}, enabled = true, isLoading = true)
}
